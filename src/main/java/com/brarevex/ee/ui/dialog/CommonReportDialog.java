/*
 * Shows a two-button confirmation dialog with its own report layout. The constructor inflates the
 * layout, binds the annotated views and fills in the title, description and button labels. A blank
 * cancel label hides the cancel button and its divider. OK dismisses and then notifies the
 * OnCommitClickListener and the OnOKCancelListener, each only if it is non-null; cancel dismisses
 * and notifies the OnOKCancelListener.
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

public class CommonReportDialog extends Dialog implements View.OnClickListener {
    private OnCommitClickListener mListener;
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



    /**
     * The inflated view must be set as content before init binds the fields that initView then
     * writes.
     */
    public CommonReportDialog(@NonNull Context context, String title, String desc, String okStr,  String cancelStr, OnCommitClickListener listener) {
        super(context, R.style.dialog);
        this.mListener = listener;
        View mView = LayoutInflater.from(context).inflate(R.layout.dialog_common__report, null);
        setContentView(mView);
        init(mView);
        initView(title, desc, okStr, cancelStr);

    }

    private void init(View view) {
        ViewInjectUtil.initNotInActivity(this, view);
        // Taps outside the dialog do not dismiss it.
        setCanceledOnTouchOutside(false);
    }

    private void initView(String title, String desc, String okStr,String cancelStr) {
        tv_title.setText(title);
        tv_desc.setText(desc);
        tv_ok.setText(okStr);
        tv_cancel.setText(cancelStr);

        // Null, "" and whitespace-only labels all count as blank. In that case both the button and
        // the divider line are hidden.
        if (StringUtils.isBlank(cancelStr)) {
            tv_cancel.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Each branch calls dismiss before its callback.
        switch (v.getId()) {
            case R.id.tv_ok:
                dismiss();
                if (mListener != null) {
                    mListener.onCommitClick();
                }
                if (mListener1 != null) {
                    mListener1.ok();
                }
                break;
            case R.id.tv_cancel:
                dismiss();
                if (mListener1 != null) {
                    mListener1.cancel();
                }
                break;
        }
    }

    /**
     * Leaves the divider line visible, unlike the blank-label path in initView.
     */
    public void set_cancelTvGone() {
        tv_cancel.setVisibility(View.GONE);
    }

    public interface OnCommitClickListener {
        void onCommitClick();
    }

    public interface OnOKCancelListener {
        void ok();

        void cancel();
    }
}
