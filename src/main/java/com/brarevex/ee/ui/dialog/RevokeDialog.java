/*
 * A dialog that asks for a reason before confirming. OK with an empty field shows a toast and
 * stays open. Otherwise it closes and passes the text to the listener, while cancel just closes
 * it.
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

public class RevokeDialog extends Dialog implements View.OnClickListener{

    @ViewInject(id = R.id.tv_ok, needClick = true)
    TextView tv_ok;
    @ViewInject(id = R.id.tv_cancel, needClick = true)
    TextView tv_cancel;
    @ViewInject(id = R.id.et_reason)
    EditText et_reason;//原因

    private OnCommitClickListener mListener;

    public RevokeDialog(@NonNull Context context, OnCommitClickListener listener) {
        super(context, R.style.dialog);
        this.mListener = listener;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_revoke_layout,null);
        setContentView(view);
        // Injection runs on the inflated view after setContentView, which fills the fields that
        // onClick reads.
        this.init(view);
    }

    private void init(View view){
        ViewInjectUtil.initNotInActivity(this, view);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_ok:
                String reason = et_reason.getText().toString();
                // Only a zero-length text is rejected, so a reason made only of spaces is
                // accepted.
                if (TextUtils.isEmpty(reason)){
                    DebugUtil.toast("请输入原因！");
                    return;
                }
                // Unlike the alarm dialog, this one closes before calling the listener.
                dismiss();
                if(mListener != null){
                    mListener.onCommitClick(reason);
                }
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    public interface OnCommitClickListener{
        void onCommitClick(String reason);
    }
}
