/*
 * Shows a centred, wrap-sized dialog with four EditText fields prefilled from the constructor
 * strings. Tapping et_bu_men, et_shi_ji or et_ji_hua calls the matching OnDialogClickListener
 * method, and the caller can write a value back through the set...Text methods. Confirm hands over
 * the trimmed text of et_ji_hua_ming_cheng, and cancel clears all four fields. Both buttons then
 * dismiss the dialog.
 */
package com.brarevex.ee.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import com.brarevex.ee.R;

public class PatrolAnalysisSelectDialog extends Dialog implements View.OnClickListener{

    /**
     * Optional, and may be set before or after show(); every use checks it for null.
     */
    private OnDialogClickListener mOnDialogClickListener;

    /**
     * Start values that initView copies into the fields once; a null or empty value leaves its
     * field as inflated.
     */
    private String mOrgName;
    private String mRealUserName;
    private String mPlanUserName;
    private String mPlanName;

    /**
     * Null until onCreate runs, so the public set...Text methods must not be called before the
     * dialog has been created, for example by show().
     */
    private EditText et_bu_men;
    private EditText et_shi_ji;
    private EditText et_ji_hua;
    private EditText et_ji_hua_ming_cheng;

    public PatrolAnalysisSelectDialog(Context context, String orgName, String realUserName,
                                      String planUserName, String planName) {
        super(context, R.style.dialog);
        this.mOrgName = orgName;
        this.mRealUserName = realUserName;
        this.mPlanUserName = planUserName;
        this.mPlanName = planName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_patrol_progress_select);
        initView();
    }

    private void initView() {
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.per_fade);
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
        }

        et_bu_men = (EditText)findViewById(R.id.et_bu_men);
        et_shi_ji = (EditText)findViewById(R.id.et_shi_ji);
        et_ji_hua = (EditText)findViewById(R.id.et_ji_hua);
        et_ji_hua_ming_cheng = (EditText)findViewById(R.id.et_ji_hua_ming_cheng);

        // et_ji_hua_ming_cheng gets no click listener here, so only the other three forward taps.
        et_bu_men.setOnClickListener(this);
        et_shi_ji.setOnClickListener(this);
        et_ji_hua.setOnClickListener(this);

        if (!TextUtils.isEmpty(mOrgName)) {
            setBuMenText(mOrgName);
        }
        if (!TextUtils.isEmpty(mRealUserName)) {
            setShiJiXunJianRenText(mRealUserName);
        }
        if (!TextUtils.isEmpty(mPlanUserName)) {
            setJiHuaXunJianRenText(mPlanUserName);
        }
        if (!TextUtils.isEmpty(mPlanName)) {
            setJuHuaMingChengText(mPlanName);
        }
        findViewById(R.id.tv_confirm).setOnClickListener(view -> onConfirmClick(view));
        findViewById(R.id.tv_cancel).setOnClickListener(view -> onCancelClick(view));
    }

    @Override
    public void onClick(View v) {
        // Without a listener the tap is ignored; ids not listed in the switch do nothing.
        if (null == mOnDialogClickListener) return;
        switch (v.getId()) {
            case R.id.et_bu_men:
                mOnDialogClickListener.onClickBuMen();
                break;
            case R.id.et_ji_hua:
                mOnDialogClickListener.onClickJiHuaXunJianRen();
                break;
            case R.id.et_shi_ji:
                mOnDialogClickListener.onClickShiJiXunJianRen();
                break;
        }
    }

    private void onConfirmClick(View view) {
        if (mOnDialogClickListener != null) {
            // Only this field is reported, and it is trimmed: "  Plan A " arrives as "Plan A". The
            // other three fields are not passed.
            mOnDialogClickListener.onClickConfirm(et_ji_hua_ming_cheng.getText().toString().trim());
        }
        dismiss();
    }

    private void onCancelClick(View view) {
        if (mOnDialogClickListener != null) {
            mOnDialogClickListener.onClickCancel();
        }

        // Clearing happens after onClickCancel, and the views survive dismissal, so a later show()
        // of the same instance starts empty. Touching outside closes the dialog without this
        // clearing and without the callback.
        et_bu_men.setText("");
        et_shi_ji.setText("");
        et_ji_hua.setText("");
        et_ji_hua_ming_cheng.setText("");
        dismiss();
    }

    public void setBuMenText(String name) {
        et_bu_men.setText(name);
    }
    public void setShiJiXunJianRenText(String name) {
        et_shi_ji.setText(name);
    }
    public void setJiHuaXunJianRenText(String name) {
        et_ji_hua.setText(name);
    }
    public void setJuHuaMingChengText(String name) {
        et_ji_hua_ming_cheng.setText(name);
    }

    public void setOnDialogClickListener(OnDialogClickListener listener) {
        this.mOnDialogClickListener = listener;
    }

    public interface OnDialogClickListener {
        void onClickBuMen();
        void onClickShiJiXunJianRen();
        void onClickJiHuaXunJianRen();
        void onClickConfirm(String juHuaMingCheng);
        void onClickCancel();
    }
}
