/*
 * Shows an approval prompt with a reason line and three buttons, and reports the reviewer's choice
 * through OnDialogClickListener. onCreate inflates the layout, lets ViewInjectUtil fill the
 * annotated views, and then runs initView, which sizes the window and writes the reason. Pass
 * reports 1, not pass reports -1, and cancel reports nothing. Every click then dismisses the
 * dialog. The listener is optional and only has to be set before a button is pressed.
 */
package com.brarevex.ee.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brarevex.ee.R;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class DeviceSupplementCardApproveDialog extends Dialog implements View.OnClickListener {


    private final Context mContext;

    /**
     * Filled by ViewInjectUtil during onCreate, so it is null until the dialog has been created.
     */
    @ViewInject(id = R.id.tv_reason)
    TextView tv_reason;

    @ViewInject(id = R.id.tv_not_pass, needClick = true)
    private TextView tv_not_pass;

    @ViewInject(id = R.id.tv_pass, needClick = true)
    private TextView tv_pass;

    @ViewInject(id = R.id.tv_cancel, needClick = true)
    private TextView tv_cancel;

    private String mReason;

    private OnDialogClickListener mOnDialogClickListener;

    public DeviceSupplementCardApproveDialog(@NonNull Context context, String reason) {
        super(context, R.style.dialog);
        this.mContext = context;
        mReason = reason;
    }

    /**
     * Must run after injection, because it writes to tv_reason.
     */
    private void initView() {
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        // The "原因：" label is always shown. A null or empty reason leaves only the label; otherwise
        // the reason follows it.
        mReason = TextUtils.isEmpty(mReason) ? "原因：" : ("原因：" + mReason);
        tv_reason.setText(mReason);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // dismiss runs after the switch for every id, including cancel and unknown ones, so no
        // button leaves the dialog open.
        switch (v.getId()) {
            case R.id.tv_cancel:
                break;
            case R.id.tv_not_pass:
                if (mOnDialogClickListener != null) {
                    mOnDialogClickListener.onCommitClick(-1);
                }
                break;
            case R.id.tv_pass:
                if (mOnDialogClickListener != null) {
                    mOnDialogClickListener.onCommitClick(1);
                }
                break;
            default:
                break;
        }
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_device_supplement_card_approve, null);
        setContentView(view);
        ViewInjectUtil.initNotInActivity(this, view);
        initView();
    }


    /**
     * type is 1 for pass and -1 for not pass.
     */
    public interface OnDialogClickListener {
        /**
         * 点击确定
         *
         * @param type 通过或者不通过
         */
        void onCommitClick(int type);
    }

    /**
     * A null listener is allowed; the pass and not-pass buttons then only dismiss.
     */
    public void setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        mOnDialogClickListener = onDialogClickListener;
    }
}
