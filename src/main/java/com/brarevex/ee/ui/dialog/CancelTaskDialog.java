/*
 * A modal dialog that asks the user for a cancellation reason. The constructor inflates the
 * layout, binds the annotated views, fills in the title, description, button labels and optional
 * hint, and blocks closing by an outside touch. Callers can adjust the bound views through the
 * getters, two of which also make hidden media views visible, and can prefill the reason with
 * setText. Pressing OK with an empty reason only shows a toast and keeps the dialog open. A
 * non-empty reason closes the dialog and is then passed to the listener.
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

/**
 * 取消计划任务dialog
 */

public class CancelTaskDialog extends Dialog implements View.OnClickListener{
    @ViewInject(id = R.id.tv_title)
    TextView tv_title;
    @ViewInject(id = R.id.tv_desc)
    TextView tv_desc;
    @ViewInject(id = R.id.et_solution)
    EditText et_solution;
    @ViewInject(id = R.id.img_iv, needClick = true)
    ImageView img_iv;
    @ViewInject(id = R.id.img_video, needClick = true)
    ImgVideoLayout img_video;
    @ViewInject(id = R.id.tv_cancel, needClick = true)
    TextView tv_cancel;
    @ViewInject(id = R.id.tv_ok, needClick = true)
    TextView tv_ok;

    private String desc;
    private String hint;

    /**
     * Receives the reason exactly as typed, without trimming, so text made only of spaces still
     * counts as non-empty.
     */
    public interface OnCommitClickListener{
        void onCommitClick(String input);
    }

    private OnCommitClickListener mListener;

    public CancelTaskDialog(@NonNull Context context, String title,String desc, String hint, String okText, String cancelText, OnCommitClickListener listener){
        super(context, R.style.dialog);
        mListener = listener;
        this.hint = hint;
        this.desc = desc;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_cancle_taks_layout, null);
        setContentView(view);
        // init must run before initView, because initView writes to the views that the injection
        // step binds.
        init(view);
        initView(title,desc,okText,cancelText);
    }

    private void init(View view){
        ViewInjectUtil.initNotInActivity(this, view);
        setCanceledOnTouchOutside(false);
    }

    private void initView(String title,String desc, String okText, String cancelText){
        tv_title.setText(title);
        tv_desc.setText(desc);
        tv_ok.setText(okText);
        tv_cancel.setText(cancelText);
        // A null or empty hint leaves the hint from the layout unchanged.
        if (!TextUtils.isEmpty(hint)){
            et_solution.setHint(hint);
        }

    }

    public EditText getEt_solution(){
        return et_solution;
    }

    /**
     * Calling this getter makes the media layout visible as a side effect, so only callers that
     * ask for it change its visibility.
     */
    public ImgVideoLayout getImgLayout() {
        img_video.setVisibility(View.VISIBLE);
        return img_video;
    }

    public ImageView getImg_iv() {
        img_iv.setVisibility(View.VISIBLE);
        return img_iv;
    }

    public TextView getTv_desc(){
        return tv_desc;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_cancel:{
                dismiss();
            }
            break;
            case R.id.tv_ok:{
                // Not trimmed: the check below rejects only a completely empty field.
                String reason = et_solution.getText().toString();
                if (TextUtils.isEmpty(reason)){
                    DebugUtil.toast("请输入原因！");
                    return;
                }
                // The dialog is dismissed before the callback runs, so the listener can open
                // another dialog without this one still on screen.
                dismiss();
                if (mListener != null) {
                    mListener.onCommitClick(reason);
                }
            }
            break;
        }
    }

    /**
     * Null or empty content is ignored. Otherwise the cursor moves to the end of the text; for
     * example, "abc" puts the selection at index 3.
     */
    public void setText(String content) {
        if(!TextUtils.isEmpty(content)) {
            et_solution.setText(content);
            et_solution.setSelection(content.length());
        }
    }
}
