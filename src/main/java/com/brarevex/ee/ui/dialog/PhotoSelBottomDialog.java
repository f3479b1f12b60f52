/*
 * Shows a full-width bottom sheet of camera, photos and cancel entries, and calls
 * SelectListener.camera() or photo() after dismissing. Both constructors inflate the layout and
 * run initView; they differ only in the photos label. The two-argument form passes "", which keeps
 * the label from the layout.
 */
package com.brarevex.ee.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brarevex.ee.R;

public class PhotoSelBottomDialog extends Dialog {
    /**
     * Read at click time rather than captured, so the listener in effect is the one stored when an
     * entry is tapped. A null value makes both choices plain dismissals.
     */
    SelectListener selectListener;
    @SuppressLint("InflateParams")
    public PhotoSelBottomDialog(@NonNull Context context, SelectListener selectListener) {
        super(context,R.style.dialog_bottom);
        this.selectListener=selectListener;
        View view= LayoutInflater.from(context).inflate(R.layout.choose_photo_layout, null);
        setContentView(view);
        initView("");
    }

    private void onCameraClick(View view) {
        // Dismisses first and then calls back, the same order used for photo().
        dismiss();
        if(selectListener!=null){
            selectListener.camera();
        }
    }

    private void onPhotoClick(View view) {
        dismiss();
        if(selectListener!=null){
            selectListener.photo();
        }
    }

    /**
     * Cancel and an outside touch close the sheet without notifying the listener.
     */
    private void onCancelClick(View view) {
        dismiss();
    }

    private void initView(String content){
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

        // An empty or null content keeps the layout label; a value such as "Album" replaces it.
        if(!TextUtils.isEmpty(content)){
            tv_photos.setText(content);
        }

        tv_camera.setOnClickListener(v-> onCameraClick(v));
        tv_photos.setOnClickListener(v-> onPhotoClick(v));
        tv_cancel.setOnClickListener(v-> onCancelClick(v));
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

    public PhotoSelBottomDialog(@NonNull Context context,String content, SelectListener selectListener) {
        super(context,R.style.dialog_bottom);
        this.selectListener=selectListener;
        View view= LayoutInflater.from(context).inflate(R.layout.choose_photo_layout, null);
        setContentView(view);
        initView(content);
    }
}
