/*
 * Shows a text-input dialog with OK and cancel buttons. The constructors inflate the layout, bind
 * the annotated views and set the title, the button labels and an optional hint. Callers can reach
 * the EditText, the description view and two media views through getters; the media getters also
 * make those views visible. OK reads the typed text and, if input is required and the text is
 * empty, shows a toast and keeps the dialog open; otherwise it passes the text to the listener and
 * then dismisses. Cancel only dismisses.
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
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class CommonInPutDialog extends Dialog implements View.OnClickListener {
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
    /**
     * Set before initView runs, so initView can apply it; a null or empty hint leaves the layout's
     * own hint in place.
     */
    private String hint;

    /**
     * Stays false with the first constructor and is set only by the second. It is read only when
     * OK is clicked, not during setup.
     */
    private boolean required; // 是否必填


    /**
     * Because this constructor leaves required false, OK accepts empty input and passes "" on.
     */
    public CommonInPutDialog(@NonNull Context context, String title, String hint,String okStr, String cancelStr, OnCommitClickListener listener) {
        super(context, R.style.dialog);
        this.mListener = listener;
        this.hint = hint;
        View view = LayoutInflater.from(context).inflate(R.layout.common_input_dialog_layout, null);
        setContentView(view);
        init(view);
        initView(title,  okStr,cancelStr);
    }

    private void init(View view) {
        ViewInjectUtil.initNotInActivity(this, view);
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

    public EditText getEt_solution() {
        return et_solution;
    }

    /**
     * Calling this getter makes the media layout visible; it stays hidden unless a caller asks for
     * it.
     */
    public ImgVideoLayout getImgLayout(){
        img_video.setVisibility(View.VISIBLE);
        return img_video;
    }

    /**
     * Like getImgLayout, calling this makes the image visible as a side effect.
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
            case R.id.tv_ok:

                // The string concatenation makes des non-null. Empty input gives "", which the
                // check below catches; whitespace such as "  " passes the check.
                String des = "" + et_solution.getText().toString();
                if(required){
                    if (TextUtils.isEmpty(des)) {
                        DebugUtil.toast("请先输入");
                        // Returning here skips dismiss, so the user stays in the dialog to type
                        // something.
                        return;
                    }
                }
                // The listener runs before dismiss here. In ConfirmRecordStateDialog the order is
                // reversed.
                if (mListener != null) {
                    mListener.onCommitClick(des);
                }
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    public interface OnCommitClickListener {
        void onCommitClick(String des);
    }

    /**
     * OnCommitClickListener under the name the custom-ticket screens use.
     */
    public interface OnCommonInputListener extends OnCommitClickListener {
        void confirm(String content);

        /**
         * Forwards the parent callback to confirm. An OnCommonInputListener therefore only
         * implements confirm and can still be passed wherever an OnCommitClickListener is
         * expected.
         */
        @Override
        default void onCommitClick(String des) {
            confirm(des);
        }
    }

    /**
     * A null or empty msg is ignored and the current text stays. Otherwise the cursor moves to the
     * end, so "abc" gives selection 3.
     */
    public void setText(String msg){
        if(!TextUtils.isEmpty(msg)){
            et_solution.setText(msg);
            et_solution.setSelection(msg.length());
        }
    }

    /**
     * Follows the same steps as the first constructor, with the addition of the required flag.
     */
    public CommonInPutDialog(@NonNull Context context, String title, String hint, boolean required, String okStr, String cancelStr, OnCommitClickListener listener) {
        super(context, R.style.dialog);
        this.mListener = listener;
        this.hint = hint;
        this.required = required;
        View view = LayoutInflater.from(context).inflate(R.layout.common_input_dialog_layout, null);
        setContentView(view);
        init(view);
        initView(title,  okStr,cancelStr);
    }
}
