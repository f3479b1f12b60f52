/*
 * Gathers a phone number and a verification code for a password reset and hands both to an
 * OnOKCancelListener. The request-code button and the confirm button both require a non-blank
 * phone, and confirm also requires a non-blank code; only then is the dialog dismissed and ok
 * called. Requesting a code keeps the dialog open. The close icon dismisses with no callback, and
 * touching outside does nothing.
 */
package com.brarevex.ee.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.brarevex.ee.R;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import org.apache.commons.lang3.StringUtils;

public class ForgetPwdDialog extends Dialog implements View.OnClickListener {

    private OnCommitClickListener mListener;

    @ViewInject(id = R.id.phone_edt)
    EditText phone_edt;
    @ViewInject(id = R.id.code_edt)
    EditText code_edt;
    @ViewInject(id = R.id.get_code_tv, needClick = true)
    TextView get_code_tv;
    @ViewInject(id = R.id.close_iv, needClick = true)
    ImageView close_iv;
    @ViewInject(id = R.id.confirm_cv, needClick = true)
    CardView confirm_cv;
    private OnOKCancelListener mListener1;

    public ForgetPwdDialog(@NonNull Context context, OnOKCancelListener listener) {
        super(context, R.style.dialog);
        this.mListener1 = listener;
        View view = LayoutInflater.from(context).inflate(R.layout.forget_pwd_dialog_layout, null);
        setContentView(view);
        init(view);
    }

    private void init(View view) {
        ViewInjectUtil.initNotInActivity(this,view);
        setCanceledOnTouchOutside(false);
    }

    /**
     * 回调
     */
    public interface OnCommitClickListener{
        void onCommitClick();
    }

    public interface OnOKCancelListener{
        /**
         * Receives the raw text. The isBlank checks reject whitespace-only input but do not trim,
         * so " 12 " arrives with its spaces.
         */
        void ok(String phone,String code);

        /**
         * Gets the request button itself, so the caller can change its text or state while the
         * code is being sent.
         */
        void getCode(String phone, TextView tv);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.close_iv:
                dismiss();
                break;
            case R.id.confirm_cv:
                // Checks run phone first, then code, so with both fields empty only the phone
                // toast shows.
                if (StringUtils.isBlank(phone_edt.getText().toString())) {
                    DebugUtil.toast("请输入手机号");
                } else if (StringUtils.isBlank(code_edt.getText().toString())) {
                    DebugUtil.toast("请输入验证码");
                }else {
                    dismiss();
                    if(mListener1 != null){
                        mListener1.ok(phone_edt.getText().toString(),code_edt.getText().toString());
                    }
                }
                break;
            case R.id.get_code_tv:
                if (StringUtils.isBlank(phone_edt.getText().toString())) {
                    DebugUtil.toast("请输入手机号");
                }else {
                    if(mListener1 != null){
                        mListener1.getCode(phone_edt.getText().toString(),get_code_tv);
                    }
                }
                break;
        }
    }
}
