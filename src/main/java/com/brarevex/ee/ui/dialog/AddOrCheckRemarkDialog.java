/*
 * A dialog that either collects a new remark or shows an existing one read-only. The choice
 * depends on mEntryType, with the text in mRemark. Both are set through the Builder and read only
 * when onCreate builds the views. So setDialogData must run before the dialog is first shown.
 * Confirm hands the entered text to the listener and closes the dialog.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarevex.ee.R;
import com.brarevex.ee.utils.debug.DebugUtil;

public class AddOrCheckRemarkDialog extends Dialog {

    private int mEntryType;//  0:添加备注    1:查看备注
    private String mRemark;//备注
    private OnDialogClickListener mOnDialogClickListener;

    public interface OnDialogClickListener {
        void onClickConfirm(String content);
    }

    /**
     * Only applies the theme; the layout is inflated in onCreate.
     */
    public AddOrCheckRemarkDialog(Context context) {
        super(context, R.style.dialog);
    }

    /**
     * Empty text shows a toast and keeps the dialog open. Otherwise the listener, if any, is
     * called before dismiss.
     */
    private void onConfirmClick(EditText et_content,View view){
        String content = et_content.getText().toString();
        if(TextUtils.isEmpty(content)){
            DebugUtil.toast("请填写备注~");
        }else {
            if(mOnDialogClickListener!=null){
                mOnDialogClickListener.onClickConfirm(content);
            }
            dismiss();
        }
    }

    private void onCancelClick(View view){
        dismiss();
    }

    private void initView(){
        // Unlike the handover dialog, a tap outside closes this one.
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if(window!=null){
            window.setWindowAnimations(R.style.per_fade);
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
        }
        TextView tv_title = findViewById(R.id.tv_title);
        EditText et_content = findViewById(R.id.et_content);
        LinearLayout ll_bottom = findViewById(R.id.ll_bottom);
        // Only value 1 selects view mode; 0 and any other value take the editable branch.
        if(mEntryType == 1){ // 备注查看
            tv_title.setText("查看备注");
            et_content.setFocusable(false); // 设置不可输入
            et_content.setClickable(false); // 设置不可点击
            et_content.setFocusableInTouchMode(false);
            // The placeholder is written back into mRemark, so it stays there for the dialog's
            // lifetime.
            if(TextUtils.isEmpty(mRemark)){
                mRemark = "暂未添加备注~";
            }
            et_content.setText(mRemark); // 备注填写
            // Hiding the bottom bar removes the confirm and cancel buttons in view mode.
            ll_bottom.setVisibility(View.GONE);
        }else {
            tv_title.setText("添加备注");
            if(!TextUtils.isEmpty(mRemark)){
                et_content.setText(mRemark); // 备注填写
            }
            ll_bottom.setVisibility(View.VISIBLE);
        }
        // 确认按钮监听点击
        findViewById(R.id.tv_confirm).setOnClickListener(v -> onConfirmClick(et_content,v));
        // 取消按钮监听点击
        findViewById(R.id.tv_cancel).setOnClickListener(v -> onCancelClick(v));
    }

    /**
     * Runs on the first show, so data passed to the Builder after that is not reflected in the
     * views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_or_check_remark);
        initView();
    }

    /**
     * Private; reached only through Builder.setDialogData.
     */
    private void setDialogData(int mEntryType,String mRemark){
        this.mEntryType = mEntryType;
        this.mRemark = mRemark;
    }

    private void setOnDialogClickListener(OnDialogClickListener listener){
        this.mOnDialogClickListener = listener;
    }

    /**
     * Wraps a single dialog instance created in its constructor; every setter mutates it directly.
     */
    public static class Builder {

        private final AddOrCheckRemarkDialog mDialog;

        public Builder(Context context) {
            mDialog = new AddOrCheckRemarkDialog(context);
        }

        /*
         *  传入显示数据
         */
        public Builder setDialogData(int entryType,String remark){
            mDialog.setDialogData(entryType, remark);
            return Builder.this;
        }

        /*
         *  确定回调接口
         */
        public Builder setOnDialogClickListener(OnDialogClickListener listener){
            mDialog.setOnDialogClickListener(listener);
            return Builder.this;
        }

        /*
         *  创建dialog
         */
        public AddOrCheckRemarkDialog build(){
            // Returns the same instance on every call rather than building a new dialog.
            return mDialog;
        }
    }

}
