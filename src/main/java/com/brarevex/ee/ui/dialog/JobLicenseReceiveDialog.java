/*
 * Shows a work licence handed over to the receiver: the sender's name, note and signature image,
 * plus a note field and the receiver's signature. The signature starts from a value saved under
 * the "psd" preference and can be redrawn through BottomSignDialog. The drawn file is uploaded
 * with QiNiuUploadUtil while a LoadingDialog shows, and the returned key becomes mSignUrl. OK and
 * Cancel both submit through receive, with codes 1 and 99, and each needs a note and a signature;
 * close just dismisses. Views are set up in onCreate, and mContext must be an Activity because
 * every Glide load casts it.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.yingDe.JobLicenseTransBean;
import com.brarevex.ee.ui.widget.roundedimageview.CustomShapeImageView;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.QiNiuUploadUtil;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;
import com.qiniu.android.http.ResponseInfo;

import java.io.File;

import org.json.JSONObject;

public class JobLicenseReceiveDialog extends Dialog implements View.OnClickListener {

    private OnClickOkListener mListener;
    private final Context mContext;

    @ViewInject(id = R.id.tv_transfer_people)
    TextView tv_transfer_people;

    @ViewInject(id = R.id.tv_transfer_desc)
    TextView tv_transfer_desc;

    @ViewInject(id = R.id.et_desc)
    EditText et_desc;

    @ViewInject(id = R.id.iv_transfer_sign, needClick = true)
    CustomShapeImageView iv_transfer_sign;

    @ViewInject(id = R.id.tv_sign, needClick = true)
    TextView tv_sign;

    @ViewInject(id = R.id.csi, needClick = true)
    CustomShapeImageView csi;

    @ViewInject(id = R.id.iv_close, needClick = true)
    ImageView iv_close;

    @ViewInject(id = R.id.tv_cancel, needClick = true)
    TextView tv_cancel;

    @ViewInject(id = R.id.tv_ok, needClick = true)
    TextView tv_ok;

    private JobLicenseTransBean bean;
    private LoadingDialog loadingDialog;

    private int receiveId;
    private String receiveName;

    private String mSignUrl;

    public JobLicenseReceiveDialog(@NonNull Context context, JobLicenseTransBean bean, OnClickOkListener listener) {
        super(context, R.style.dialog);
        this.mContext = context;
        this.bean = bean;
        this.mListener = listener;
    }

    /**
     * loadingDialog is created in onCreate. This path is reached only from a signature tap, so it
     * exists by the time it is shown.
     */
    private void uploadSignFile(File file) {
        loadingDialog.show();
        upLoadImg(file.getPath());
    }

    private void onSignUploaded(String key, ResponseInfo info, JSONObject res) {
        loadingDialog.dismiss();
        // A missing key, null info or a failed response keeps the earlier signature. On success
        // the upload key itself becomes the sign url and is shown in csi.
        if (TextUtils.isEmpty(key) || info == null || !info.isOK()) {
            DebugUtil.toast("网络异常~");
            return;
        }
        tv_sign.setText("修改签字");
        mSignUrl = key;
        GlideUtil.loadPic((Activity) mContext, key, -1, csi);

    }

    private void goSign() {
        // The signing pad returns a File. The preview and mSignUrl change only after the upload
        // reports success.
        new BottomSignDialog.Builder(mContext).setConfirmStr("确认签名").setOnDialogClickListener(file -> {
            uploadSignFile(file);
        }).build().show();
    }

    private void initView() {
        setCanceledOnTouchOutside(false);
        Window dialogWindow = this.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.CENTER);
            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        tv_transfer_people.setText(bean.transOutName);
        tv_transfer_desc.setText(StringUtil.empty(bean.transOutDesc));
        GlideUtil.loadPic((Activity) mContext, bean.transOutSign, -1, iv_transfer_sign);
        // A signature saved under "psd" is used as the default, so the receiver can submit without
        // signing again. With none saved, the label prompts the user to sign.
        String psd = SPUtil.getString("psd");
        mSignUrl = psd;
        if (TextUtils.isEmpty(psd)) {
            tv_sign.setText("点击签字");
        } else {
            tv_sign.setText("修改签字");
            GlideUtil.loadPic((Activity) mContext, mSignUrl, -1, csi);
        }
    }


    /**
     * isReceive is passed through unchanged: 1 from OK and 99 from Cancel. Both need a trimmed,
     * non-empty note and a sign url, so declining also requires them.
     */
    private void receive(int isReceive) {
        String desc = et_desc.getText().toString().trim();
        if (TextUtils.isEmpty(desc)) {
            DebugUtil.toast("请输入接收描述");
            return;
        }
        if (TextUtils.isEmpty(this.mSignUrl)) {
            DebugUtil.toast("请签字");
            return;
        }
        if (mListener != null) {
            mListener.onCommitClick(isReceive, desc, this.mSignUrl);
        }
        dismiss();
    }

    private void upLoadImg(String path) {
        // Uploads under the "hycg/" prefix. The result arrives in the callback, and onSignUploaded
        // first hides the loading dialog whether the upload succeeded or failed.
        QiNiuUploadUtil.upLoadImg(path, "hycg/",
                true, (key, responseInfo, jsonObject) -> {
                    onSignUploaded(key, responseInfo, jsonObject);
                }, null);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_ok:
                receive(1);
                break;
            case R.id.tv_cancel:
                receive(99);
                break;
            // A tap on the sender's signature is caught here and does nothing.
            case R.id.iv_transfer_sign:
                break;
            case R.id.csi:
            case R.id.tv_sign:
                goSign();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.dialog_job_license_receive, null);
        setContentView(rootView);
        // Views must be injected before initView, which fills them from the bean.
        ViewInjectUtil.initNotInActivity(this, rootView);
        loadingDialog = new LoadingDialog(mContext, -1, null);
        initView();
    }

    public interface OnClickOkListener {

        void onCancel();

        void onCommitClick(int isReceive, String receiveDesc, String signUrl);

    }
}
