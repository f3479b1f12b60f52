/*
 * Collects a signature and an urgent or not-urgent choice, then reports both to
 * OnDialogClickListener. The constructor inflates the layout, binds the annotated fields through
 * ViewInjectUtil, creates a loading dialog and calls initView, which shows a stored signature URL
 * if there is one. Tapping the sign label or the image opens BottomSignDialog; the drawn file is
 * uploaded through QiNiuUploadUtil behind the loading dialog, and a successful upload replaces
 * mSignUrl and the preview. Both commit buttons refuse to proceed until mSignUrl is non-empty.
 */
package com.brarevex.ee.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brarevex.ee.R;
import com.brarevex.ee.ui.widget.roundedimageview.CustomShapeImageView;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.QiNiuUploadUtil;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;
import com.qiniu.android.http.ResponseInfo;

import java.io.File;

import org.json.JSONObject;

public class UrgentConfirmDialog extends Dialog implements View.OnClickListener {

    /**
     * Must be an Activity, since initView and onUploadFinished cast it to one for GlideUtil.
     */
    private final Context mContext;
    private LoadingDialog loadingDialog;

    /**
     * onClick dispatches on the ids of the fields flagged needClick here.
     */
    @ViewInject(id = R.id.tv_sign, needClick = true)
    TextView tv_sign;

    @ViewInject(id = R.id.csi, needClick = true)
    CustomShapeImageView csi;

    @ViewInject(id = R.id.tv_ok, needClick = true)
    TextView tv_ok;

    @ViewInject(id = R.id.tv_no_urgent, needClick = true)
    TextView tv_no_urgent;

    @ViewInject(id = R.id.tv_cancel, needClick = true)
    TextView tv_cancel;

    private OnDialogClickListener mOnDialogClickListener;
    private String mSignUrl;
    /**
     * Set to 1 by tv_ok and 0 by tv_no_urgent before the signature check, so it holds the last
     * pressed choice even when the commit is refused.
     */
    private int isUrgent;


    public UrgentConfirmDialog(@NonNull Context context, OnDialogClickListener onDialogClickListener) {
        super(context, R.style.dialog);
        mContext = context;
        mOnDialogClickListener = onDialogClickListener;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_urgent_confirm, null);
        setContentView(view);
        // Must come before initView, which writes to tv_sign and csi.
        ViewInjectUtil.initNotInActivity(this, view);
        loadingDialog = new LoadingDialog(context,-1,null);

        initView();
    }

    private void uploadSignature(File file) {
        loadingDialog.show();
        upLoadImg(file.getPath());
    }

    /**
     * Needs both a non-empty URL and a response that reports OK; on any failure only a toast is
     * shown and the previous mSignUrl and preview are kept.
     */
    private void onUploadFinished(final String url, ResponseInfo info, JSONObject jsonObject) {
        loadingDialog.dismiss();
        if (TextUtils.isEmpty(url) || info == null) {
            DebugUtil.toast("网络异常~");
            return;
        }
        if (info.isOK()) {
            tv_sign.setText("修改签字");
            mSignUrl = url;
            GlideUtil.loadPic((Activity)mContext, url,-1, csi);

        } else {
            DebugUtil.toast("网络异常~");
        }
    }

    private void goSign() {
        new BottomSignDialog.Builder(mContext)
                .setConfirmStr("确认签名")
                .setOnDialogClickListener(file -> uploadSignature(file))
                .build().show();

    }

    private void initView(){
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }

        // Read from SPUtil under the key psd; when present the dialog starts in the signed state
        // and can commit without a new signature.
        mSignUrl = SPUtil.getString("psd");
        if (TextUtils.isEmpty(mSignUrl)) {
            tv_sign.setText("点击签字");
        } else {
            tv_sign.setText("修改签字");
            GlideUtil.loadPic((Activity)mContext, mSignUrl,-1, csi);
        }
    }

    private void upLoadImg(String filePath) {
        // The result arrives through this callback in onUploadFinished, which hides the loading
        // dialog that uploadSignature showed.
        QiNiuUploadUtil.upLoadImg(filePath, "hycg/", true, (url, responseInfo, jsonObject) -> onUploadFinished(url,responseInfo,jsonObject), null);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Cancel closes without calling the listener; the two commit cases differ only in the
        // value given to isUrgent.
        switch (v.getId()) {
            case R.id.tv_ok:
                isUrgent = 1;
                if(TextUtils.isEmpty(mSignUrl)){
                    DebugUtil.toast("请签字");
                    return;
                }
                if(mOnDialogClickListener != null){
                    mOnDialogClickListener.onCommitClick(isUrgent,mSignUrl);
                }
                dismiss();
                break;
            case R.id.tv_no_urgent:
                isUrgent = 0;
                if(TextUtils.isEmpty(mSignUrl)){
                    DebugUtil.toast("请签字");
                    return;
                }
                if(mOnDialogClickListener != null){
                    mOnDialogClickListener.onCommitClick(isUrgent,mSignUrl);
                }
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sign:
            case R.id.csi:
                goSign();
                break;
        }
    }

    public interface OnDialogClickListener {
        void onCommitClick(int isUrgent,String signUrl);
    }


    public void setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        mOnDialogClickListener = onDialogClickListener;
    }

}
