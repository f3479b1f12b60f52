/*
 * Captures a signature for confirmation, either by reusing a signature URL cached under the "psd"
 * preference key or by taking a fresh hand-drawn one. onCreate inflates the layout, and initData
 * picks the mode. With a cached URL the image is shown through Glide, and OK returns that URL at
 * once. Without one the signature pad is shown, and OK saves the drawing to a file, uploads it
 * through QiNiuUploadUtil and returns the upload key. Clear switches from the cached image to the
 * pad. mLocalSignIsEmpty tracks which mode is active and mSignUrl holds the URL that OK returns.
 * The listener is attached through Builder before show.
 */
package com.brarevex.ee.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.brarevex.ee.R;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.QiNiuUploadUtil;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.sigcap.SignatureInputView;
import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

/**
 * 签名
 */
public class BottomStatisticsSignDialog extends Dialog implements View.OnClickListener {

    private final Context mContext;
    private boolean mLocalSignIsEmpty; //是已经有记录(加载网络上的图片)，还是没有记录(手写签名)
    private ImageView mIvSign;  //显示网络签名图片
    private OnDialogClickListener mOnDialogClickListener;
    private String mSignUrl;
    private SignatureInputView mSignatureInputView;

    public BottomStatisticsSignDialog(Context context) {
        super(context, R.style.dialog);
        this.mContext = context;
    }

    private void initView() {
        // Back presses and outside touches cannot close the dialog, so it ends only through
        // refuse, OK in cached mode, or a successful upload.
        setCancelable(false);
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.main_menu_animstyle);
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // local or net
        mSignatureInputView = findViewById(R.id.signature_pad);

        findViewById(R.id.tv_clear).setOnClickListener(this);
        findViewById(R.id.tv_refuse).setOnClickListener(this);
        findViewById(R.id.tv_ok).setOnClickListener(this);

        mIvSign = findViewById(R.id.iv_local_sign);

        initData();
    }

    /**
     * Runs on every onCreate, so the mode always starts from the stored preference. The Glide call
     * casts mContext to Activity, so the dialog must be built with an Activity.
     */
    private void initData() {
        // 加载本地缓存签名
        String psd = SPUtil.getString("psd");

        mLocalSignIsEmpty = TextUtils.isEmpty(psd);
        if (mLocalSignIsEmpty) {
            mIvSign.setVisibility(View.GONE);
            mSignatureInputView.setVisibility(View.VISIBLE);
        } else {
            mSignUrl = psd;
            mIvSign.setVisibility(View.VISIBLE);
            mSignatureInputView.setVisibility(View.GONE);
            GlideUtil.loadPic((Activity) mContext, psd, -1, mIvSign);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_clear:
                doClickClear();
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bottom_statistics_sign_dialog);
        initView();
    }

    public static class Builder {
        private final BottomStatisticsSignDialog mDialog;

        public Builder(Context context) {
            this.mDialog = new BottomStatisticsSignDialog(context);
        }

        public Builder setOnDialogClickListener(OnDialogClickListener listener) {
            mDialog.setOnDialogClickListener(listener);
            return this;
        }

        public BottomStatisticsSignDialog build() {
            return mDialog;
        }
    }

    private void setOnDialogClickListener(OnDialogClickListener listener) {
        this.mOnDialogClickListener = listener;
    }

    /**
     * Afterwards the dialog is always in hand-drawn mode. Dropping the cached URL affects only
     * this dialog and does not change the stored preference.
     */
    private void doClickClear() {
        if (mLocalSignIsEmpty) {
            // 清空手写签名
            mSignatureInputView.clear();
        } else {
            // 从加载签名切换为手写签名
            mSignUrl = "";
            mIvSign.setVisibility(View.GONE);
            mSignatureInputView.setVisibility(View.VISIBLE);
        }
        mLocalSignIsEmpty = true;
    }

    private void doClickOk() {
        if (mLocalSignIsEmpty) {
            // 使用手写签名
            if (!mSignatureInputView.isSignatureInputAvailable()) {
                DebugUtil.toast("请签名！");
                return;
            }
            // The upload is asynchronous. The dialog is hidden while it runs, and onUploadComplete
            // closes it on success or shows it again, drawing kept, on failure. An exception here
            // shows a toast and keeps the dialog open.
            try {
                upLoadImg(mSignatureInputView.saveSignature().getPath());
            } catch (Exception e) {
                e.printStackTrace();
                DebugUtil.toast("签名保存失败！");
                return;
            }
            hide();

        } else {
            // Cached mode skips the upload, so the listener receives the stored URL unchanged.
            if (mOnDialogClickListener != null) {
                mOnDialogClickListener.onClickConfirm(mSignUrl);
            }
            dismiss();
        }
    }

    private void upLoadImg(String imgUrl) {
        // Completion is delivered through the callback to onUploadComplete.
        QiNiuUploadUtil.upLoadImg(imgUrl, "hycg/", true,
                (key, info, response) -> onUploadComplete(key, info, response), null);
    }

    /**
     * 图片上传完成
     */
    private void onUploadComplete(String key, ResponseInfo info, JSONObject response) {
        // Success needs a non-empty key, a non-null info and info.isOK(). A response that is OK
        // but has an empty key is still treated as a failure.
        boolean result = !TextUtils.isEmpty(key) && info != null && info.isOK();
        if (result) {
            // The listener receives the upload key itself. It is not written back to the "psd"
            // preference.
            mSignUrl = key;
            if (mOnDialogClickListener != null) {
                mOnDialogClickListener.onClickConfirm(key);
            }
            dismiss();
        } else {
            DebugUtil.toast("网络异常~");
            // Re-shows the hidden dialog with the mode unchanged, so pressing OK again repeats the
            // save and upload.
            show();
        }
    }

    public interface OnDialogClickListener {
        void onClickConfirm(String url);
    }
}
