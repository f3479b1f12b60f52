/*
 * Shows a title, a message and OK/cancel buttons whose texts come from the caller, and reports
 * button taps through one of two listener types. Each constructor stores only its own listener and
 * leaves the other null, so onClick fires whichever one was provided. A blank cancel text hides
 * the cancel button and its divider. Touching outside never closes the dialog.
 */
package com.brarevex.ee.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brarevex.ee.R;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import org.apache.commons.lang3.StringUtils;

public class ExaminationDialog extends Dialog implements View.OnClickListener {

    private OnCommitClickListener mListener;

    @ViewInject(id = R.id.tv_title)
    TextView tv_title;
    @ViewInject(id = R.id.tv_desc)
    TextView tv_desc;
    @ViewInject(id = R.id.line)
    View line;
    @ViewInject(id = R.id.tv_cancel, needClick = true)
    TextView tv_cancel;
    @ViewInject(id = R.id.tv_cancel2, needClick = true)
    TextView tv_cancel2;
    @ViewInject(id = R.id.tv_ok, needClick = true)
    TextView tv_ok;
    /**
     * Only the OnOKCancelListener constructor sets this field; mListener is set only by the other
     * constructor.
     */
    private OnOKCancelListener mListener1;

    public ExaminationDialog(@NonNull Context context, String title, String desc, String ok, String cancel, OnCommitClickListener listener) {
        super(context, R.style.dialog);
        this.mListener = listener;
        View view = LayoutInflater.from(context).inflate(R.layout.examination_dialog_layout, null);
        setContentView(view);
        init(view);
        initView(title, desc,ok,cancel);
    }

    public ExaminationDialog(@NonNull Context context, String title, String desc, String ok, String cancel, OnOKCancelListener listener) {
        super(context, R.style.dialog);
        this.mListener1 = listener;
        View view = LayoutInflater.from(context).inflate(R.layout.examination_dialog_layout, null);
        setContentView(view);
        init(view);
        initView(title, desc,ok,cancel);
    }

    private void init(View view) {
        ViewInjectUtil.initNotInActivity(this,view);
        setCanceledOnTouchOutside(false);
    }

    private void initView(String title, String desc, String ok, String cancel) {
        tv_title.setText(title);
        tv_desc.setText(desc);
        tv_ok.setText(ok);
        tv_cancel.setText(cancel);
        // isBlank treats null, empty and whitespace-only text alike, so a cancel text of " " also
        // hides the button and the line.
        if(StringUtils.isBlank(cancel)){
            tv_cancel.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Every button dismisses first. tv_cancel calls cancel only for an OnOKCancelListener,
        // tv_cancel2 closes with no callback, and tv_ok calls onCommitClick or ok depending on
        // which listener exists.
        switch (v.getId()){
            case R.id.tv_cancel:
                dismiss();
                if(mListener1 != null){
                    mListener1.cancel();
                }
                break;
            case R.id.tv_cancel2:
                dismiss();
                break;
            case R.id.tv_ok:
                dismiss();
                if(mListener != null){
                    mListener.onCommitClick();
                }
                if(mListener1 != null){
                    mListener1.ok();
                }
                break;
        }
    }

    /**
     * Hides only the cancel button; the divider line stays visible, unlike the blank-text case in
     * initView.
     */
    public void set_cancelTvGone(){
        tv_cancel.setVisibility(View.GONE);
    }

    /**
     * 回调
     */
    public interface OnCommitClickListener{
        void onCommitClick();
    }

    public interface OnOKCancelListener{
        void ok();
        void cancel();
    }
}
