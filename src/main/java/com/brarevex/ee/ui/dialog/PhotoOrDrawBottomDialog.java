/*
 * Shows a full-width bottom sheet with camera, photos and cancel entries, and replaces the photos
 * label with photoName. The listener is captured by the click lambdas rather than stored in a
 * field. A null listener turns the two choices into plain dismissals.
 */
package com.brarevex.ee.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brarevex.ee.R;

public class PhotoOrDrawBottomDialog extends Dialog{

    @SuppressLint("InflateParams")
    public PhotoOrDrawBottomDialog(@NonNull Context context, String photoName, SelectListener selectListener) {
        super(context,R.style.dialog_bottom);
        View view= LayoutInflater.from(context).inflate(R.layout.choose_photo_layout, null);
        setContentView(view);
        setCanceledOnTouchOutside(true);
        Window window = this.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.main_menu_animstyle);
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        TextView tv_camera=(TextView)findViewById(R.id.tv_camera);
        TextView tv_photos=(TextView)findViewById(R.id.tv_photos);
        TextView tv_cancel=(TextView)findViewById(R.id.tv_cancel);

        // Set unconditionally, so the layout's label is replaced even when photoName is empty.
        tv_photos.setText(photoName);

        tv_camera.setOnClickListener(v-> onCameraClick(selectListener,v ));
        tv_photos.setOnClickListener(v-> onPhotoClick(selectListener,v));
        tv_cancel.setOnClickListener(v-> onCancelClick(v));

    }
    private void onCameraClick(SelectListener selectListener,View view) {
        // dismiss() is called before the callback, so the sheet is already closing when camera()
        // runs.
        dismiss();
        if(selectListener!=null){
            selectListener.camera();
        }
    }

    private void onPhotoClick(SelectListener selectListener,View view) {
        dismiss();
        if(selectListener!=null){
            selectListener.photo();
        }
    }

    /**
     * Cancel and touching outside both close the sheet without any callback.
     */
    private void onCancelClick(View view) {
        dismiss();
    }
    public interface SelectListener{
        /**
         * 跳转到相机去
         */
        void camera();

        /**
         * 跳转到相册去
         */
        void photo();
    }
}
