/*
 * Asks the user to add or rename a device category in a centred dialog with a title, a parent
 * name, a name field and confirm and cancel buttons. Builder creates the dialog and writes the
 * mode, parent name, current name and listener into it. These must be set before the first show,
 * because onCreate calls initView, which reads them once to fill the views. Confirming with an
 * empty field shows a toast and keeps the dialog open; otherwise the text goes to the listener and
 * the dialog closes.
 */
package com.brarevex.ee.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.brarevex.ee.R;
import com.brarevex.ee.utils.debug.DebugUtil;

/**
 * @desc :  新增/修改设备类别
 */
public class UpdateDeviceTypeDialog extends Dialog {
    
    /**
     * 1 selects the add title; any other value, including the default 0, selects the edit title.
     */
    private int                  mUpdateType;
    private OnDialogClickListener   mOnDialogClickListener;
    private String                  mFatherFloor;
    /**
     * Prefills the name field only when non-empty, so a null or empty value leaves the field as
     * the layout defines it.
     */
    private String                  mFloor;
    
    public UpdateDeviceTypeDialog(Context context) {
        super(context, R.style.dialog);
    }
    
    private void onConfirmClick(EditText editText, View view) {
        String deviceType = editText.getText().toString();
        // TextUtils.isEmpty does not trim, so a name made only of spaces passes and is sent as is.
        if (TextUtils.isEmpty(deviceType)) {
            DebugUtil.toast("请填写设备类别~");
        } else {
            if (mOnDialogClickListener != null) {
                mOnDialogClickListener.onClickConfirm(deviceType);
            }
            // Dismissal happens only on the success path, after the listener has run.
            dismiss();
        }
    }
    
    private void onCancelClick(View view) {
        dismiss();
    }
    
    private void initView() {
        
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.per_fade);
            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
        }
        
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        TextView tvFloor = (TextView) findViewById(R.id.tv_top_floor_name);
        EditText etFloor = (EditText) findViewById(R.id.et_floor_name);
        
        tvTitle.setText(mUpdateType == 1 ? "新增类别" : "修改类别");
        tvFloor.setText(mFatherFloor);
        
        if (!TextUtils.isEmpty(mFloor)) {
            etFloor.setText(mFloor);
        }

        View tvConfirm = findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(v -> onConfirmClick(etFloor, v));

        View tvCancel = findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(v -> onCancelClick(v));
    }
    
    /**
     * These values are read only in initView; changing them after the dialog was first shown does
     * not update the views.
     */
    private void setDialogData(int updateType, String fatherFloor, String floor) {
        mUpdateType = updateType;
        mFatherFloor = fatherFloor;
        mFloor = floor;
    }
    
    private void setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        mOnDialogClickListener = onDialogClickListener;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update_device_type);
        initView();
    }
    
    public static class Builder {
        
        private final UpdateDeviceTypeDialog mDialog;
        
        public Builder(Context context) {
            mDialog = new UpdateDeviceTypeDialog(context);
        }
        
        public UpdateDeviceTypeDialog build() {
            return mDialog;
        }
        
        public Builder setDialogData(int updateType, String fatherFloor, String floor) {
            mDialog.setDialogData(updateType, fatherFloor, floor);
            return this;
        }
        
        public Builder setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
            mDialog.setOnDialogClickListener(onDialogClickListener);
            return this;
        }
        
    }
    
    public interface OnDialogClickListener {
        void onClickConfirm(String deviceTypeName);
    }
}
