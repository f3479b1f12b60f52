/*
 * Shows a confirmation dialog with a title, a red description and up to two buttons whose labels
 * come from the constructor. The two constructors differ only in listener type:
 * OnCommitClickListener hears about confirm only, while OnOKCancelListener hears about both
 * confirm and cancel. Each button dismisses the dialog before its callback runs. Back presses and
 * outside touches are disabled, so the user closes the dialog through the buttons.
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

public class RiskRangeDialog extends Dialog implements View.OnClickListener {

    @ViewInject(id = R.id.tv_title)
    TextView tv_title;
    @ViewInject(id = R.id.tv_cancel, needClick = true)
    TextView tv_cancel;
    @ViewInject(id = R.id.line)
    View line;    //细线
    @ViewInject(id = R.id.tv_ok, needClick = true)
    TextView tv_ok;
    @ViewInject(id = R.id.tv_desc)
    TextView tv_desc;
    private Context mContext;

    /**
     * Each constructor sets one of these two listeners and leaves the other null.
     */
    private OnCommitClickListener mListener;

    private OnOKCancelListener mListener1;


    public interface OnCommitClickListener {
        void onCommitClick();
    }

    public interface OnOKCancelListener {
        void ok();
        void cancel();
    }

    public RiskRangeDialog(@NonNull Context context, String title, String desc, String ok, String cancel, OnCommitClickListener listener) {
        super(context, R.style.dialog);
        mContext = context;
        mListener = listener;
        View view = LayoutInflater.from(context).inflate(R.layout.common_dialog_layout, null);
        setContentView(view);
        init(view);
        initView(title, desc, ok, cancel);
    }

    private void init(View view) {
        ViewInjectUtil.initNotInActivity(this, view);
        setCanceledOnTouchOutside(false);
        // Unlike RewardDialog, this also blocks the back key.
        setCancelable(false);
    }

    private void initView(String title, String desc, String ok, String cancel) {
        tv_desc.setTextColor(mContext.getResources().getColor(R.color.cl_red));
        tv_title.setText(title);
        tv_desc.setText(desc);
        tv_ok.setText(ok);
        tv_cancel.setText(cancel);
        // A blank label (null, empty or whitespace per StringUtils.isBlank) hides its button and
        // the divider. For example, ok "Confirm" with cancel "" leaves a single confirm button and
        // no line.
        if (StringUtils.isBlank(ok)) {
            tv_ok.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
        if (StringUtils.isBlank(cancel)) {
            tv_cancel.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Notifies whichever listener type was supplied.
            case R.id.tv_ok:
                dismiss();
                if (mListener != null) {
                    mListener.onCommitClick();
                }
                if (mListener1 != null) {
                    mListener1.ok();
                }
                break;
            // With an OnCommitClickListener, cancel only dismisses.
            case R.id.tv_cancel:
                dismiss();
                if (mListener1 != null) {
                    mListener1.cancel();
                }
                break;
        }
    }

    /**
     * Unlike the blank-label path in initView, this leaves the divider visible.
     */
    public void set_cancelTvGone(){
        tv_cancel.setVisibility(View.GONE);
    }

    /**
     * Same setup as the first constructor, but stores an OnOKCancelListener so both buttons report
     * back.
     */
    public RiskRangeDialog(@NonNull Context context, String title, String desc, String ok, String cancel, OnOKCancelListener listener) {
        super(context, R.style.dialog);
        mContext = context;
        mListener1 = listener;
        View view = LayoutInflater.from(context).inflate(R.layout.common_dialog_layout, null);
        setContentView(view);
        init(view);
        initView(title, desc, ok, cancel);
    }
}
