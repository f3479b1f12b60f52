/*
 * Shows who interrupted or recycled a job ticket, when and why, with their recorded signature, and
 * asks the current user to sign before restarting. The process code picks the label set and the
 * ProcessModifyRequest supplies the recorded values. The signing path fills mSignUrl, either from
 * the stored signature when isMe is 0 or from BottomSignDialog followed by an upload. Confirm
 * passes only the signature key to the listener. An upload needs onCreate to have run, because
 * onCreate creates the loading dialog.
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
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.ProcessModifyRequest;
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

public class JobTicketRestartDialog extends Dialog implements View.OnClickListener{

    @ViewInject(id = R.id.tv_time)
    TextView tv_time;
    @ViewInject(id = R.id.tv_name)
    TextView tv_name;
    @ViewInject(id = R.id.csi_sign)
    CustomShapeImageView csi_sign;
    @ViewInject(id = R.id.tv_reason)
    TextView tv_reason;
    @ViewInject(id = R.id.tv_state)
    TextView tv_state;
    @ViewInject(id = R.id.tv_cancel,needClick = true)
    TextView tv_cancel;
    @ViewInject(id = R.id.tv_ok,needClick = true)
    TextView tv_ok;
    @ViewInject(id = R.id.csi, needClick = true)
    CustomShapeImageView csi;
    @ViewInject(id = R.id.tv_sign, needClick = true)
    TextView tv_sign;
    @ViewInject(id = R.id.tv_title_time)
    TextView tv_title_time;
    @ViewInject(id = R.id.tv_title_name)
    TextView tv_title_name;
    @ViewInject(id = R.id.tv_title_reason)
    TextView tv_title_reason;
    @ViewInject(id = R.id.tv_title_csi_sign)
    TextView tv_title_csi_sign;

    /**
     * Must be an Activity, because the GlideUtil.loadPic calls cast it to one.
     */
    private final Context mContext;
    private final int mProcess;
    /**
     * May be null. In that case the recorded name, time, reason and signature are left as the
     * layout has them.
     */
    private final ProcessModifyRequest mBreakReason;
    private String mSignUrl;
    private OnDialogClickListener mOnDialogClickListener;
    private int isMe; //0登录人
    private LoadingDialog loadingDialog;

    public JobTicketRestartDialog(@NonNull Context context, int process, ProcessModifyRequest breakReason, int isMe){
        super(context, R.style.dialog);
        this.mContext = context;
        this.mProcess = process;
        this.mBreakReason = breakReason;
        this.isMe = isMe;
    }

    /**
     * BottomSignDialog calls this with the signed file, and the loading dialog stays up until
     * onUploadResult.
     */
    private void uploadSign(File file){
        loadingDialog.show();
        String path = file.getPath();
        upLoadImg(path);
    }

    private void onUploadResult(String key, ResponseInfo info, JSONObject response) {
        loadingDialog.dismiss();
        // On any failure the earlier signature and its label are kept.
        if(TextUtils.isEmpty(key) || info==null || !info.isOK()){
            DebugUtil.toast("网络异常~");
            return;
        }
        tv_sign.setText("修改签字");
        mSignUrl = key;
        GlideUtil.loadPic((Activity) mContext, key, -1, csi);
    }

    private void upLoadImg(String filUrl){
        // The upload result returns through the callback to onUploadResult.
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
                // The signature is the only input checked here, since this dialog asks for no
                // reason.
                if(TextUtils.isEmpty(mSignUrl)){
                    DebugUtil.toast("请签字");
                    return;
                }
                if(mOnDialogClickListener != null){
                    mOnDialogClickListener.onCommitClick(mSignUrl);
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_job_ticket_restart, null);
        setContentView(view);
        // The injected fields are used in initView and initData, so binding must come before both.
        ViewInjectUtil.initNotInActivity(this, view);
        loadingDialog = new LoadingDialog(mContext,-1,null);
        initView();
    }

    private void initView() {
        setCanceledOnTouchOutside(false);
        //给Dialog设置宽度
        Window window = this.getWindow();
        if (null != window) {
            window.setGravity(Gravity.CENTER);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // For any other isMe value the user has to sign through goSign before confirming.
        if(isMe == 0){
            mSignUrl = SPUtil.getString("psd");
        }
        if(TextUtils.isEmpty(mSignUrl)){
            tv_sign.setText("点击签字");
        }else{
            tv_sign.setText("修改签字");
            GlideUtil.loadPic((Activity)mContext, mSignUrl, -1, csi);
        }
        // A "face_state" of 0 shows the plain label and anything else shows the face-recognition
        // label. The click handling is the same either way.
        int state = SPUtil.getInt("face_state");
        tv_ok.setText(state == 0 ? "确定" : "人脸识别提交");
        initData();
    }

    private void initData() {
        // -1 selects the interruption labels and -2 the recycle labels. Any other value leaves the
        // labels from the layout.
        if(mProcess == -1){
            tv_state.setText("中断");
            tv_title_name.setText("中断人：");
            tv_title_time.setText("中断时间：");
            tv_title_reason.setText("中断原因：");
            tv_title_csi_sign.setText("中断人签字：");
        }else if(mProcess == -2){
            tv_state.setText("回收");
            tv_title_name.setText("回收人：");
            tv_title_time.setText("回收时间：");
            tv_title_reason.setText("回收原因：");
            tv_title_csi_sign.setText("回收人签字：");
        }
        if(mBreakReason != null){
            tv_name.setText(mBreakReason.getBreakUserName());
            tv_time.setText(mBreakReason.getBreakTime());
            tv_reason.setText(mBreakReason.getBreakReason());
            // The recorded signature goes into csi_sign, separate from csi, which shows the
            // current user's own signature.
            GlideUtil.loadPic((Activity)mContext, mBreakReason.getBreakSign(), -1, csi_sign);
        }
    }

    public void setOnDialogClickListener(OnDialogClickListener listener){
        this.mOnDialogClickListener = listener;
    }

    /**
     * Receives only the signature key, either uploaded or stored.
     */
    public interface OnDialogClickListener{
        void onCommitClick(String signUrl);
    }
}
