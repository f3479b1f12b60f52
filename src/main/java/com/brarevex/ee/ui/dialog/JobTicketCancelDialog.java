/*
 * Asks for a reason and passes the trimmed text to OnClickOkListener.onClickOk. The confirm label
 * depends on the int stored in SPUtil under "face_state". Either label leads to the same click
 * handling.
 */
package com.brarevex.ee.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brarevex.ee.R;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class JobTicketCancelDialog extends Dialog implements View.OnClickListener {

    @ViewInject(id = R.id.tv_cancel, needClick = true)
    TextView tv_cancel;
    @ViewInject(id = R.id.tv_ok, needClick = true)
    TextView tv_ok;
    @ViewInject(id = R.id.et_reason)
    EditText et_reason;
    private final Context mContext;
    private final OnClickOkListener mListener;

    public JobTicketCancelDialog(@NonNull Context context, OnClickOkListener listener) {
        super(context, R.style.dialog);
        mContext = context;
        mListener = listener;
    }

    private void initView() {
        setCanceledOnTouchOutside(false);
        Window w = getWindow();
        if (w != null) {
            w.setGravity(Gravity.CENTER);
            w.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        // A value of 0 keeps the plain confirm label, and any other value shows the
        // face-recognition submit label; only the text changes, not what the click does.
        int state = SPUtil.getInt("face_state");
        tv_ok.setText(state==0?"确定":"人脸识别提交");
    }

    /**
     * Any click other than tv_ok, such as cancel, only dismisses. On tv_ok, an empty reason toasts
     * and returns without dismissing, while a non-empty one is delivered and then the dialog
     * closes. With no listener, tv_ok skips the check and just closes.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_ok) {
            if (mListener != null) {
                String reason = et_reason.getText().toString().trim();
                if (TextUtils.isEmpty(reason)){
                    DebugUtil.toast("请输入原因");
                    return;
                }
                mListener.onClickOk(reason);
            }
        }
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_job_ticket_cancel, null);
        setContentView(view);
        ViewInjectUtil.initNotInActivity(this, view);
        initView();
    }

    public interface OnClickOkListener {
        void onClickOk(String reason);
    }
}
