/*
 * Asks for a return reason and a signature and passes both to the listener given at construction.
 * Unlike the other dialogs here, it inflates, binds and sets up its views inside the constructor,
 * so the fields and the loading dialog are ready as soon as the object exists. The signature is
 * either the stored value when isMe is 0 or a file from BottomSignDialog uploaded through
 * QiNiuUploadUtil.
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
import android.view.ViewGroup;
import android.view.Window;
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

public class JobTicketReturnDialog extends Dialog implements View.OnClickListener{

    @ViewInject(id = R.id.tv_desc)
    TextView tv_desc;
    @ViewInject(id = R.id.et_desc)
    EditText et_desc;
    @ViewInject(id = R.id.tv_cancel,needClick = true)
    TextView tv_cancel;
    @ViewInject(id = R.id.tv_ok,needClick = true)
    TextView tv_ok;
    @ViewInject(id = R.id.csi, needClick = true)
    CustomShapeImageView csi;
    @ViewInject(id = R.id.tv_sign, needClick = true)
    TextView tv_sign;

    /**
     * Must be an Activity, because the GlideUtil.loadPic calls cast it to one.
     */
    private final Context mContext;
    private String mSignUrl;
    private OnCommitClickListener mListener;
    private int isMe; //0登录人
    private LoadingDialog loadingDialog;

    public JobTicketReturnDialog(@NonNull Context context, int isMe, OnCommitClickListener listener){
        super(context, R.style.dialog);
        this.mContext = context;
        this.mListener = listener;
        this.isMe = isMe;
        // init has to run before initView, because initView writes to the fields that init binds.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_job_ticket_return, null);
        setContentView(view);
        init(view);
        initView();
    }


    /**
     * Shows the loading dialog that init created, then starts the upload of the signed file.
     */
    private void uploadSign(File file){
        loadingDialog.show();
        String path = file.getPath();
        upLoadImg(path);
    }

    private void onUploadResult(String key, ResponseInfo info, JSONObject response) {
        loadingDialog.dismiss();
        // A missing key, missing info or non-OK response keeps the previous signature and label.
        if(TextUtils.isEmpty(key) || info==null || !info.isOK()){
            DebugUtil.toast("网络异常~");
            return;
        }
        tv_sign.setText("修改签字");
        mSignUrl = key;
        GlideUtil.loadPic((Activity)mContext, key, -1, csi);
    }

    private void upLoadImg(String filUrl){
        // The result returns through the callback to onUploadResult.
        QiNiuUploadUtil.upLoadImg(filUrl, "hycg/",true,
                (key, info, response) -> onUploadResult(key, info, response),
                null);
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_ok:
                String desc = et_desc.getText().toString().trim();
                // The signature is checked before the reason, so when both are missing only the
                // signature prompt appears.
                if(TextUtils.isEmpty(mSignUrl)){
                    DebugUtil.toast("请签字");
                    return;
                }
                if(TextUtils.isEmpty(desc)){
                    DebugUtil.toast("请输入原因");
                    return;
                }
                // A null listener is allowed. The dialog then closes without reporting anything.
                if(mListener != null){
                    mListener.onCommitClick(mSignUrl,desc);
                }
                dismiss();
                break;
            case R.id.csi:
            case R.id.tv_sign:
                goSign();
                break;
        }
    }

    private void goSign(){
        new BottomSignDialog.Builder(mContext).setConfirmStr("确认签名").setOnDialogClickListener(this::uploadSign).build().show();
    }

    private void init(View view) {
        Window window = this.getWindow();
        if (null != window) {
            window.setGravity(Gravity.CENTER);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        loadingDialog = new LoadingDialog(mContext,-1,null);
        // Binds the annotated fields from the inflated view so initView can use them.
        ViewInjectUtil.initNotInActivity(this, view);
        this.setCanceledOnTouchOutside(false);
    }

    private void initView() {
        if(isMe == 0){
            mSignUrl = SPUtil.getString("psd");
        }
        if(TextUtils.isEmpty(mSignUrl)){
            tv_sign.setText("点击签字");
        }else{
            tv_sign.setText("修改签字");
            GlideUtil.loadPic((Activity)mContext, mSignUrl, -1, csi);
        }
        // A "face_state" of 0 gives the plain label and any other value the face-recognition
        // label. onClick treats both alike.
        int state = SPUtil.getInt("face_state");
        tv_ok.setText(state == 0 ? "确定" : "人脸识别提交");
    }

    public interface OnCommitClickListener{
        /**
         * desc arrives trimmed and non-empty, and signUrl is non-empty.
         */
        void onCommitClick(String signUrl, String desc);
    }

}
