/*
 * Dialog that collects a signature and attached images and passes the signature key and image list
 * to OnDialogClickListener.onCommitClick. As in the receive-error dialog, views exist only after
 * onCreate. A saved signature read from SPUtil under "psd" is shown at once. Otherwise the user
 * signs in BottomSignDialog, the file is uploaded through QiNiuUploadUtil, and the returned key
 * replaces mSignUrl. Commit requires a non-empty mSignUrl, and the host fills media slots through
 * localChoose and setImgVideoLayoutData.
 */
package com.brarevex.ee.ui.dialog;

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
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.ui.widget.roundedimageview.CustomShapeImageView;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.JudgeNetUtil;
import com.brarevex.ee.utils.QiNiuUploadUtil;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;
import com.qiniu.android.http.ResponseInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ThreeIllegalReceiveOkDialog extends Dialog implements View.OnClickListener{

    private final Context mContext;
    private final Activity mActivity;

    @ViewInject(id = R.id.tv_cancel, needClick = true)
    TextView tv_cancel;
    @ViewInject(id = R.id.tv_ok, needClick = true)
    TextView tv_ok;

    @ViewInject(id = R.id.ivl)
    ImgVideoLayout ivl;

    @ViewInject(id = R.id.csiv, needClick = true)
    CustomShapeImageView csiv;
    @ViewInject(id = R.id.tv_sign, needClick = true)
    TextView tv_sign;

    private final ArrayList<String> mImgList;
    /**
     * Empty means there is no signature yet, which blocks OK. After an upload it holds the key
     * returned by the upload, not the local file path.
     */
    private String mSignUrl;

    public ThreeIllegalReceiveOkDialog(@NonNull Context context, Activity activity) {
        super(context, R.style.dialog);

        this.mContext = context;
        this.mActivity = activity;
        mImgList = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_three_illegal_receiv_ok, null);
        setContentView(view);
        ViewInjectUtil.initNotInActivity(this, view);
        initView();
    }

    private void initView(){
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // The label switches between the prompt text and the edit text depending on whether a
        // stored value exists.
        mSignUrl = SPUtil.getString("psd");
        if (TextUtils.isEmpty(mSignUrl)) {
            tv_sign.setText("点击签字");
        } else {
            tv_sign.setText("修改签字");
            // The cast requires mContext itself to be an Activity; the separate mActivity argument
            // is not used here.
            GlideUtil.loadPic((Activity) mContext, mSignUrl, -1, csiv);
        }

        ivl.setLocalPickWithUrls(mActivity, 200, mImgList, mImgList, position -> notifyLocalChoose(position),
                url -> notifyShowGallery(url));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_ok:
                if (TextUtils.isEmpty(mSignUrl)) {
                    DebugUtil.toast("请添加签字");
                    return;
                }
                if(CollectionUtil.notEmpty(mImgList)){
                    mImgList.clear();
                }
                mImgList.addAll(ivl.getLocalUpList());
                if(mOnDialogClickListener != null) {
                    mOnDialogClickListener.onCommitClick(mSignUrl, mImgList);
                }
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            // Both the image and the label open the signing sheet.
            case R.id.csiv:
            case R.id.tv_sign:
                goSign();
                break;
            default:
                break;
        }
    }

    private void goSign(){
        new BottomSignDialog.Builder(mContext).setConfirmStr("确认签名").setOnDialogClickListener(file -> onSignFileChosen(file)).build().show();
    }

    private void onSignFileChosen(File file){
        // Uploads the signed file's path; nothing on screen changes until the upload callback
        // runs.
        upLoadImg(file.getPath());
    }

    private void upLoadImg(String path){
        // Uploads under the "hycg/" key prefix, and the result arrives in onUploadResult.
        QiNiuUploadUtil.upLoadImg(path, "hycg/", true,
                (key, info, res) -> onUploadResult(key, info, res), null);
    }

    private void onUploadResult(String key, ResponseInfo info, JSONObject response){
        // Success needs a non-empty key and a non-null info whose isOK() is true. Any other result
        // keeps the previous signature and shows a toast.
        boolean isOk = !TextUtils.isEmpty(key) && info != null && info.isOK();
        if(isOk){
            // The stored preference is not updated here, so the new key lives in this dialog
            // instance and reaches the host only through onCommitClick.
            mSignUrl = key;
            tv_sign.setText("修改签字");
            GlideUtil.loadPic((Activity) mContext, mSignUrl, -1, csiv);
        }else{
            DebugUtil.toast("网络异常~");
        }
    }

    /**
     * Same rule as in the receive-error dialog: only the first path is used, and it is applied
     * only when a network is present or the layout is in offline mode.
     */
    public void setImgVideoLayoutData(int index, List<String> list, boolean isPic) {
        if(CollectionUtil.notEmpty(list)){
            String path = list.get(0);
            if(JudgeNetUtil.hasNetWithWiFiOr4G(mContext) || ivl.isOffLineModel()){
                ivl.setLocalImgByIndex(index, path, isPic);
            }else{
                DebugUtil.toast("请检查网络~");
            }
        }
    }

    private void notifyLocalChoose(int index) {
        if (mOnDialogClickListener != null) {
            mOnDialogClickListener.localChoose(index);
        }
    }

    private void notifyShowGallery(String url) {
        if (mOnDialogClickListener != null) {
            mOnDialogClickListener.showGallery(url);
        }
    }

    public interface OnDialogClickListener{
        void onCommitClick(String url, ArrayList<String> list);
        void localChoose(int index);
        void showGallery(String url);
    }

    /**
     * May be null; each notify helper and the OK branch check it before calling.
     */
    private ThreeIllegalReceiveOkDialog.OnDialogClickListener mOnDialogClickListener;
    public void setOnDialogClickListener(ThreeIllegalReceiveOkDialog.OnDialogClickListener onDialogClickListener){
        this.mOnDialogClickListener = onDialogClickListener;
    }
}
