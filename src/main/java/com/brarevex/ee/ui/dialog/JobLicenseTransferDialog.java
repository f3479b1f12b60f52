/*
 * Shows a centered dialog that gathers a receiver, a transfer description and a handwritten
 * signature, then hands them to the caller's OnClickOkListener. The signature starts from the
 * image address stored in SPUtil under "psd". Tapping the image or the sign label opens
 * BottomSignDialog, and the drawn file is uploaded through QiNiuUploadUtil while a LoadingDialog
 * is visible. A successful upload replaces mSignUrl with the returned key. Choosing the receiver
 * is left to the caller: onClickPeople asks it to pick someone, and it must report back through
 * setResultStr.
 */
package com.brarevex.ee.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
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

public class JobLicenseTransferDialog extends Dialog implements View.OnClickListener {

    @ViewInject(id = R.id.csi, needClick = true)
    CustomShapeImageView csi;
    @ViewInject(id = R.id.et_desc)
    EditText et_desc;
    @ViewInject(id = R.id.tv_sign, needClick = true)
    TextView tv_sign;
    @ViewInject(id = R.id.tv_select_people, needClick = true)
    TextView tv_select_people;
    @ViewInject(id = R.id.tv_cancel, needClick = true)
    TextView tv_cancel;
    @ViewInject(id = R.id.tv_ok, needClick = true)
    TextView tv_ok;
    /**
     * Used to inflate the layout and cast to Activity for GlideUtil, so the dialog has to be built
     * with an Activity context.
     */
    private final Context mContext;
    private OnClickOkListener mListener;
    /**
     * Holds either the stored address or the last uploaded key; the confirm check treats an empty
     * value as not yet signed.
     */
    private String mSignUrl;
    /**
     * Empty until setResultStr runs, which the confirm check reads as no receiver chosen;
     * receiveId is only meaningful after that call.
     */
    private String receiveName;
    private int receiveId;
    /**
     * Created in onCreate, so the upload path depends on the dialog having been created, which the
     * click handlers already require.
     */
    private LoadingDialog loadingDialog;

    public JobLicenseTransferDialog(@NonNull Context context,OnClickOkListener listener) {
        super(context, R.style.dialog);
        mContext = context;
        mListener = listener;
    }
    /**
     * The loading dialog is shown before the upload starts, and onUploadResult dismisses it
     * whether the upload succeeds or fails.
     */
    private void uploadSignFile(File signFile){
        loadingDialog.show();
        upLoadImg(signFile.getPath());
    }
    /**
     * Success needs a non-empty key, a non-null info and info.isOK(); on failure mSignUrl is left
     * unchanged, so a previously stored signature still counts.
     */
    private void onUploadResult(String key, ResponseInfo info, JSONObject res){
        loadingDialog.dismiss();
        if (!TextUtils.isEmpty(key) && info!=null && info.isOK()){
            tv_sign.setText("修改签字");
            mSignUrl = key;
            GlideUtil.loadPic((Activity) mContext, key, -1, csi);
        }else {
            DebugUtil.toast("网络异常~");
        }
    }
    /**
     * Confirming in the signature pad passes the drawn file to uploadSignFile; leaving the pad any
     * other way keeps the current signature.
     */
    private void goSign(){
        new BottomSignDialog.Builder(mContext)
                .setConfirmStr("确认签名")
                .setOnDialogClickListener((signFile)->{
                    uploadSignFile(signFile);
                })
                .build().show();
    }


    private void initView() {
        setCanceledOnTouchOutside(false);
        Window w = getWindow();
        if (w != null) {
            w.setGravity(Gravity.CENTER);
            w.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        // 读取已保存的签字图片地址
        mSignUrl = SPUtil.getString("psd");
        // With no saved address the label prompts for a signature and the image is not loaded;
        // otherwise the label switches to its edit text and the saved image is shown.
        if (TextUtils.isEmpty(mSignUrl)){
            tv_sign.setText("点击签字");
        }else {
            tv_sign.setText("修改签字");
            GlideUtil.loadPic((Activity) mContext, mSignUrl, -1, csi);
        }
    }
    /**
     * 上传的文件
     * @param filePath 文件路径path
     */
    private void upLoadImg(String filePath){
        // The fixed key string and flag are passed unchanged to QiNiuUploadUtil, and the result
        // arrives later in onUploadResult.
        String key = "hycg/";
        QiNiuUploadUtil.upLoadImg(filePath, key, true, this::onUploadResult, null);
    }
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.csi:
            // The image and the sign label share one case, so tapping either opens the signature
            // pad.
            case R.id.tv_sign:
                goSign();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_ok:
                // Checks run in the order receiver, description, signature; the first missing item
                // toasts and returns, leaving the dialog open.
                String des = et_desc.getText().toString().trim();
                if (TextUtils.isEmpty(receiveName)){
                    DebugUtil.toast("请选择接收人");
                    return;
                }
                if (TextUtils.isEmpty(des)){
                    DebugUtil.toast("请输入转交描述");
                    return;
                }
                if (TextUtils.isEmpty(mSignUrl)){
                    DebugUtil.toast("请签字");
                    return;
                }
                // With no listener, valid input is not delivered anywhere, but the dialog still
                // closes.
                if (mListener != null) {
                    mListener.onCommitClick(receiveName,receiveId,des,mSignUrl);
                }
                dismiss();
                break;
            case R.id.tv_select_people:
                // The caller is expected to answer by calling setResultStr with the person it
                // picked.
                mListener.onClickPeople();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are injected before initView runs, because initView writes to tv_sign and csi.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_job_license_transfer, null);
        setContentView(view);
        ViewInjectUtil.initNotInActivity(this, view);
        loadingDialog = new LoadingDialog(mContext,-1,null);
        initView();
    }

    /**
     * Must be called after onCreate, since tv_select_people is injected there; a later call
     * replaces the previous receiver.
     */
    public void setResultStr(String receiveName,int receiveId){
        this.receiveName = receiveName;
        this.receiveId = receiveId;
        tv_select_people.setText(receiveName);
    }

    public interface OnClickOkListener {
        void onCancel();

        void onCommitClick(String receiveName,int receiveId,String des,String signUrl);
        void onClickPeople();
    }
}
