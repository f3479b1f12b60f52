/*
 * Shows a centred, wrap-sized dialog using the dialog_patrol_progress_select layout, with four
 * EditText fields prefilled from the strings given to the constructor. Tapping et_bu_men,
 * et_shi_ji or et_ji_hua notifies OnDialogClickListener, and the caller pushes the chosen value
 * back through a set...Text method. On confirm the listener receives the trimmed
 * et_ji_hua_ming_cheng text; on cancel all four fields are emptied. The dialog closes in both
 * cases.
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

public class PatrolRecordSelectDialog extends Dialog implements View.OnClickListener{

    /**
     * Optional listener, settable at any time before a click; each call site checks it for null.
     */
    private OnDialogClickListener mOnDialogClickListener;

    /**
     * Copied into the fields once by initView; null and "" are treated alike by TextUtils.isEmpty
     * and leave the layout text in place.
     */
    private String mOrgName;
    private String mRealUserName;
    private String mPlanUserName;
    private String mPlanName;

    /**
     * Looked up only in onCreate, so calling any set...Text method before the dialog is created
     * dereferences null.
     */
    private EditText et_bu_men;
    private EditText et_shi_ji;
    private EditText et_ji_hua;
    private EditText et_ji_hua_ming_cheng;

    public PatrolRecordSelectDialog(Context context,String orgName,String realUserName,String planUserName,String planName) {
        super(context, R.style.dialog);
        this.mOrgName=orgName;
        this.mRealUserName=realUserName;
        this.mPlanUserName=planUserName;
        this.mPlanName=planName;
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

        et_bu_men=(EditText)findViewById(R.id.et_bu_men);
        et_shi_ji=(EditText)findViewById(R.id.et_shi_ji);
        et_ji_hua=(EditText)findViewById(R.id.et_ji_hua);
        et_ji_hua_ming_cheng=(EditText)findViewById(R.id.et_ji_hua_ming_cheng);

        // No listener goes on et_ji_hua_ming_cheng, so of the four fields only these three report
        // taps.
        et_bu_men.setOnClickListener(this);
        et_shi_ji.setOnClickListener(this);
        et_ji_hua.setOnClickListener(this);

        if(!TextUtils.isEmpty(mOrgName)){
            setBuMenText(mOrgName);
        }

        if(!TextUtils.isEmpty(mRealUserName)){
            setShiJiXunJianRenText(mRealUserName);
        }

        if(!TextUtils.isEmpty(mPlanUserName)){
            setJiHuaXunJianRenText(mPlanUserName);
        }

        if(!TextUtils.isEmpty(mPlanName)){
            setJuHuaMingChengText(mPlanName);
        }

        findViewById(R.id.tv_confirm).setOnClickListener(view -> onConfirmClick(view));
        findViewById(R.id.tv_cancel).setOnClickListener(view -> onCancelClick(view));
    }

    @Override
    public void onClick(View v) {
        // With no listener the click is discarded; any other view id falls through the switch
        // without effect.
        if(null == mOnDialogClickListener) return;
        switch (v.getId()){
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
        if (mOnDialogClickListener!=null){
            // The value is trimmed, so " east gate " is delivered as "east gate"; only this
            // field's text is handed over.
            mOnDialogClickListener.onClickConfirm(et_ji_hua_ming_cheng.getText().toString().trim());
        }
        dismiss();
    }

    private void onCancelClick(View view) {
        if (mOnDialogClickListener!=null){
            mOnDialogClickListener.onClickCancel();
        }

        // This clearing follows the onClickCancel call. The dialog's views outlive dismissal, so
        // showing the same instance again starts blank. Closing by an outside touch skips both the
        // clearing and the callback.
        et_bu_men.setText("");
        et_shi_ji.setText("");
        et_ji_hua.setText("");
        et_ji_hua_ming_cheng.setText("");
        dismiss();
    }

    public void setBuMenText(String name){
        et_bu_men.setText(name);
    }
    public void setShiJiXunJianRenText(String name){
        et_shi_ji.setText(name);
    }
    public void setJiHuaXunJianRenText(String name){
        et_ji_hua.setText(name);
    }
    public void setJuHuaMingChengText(String name){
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
