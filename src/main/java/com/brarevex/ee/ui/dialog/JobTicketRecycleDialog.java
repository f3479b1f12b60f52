/*
 * Collects a carbon-copy recipient and a recycle reason and forwards them to the listener given at
 * construction. The listener handles choosing recipients through onClickPeople, and setResultStr
 * writes the names back into tv_cc_user. Confirm reads them from there.
 */
package com.brarevex.ee.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brarevex.ee.R;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class JobTicketRecycleDialog extends Dialog implements View.OnClickListener{

    @ViewInject(id = R.id.tv_cc_user, needClick = true)
    TextView tv_cc_user;
    @ViewInject(id = R.id.et_reason)
    EditText et_reason;
    @ViewInject(id = R.id.tv_cancel,needClick = true)
    TextView tv_cancel;
    @ViewInject(id = R.id.tv_ok,needClick = true)
    TextView tv_ok;

    private final Context mContext;
    /**
     * Called with no null check on every button path, so it must be non-null.
     */
    private final OnClickOkListener mListener;

    public JobTicketRecycleDialog(@NonNull Context context,OnClickOkListener listener){
        super(context, R.style.dialog);
        this.mContext = context;
        this.mListener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_cancel:
                mListener.onCancel();
                dismiss();
                break;
            case R.id.tv_cc_user:
                mListener.onClickPeople();
                break;
            case R.id.tv_ok:
                // The recipient text is not trimmed, unlike the reason, so whitespace alone passes
                // this check.
                String user = tv_cc_user.getText().toString();
                if(TextUtils.isEmpty(user)){
                    DebugUtil.toast("请选择抄送人");
                    return;
                }
                String reason = et_reason.getText().toString().trim();
                if(TextUtils.isEmpty(reason)){
                    DebugUtil.toast("请输入原因");
                    return;
                }
                // Unlike cancel, this path does not dismiss, so the dialog stays open until the
                // caller closes it.
                mListener.onCommitClick(reason);

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_job_ticket_recycle, null);
        setContentView(view);
        ViewInjectUtil.initNotInActivity(this, view);
        initView();
    }

    private void initView() {
        setCanceledOnTouchOutside(false);
        //给Dialog设置宽度
        Window window = this.getWindow();
        if (null != window) {
            window.setGravity(Gravity.CENTER);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * The names are shown exactly as passed. An empty string makes confirm reject the recipient
     * check again.
     */
    public void setResultStr(String names){
        tv_cc_user.setText(names);
    }

    public interface OnClickOkListener{
        void onClickPeople();
        void onCancel();
        void onCommitClick(String reason);
    }
}
