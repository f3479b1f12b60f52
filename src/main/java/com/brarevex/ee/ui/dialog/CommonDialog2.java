/*
 * Shows a three-button confirmation dialog. The constructor inflates the layout, binds the
 * annotated views and fills in the title, description and the three button labels. A blank cancel
 * label hides the cancel button and its divider. Each button click dismisses the dialog and then
 * calls the matching OnOKCancelListener method.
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

public class CommonDialog2 extends Dialog implements View.OnClickListener {
    private OnCommitClickListener mListener;
    /**
     * Listener passed to the constructor; it receives the ok, cancel and no callbacks.
     */
    private OnOKCancelListener mListener1;
    @ViewInject(id = R.id.tv_title)
    TextView tv_title;
    @ViewInject(id = R.id.tv_desc)
    TextView tv_desc;
    @ViewInject(id = R.id.tv_ok, needClick = true)
    TextView tv_ok;
    @ViewInject(id = R.id.tv_cancel, needClick = true)
    TextView tv_cancel;
    @ViewInject(id = R.id.line)
    View line;

    @ViewInject(id = R.id.tv_no, needClick = true)
    TextView tv_no;

    /**
     * The order matters: setContentView must run before init binds the annotated fields, and
     * initView dereferences those fields.
     */
    public CommonDialog2(@NonNull Context context, String title, String desc,String okStr,String noStr, String cancelStr, OnOKCancelListener listener) {
        super(context, R.style.dialog);
        this.mListener1 = listener;
        View mView = LayoutInflater.from(context).inflate(R.layout.common_dialog_layout2, null);
        setContentView(mView);
        init(mView);
        initView(title, desc, okStr,noStr,cancelStr);

    }

    private void init(View view) {
        ViewInjectUtil.initNotInActivity(this, view);
        // Tapping outside the dialog does not close it.
        setCanceledOnTouchOutside(false);
    }

    private void initView(String title, String desc,String okStr,String noStr, String cancelStr) {
        tv_title.setText(title);
        tv_desc.setText(desc);
        tv_ok.setText(okStr);
        tv_cancel.setText(cancelStr);
        tv_no.setText(noStr);

        // StringUtils.isBlank treats null, "" and whitespace such as "  " as blank. Only the
        // cancel button and its divider are hidden; tv_no stays visible even when noStr is blank.
        if (StringUtils.isBlank(cancelStr)) {
            tv_cancel.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Every case dismisses first, so the dialog is already closing when the callback runs.
        switch (v.getId()) {
            // OK notifies both listeners, each only if it is non-null.
            case R.id.tv_ok:
                dismiss();
                if (mListener != null) {
                    mListener.onCommitClick();
                }
                if(mListener1!=null){
                    mListener1.ok();
                }
                break;
            case R.id.tv_cancel:
                dismiss();
                if(mListener1!=null){
                    mListener1.cancel();
                }
                break;
            case R.id.tv_no:
                dismiss();
                if(mListener1!=null){
                    mListener1.no();
                }
                break;
        }
    }

    /**
     * Hides only the cancel button; the divider stays, unlike when the cancel label is blank.
     */
    public void set_cancelTvGone(){
        tv_cancel.setVisibility(View.GONE);
    }

    public interface OnCommitClickListener {
        void onCommitClick();
    }

    /**
     * ok, cancel and no correspond to tv_ok, tv_cancel and tv_no.
     */
    public interface OnOKCancelListener{
        void ok();
        void cancel();
        void no();
    }
}
