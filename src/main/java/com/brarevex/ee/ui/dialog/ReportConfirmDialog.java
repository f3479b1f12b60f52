/*
 * Asks whether to file a report and offers three choices: report, don't report and cancel. Each
 * choice closes the dialog; report calls ok, don't report calls close, and cancel calls nothing,
 * so callers can tell declining apart from backing out.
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

public class ReportConfirmDialog extends Dialog implements View.OnClickListener{

    @ViewInject(id = R.id.tv_cancel,needClick = true)
    TextView tv_cancel;

    @ViewInject(id = R.id.tv_report,needClick = true)
    TextView tv_report;

    @ViewInject(id = R.id.tv_no_report,needClick = true)
    TextView tv_no_report;

    private Context mContext;
    /**
     * Optional; both branches that call it check it for null.
     */
    private OnOKCancelListener mListener;

    public interface OnOKCancelListener {
        void ok();
        void close();
    }

    public ReportConfirmDialog(@NonNull Context context, OnOKCancelListener listener) {
        super(context, R.style.dialog);
        this.mContext = context;
        this.mListener = listener;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_report_confirm, null);
        setContentView(view);
        init(view);
    }

    private void init(View view){
        ViewInjectUtil.initNotInActivity(this, view);
        // Outside taps do not close it, so the user chooses one of the three views.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Cancel only dismisses; the listener is not told.
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_report:
                // Dismiss comes before the callback, as in the decline branch.
                dismiss();
                if(mListener != null){
                    mListener.ok();
                }
                break;
            // Declining reports close, unlike cancel, which reports nothing.
            case R.id.tv_no_report:
                dismiss();
                if(mListener != null){
                    mListener.close();
                }
                break;
        }
    }

}
