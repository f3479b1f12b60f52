/*
 * Bottom-anchored, non-cancelable signature pad, configured through its Builder before it is
 * shown. onCreate lays out the pad and the three buttons and applies any custom OK label. The
 * buttons clear the pad, dismiss the dialog, or check, save and report the drawing. The listener
 * runs only when the pad has input and the save succeeded. The dialog is dismissed after the
 * listener whether or not it throws.
 */
package com.brarevex.ee.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.brarevex.ee.R;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.sigcap.SignatureInputView;

import java.io.File;

/**
 * 签名
 * Bottom handwriting pad. OK saves the drawing to a file and hands it to the listener; uploading
 * it is left to the caller.
 */
public class BottomSignDialog extends Dialog implements View.OnClickListener {

    /**
     * The drawing pad; it is found in initView, so it stays null until the dialog is created.
     */
    private SignatureInputView mSignatureInputView;
    private OnDialogClickListener mOnDialogClickListener;
    /**
     * Custom OK label. It is read once in initView, so it must be set before the dialog is first
     * shown.
     */
    private String mConfirmStr;

    public BottomSignDialog(Context context) {
        super(context, R.style.dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bottom_sign_dialog);
        initView();
    }

    private void initView() {
        // Back press and outside taps do not close it; only the refuse button or a finished OK
        // does.
        setCancelable(false);
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.main_menu_animstyle);
            window.setGravity(Gravity.BOTTOM);
            // Full screen width, height of its content, docked at the bottom with the menu
            // animation.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        mSignatureInputView = findViewById(R.id.signature_pad);
        findViewById(R.id.tv_clear).setOnClickListener(this);
        findViewById(R.id.tv_refuse).setOnClickListener(this);
        TextView tv_ok = findViewById(R.id.tv_ok);
        tv_ok.setOnClickListener(this);
        // An empty or unset label keeps the layout's own OK text.
        if (!TextUtils.isEmpty(mConfirmStr)) {
            tv_ok.setText(mConfirmStr);
        }
    }

    /**
     * Resource ids are not final in library modules, which this lint check flags when they are
     * used in a switch.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_clear:
                mSignatureInputView.clear();
                break;
            case R.id.tv_refuse:
                dismiss();
                break;
            case R.id.tv_ok:
                doClickOk();
                break;
            default:
                break;
        }
    }

    /**
     * An empty pad shows a toast and keeps the dialog open. A failed save also shows a toast and
     * keeps the dialog open, so the signature can be saved again.
     */
    private void doClickOk() {
        if (!mSignatureInputView.isSignatureInputAvailable()) {
            DebugUtil.toast("请签名！");
            return;
        }
        File file;
        try {
            file = mSignatureInputView.saveSignature();
        } catch (Exception e) {
            e.printStackTrace();
            DebugUtil.toast("签名保存失败！");
            return;
        }
        // Listener exceptions are only logged. The finally block dismisses the dialog either way,
        // so a failing callback cannot leave it open.
        try {
            if (mOnDialogClickListener != null) {
                mOnDialogClickListener.onCommitClick(file);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            dismiss();
        }
    }

    /**
     * Private so that the listener is set only through the Builder.
     */
    private void setOnDialogClickListener(OnDialogClickListener listener) {
        this.mOnDialogClickListener = listener;
    }

    private void setConfirmStr(String confirmStr) {
        this.mConfirmStr = confirmStr;
    }

    /**
     * Wraps a dialog created up front. Each setter writes straight into that dialog, and build
     * returns the same instance every time it is called.
     */
    public static class Builder {
        private final BottomSignDialog mDialog;

        public Builder(Context context) {
            this.mDialog = new BottomSignDialog(context);
        }

        /**
         * Text of the OK button.
         */
        public Builder setConfirmStr(String confirmStr) {
            mDialog.setConfirmStr(confirmStr);
            return this;
        }

        public Builder setOnDialogClickListener(OnDialogClickListener listener) {
            mDialog.setOnDialogClickListener(listener);
            return this;
        }

        public BottomSignDialog build() {
            return mDialog;
        }
    }

    public interface OnDialogClickListener {
        /**
         * Receives the saved signature file. It is called from the OK tap just before the dialog
         * is dismissed.
         */
        void onCommitClick(File file);
    }
}
