/*
 * Shows a text-input confirmation dialog with its own layout. It works like CommonInPutDialog but
 * has no required check. The constructor inflates the layout, binds the annotated views and sets
 * the title and button labels. Getters expose the EditText and the description view; the image
 * getters also make their views visible. OK dismisses first and then passes the typed text, even
 * when it is empty, to the listener. Cancel only dismisses.
 */
package com.brarevex.ee.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brarevex.ee.R;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class ConfirmRecordStateDialog extends Dialog implements View.OnClickListener {
    private OnCommitClickListener mListener;
    @ViewInject(id = R.id.tv_title)
    TextView tv_title;
    @ViewInject(id = R.id.tv_desc)
    TextView tv_desc;
    @ViewInject(id = R.id.tv_ok, needClick = true)
    TextView tv_ok;
    @ViewInject(id = R.id.et_solution)
    EditText et_solution;
    @ViewInject(id = R.id.tv_cancel, needClick = true)
    TextView tv_cancel;

    @ViewInject(id = R.id.img_iv, needClick = true)
    ImageView img_iv;

    @ViewInject(id = R.id.img_video, needClick = true)
    ImgVideoLayout img_video;
    private String hint;


    /**
     * This constructor takes no hint or required flag.
     */
    public ConfirmRecordStateDialog(@NonNull Context context, String title, String okStr, String cancelStr, OnCommitClickListener listener) {
        super(context, R.style.dialog);
        this.mListener = listener;
        hint = hint;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_record, null);
        setContentView(view);
        init(view);
        initView(title,  okStr,cancelStr);
    }

    private void init(View view) {
        ViewInjectUtil.initNotInActivity(this, view);
        // Only the buttons close the dialog by touch; tapping outside does nothing.
        setCanceledOnTouchOutside(false);
    }

    private void initView(String title, String okStr, String cancelStr) {
        tv_title.setText(title);
        tv_ok.setText(okStr);
        tv_cancel.setText(cancelStr);
        if(!TextUtils.isEmpty(hint)){
            et_solution.setHint(hint);
        }
    }

    /**
     * Returns the live EditText, so changes made by callers show up in the dialog and in the text
     * read on OK.
     */
    public EditText getEt_solution() {
        return et_solution;
    }

    /**
     * The media layout stays hidden until a caller fetches it through this getter.
     */
    public ImgVideoLayout getImgLayout(){
        img_video.setVisibility(View.VISIBLE);
        return img_video;
    }

    /**
     * Calling this getter is what makes the image visible.
     */
    public ImageView getImg_iv(){
        img_iv.setVisibility(View.VISIBLE);
        return img_iv;
    }


    public TextView getTv_desc() {
        return tv_desc;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // dismiss runs before the text is read; the EditText still holds its content after
            // dismissal.
            case R.id.tv_ok:
                dismiss();
                // Concatenation with "" makes des non-null; empty input reaches the listener as
                // "".
                String des = "" + et_solution.getText().toString();
                if (mListener != null) {
                    mListener.onCommitClick(des);
                }
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    /**
     * Receives the text from et_solution when OK is clicked.
     */
    public interface OnCommitClickListener {
        void onCommitClick(String des);
    }

    /**
     * Null or empty input leaves the field unchanged. Otherwise the cursor moves to the end of the
     * new text.
     */
    public void setText(String msg){
        if(!TextUtils.isEmpty(msg)){
            et_solution.setText(msg);
            et_solution.setSelection(msg.length());
        }
    }
}
