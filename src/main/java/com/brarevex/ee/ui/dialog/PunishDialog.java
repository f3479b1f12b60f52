/*
 * Collects a penalty reason and amount from two text fields and hands both to a listener on
 * confirm. The confirm handler checks the fields in turn, showing a toast and keeping the dialog
 * open while either is empty; cancel just closes it without notifying anyone.
 */
package com.brarevex.ee.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brarevex.ee.R;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class PunishDialog extends Dialog implements View.OnClickListener{

    @ViewInject(id = R.id.et_amount)
    EditText et_amount;

    @ViewInject(id = R.id.et_reason)
    EditText et_reason;

    @ViewInject(id = R.id.tv_cancel,needClick = true)
    TextView tv_cancel;

    @ViewInject(id = R.id.tv_ok,needClick = true)
    TextView tv_ok;

    /**
     * Optional; the confirm path checks it for null before calling.
     */
    private OnCommitClickListener mListener;

    public interface OnCommitClickListener {
        void onCommitClick(String reason, String amount);
    }

    public PunishDialog(@NonNull Context context, OnCommitClickListener listener) {
        super(context, R.style.dialog);
        this.mListener = listener;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_punish_layout, null);
        setContentView(view);
        init(view);
    }

    private void init(View view){
        ViewInjectUtil.initNotInActivity(this, view);
        // Outside taps do not close it, so a stray tap cannot throw away typed input.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_ok:
                // Reason is checked before amount, so with both empty only the reason prompt
                // appears.
                String reason = et_reason.getText().toString();
                if (TextUtils.isEmpty(reason)) {
                    DebugUtil.toast("请输入处罚原因！");
                    return;
                }
                // The amount stays raw text with no number parsing here, so any non-empty input
                // passes.
                String amount = et_amount.getText().toString();
                if (TextUtils.isEmpty(amount)) {
                    DebugUtil.toast("请输入处罚金额！");
                    return;
                }
                // Reached only after both checks pass; the listener then gets the reason and
                // amount as typed.
                dismiss();
                if(mListener != null){
                    mListener.onCommitClick(reason, amount);
                }
                break;
        }
    }

}
