/*
 * Shows an attendee's name together with their sign-in and sign-out times in a read-only dialog.
 * An OK button and touches outside both close it. A time that is empty, null or the literal text
 * "null" is replaced by a "not signed in" or "not signed out" label.
 */
package com.brarevex.ee.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.brarevex.ee.R;

public class SignTimeVerifyDialog extends Dialog {

    @SuppressLint("SetTextI18n")
    public SignTimeVerifyDialog(Context context, String name, String signInTime, String signOutTime) {
        super(context,R.style.dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.sign_time_verify_dialog,null);
        setContentView(view);
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.per_fade);
        }
        setCanceledOnTouchOutside(true);
        TextView tvName = view.findViewById(R.id.tv_name);
        TextView tvSignInTime = view.findViewById(R.id.tv_sign_in_time);
        TextView tvSignOutTime = view.findViewById(R.id.tv_sign_out_time);
        TextView tvOk = view.findViewById(R.id.tv_ok);

        // The name is concatenated as given, so a null name appears as the text "null".
        tvName.setText("参会人："+name);
        // The literal string "null" is treated the same as a missing value.
        tvSignInTime.setText("签到时间："+ ((TextUtils.isEmpty(signInTime) || "null".equals(signInTime)) ? "未签到" : signInTime));
        tvSignOutTime.setText("签退时间："+ ((TextUtils.isEmpty(signOutTime) || "null".equals(signOutTime)) ? "未签退" :  signOutTime));
        tvOk.setOnClickListener(v -> onOkClicked(v));
    }

    private void onOkClicked(View view){
        this.dismiss();
    }
}
