/*
 * Collects a signature and hands its server-side key to a listener, either reusing a key stored in
 * preferences or uploading a freshly drawn one. The layout is set and the views are wired in
 * onCreate, so nothing is bound until the dialog is first shown. The listener must be set through
 * the Builder before showing, or OK does nothing. On OK a stored key is returned at once;
 * otherwise the drawn signature is saved and uploaded while a loading dialog shows, and the key
 * the upload returns is passed on.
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
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.brarevex.ee.R;
import com.brarevex.ee.utils.QiNiuUploadUtil;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.sigcap.SignatureInputView;
import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

public class ExaminationSignDialog extends Dialog implements View.OnClickListener{

    private final Context mContext;

    private LoadingDialog loadingDialog;

    private OnDialogClickListener mOnDialogClickListener;

    private SignatureInputView mSignatureInputView;

    /**
     * Key of the signature to reuse; empty means the pad must be drawn on. It is loaded from
     * preferences, blanked by the clear button and replaced by the uploaded key on success.
     */
    private String mLocalSign;

    public ExaminationSignDialog(Context context) {
        super(context, R.style.dialog);
        mContext = context;
    }

    /**
     * Runs from onCreate after setContentView, because the findViewById calls below need the
     * inflated layout.
     */
    private void initView() {
        loadingDialog = new LoadingDialog(mContext,-1,null);
        // 设置触摸屏幕的时候，Dialog不消失
        setCanceledOnTouchOutside(false);
        Window window = this.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.main_menu_animstyle);
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;//如果不设置，会按照view的大小显示
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }

        mSignatureInputView = findViewById(R.id.signature_pad);

        ImageView ivSig = findViewById(R.id.common_sign);
        // With a stored key, the saved image is loaded from a fixed CDN prefix plus that key and
        // the pad is hidden. Without one, only the pad shows.
        mLocalSign = SPUtil.getString("psd");
        if(TextUtils.isEmpty(mLocalSign)){
            ivSig.setVisibility(View.GONE);
            mSignatureInputView.setVisibility(View.VISIBLE);
        }else{
            ivSig.setVisibility(View.VISIBLE);
            mSignatureInputView.setVisibility(View.GONE);
            String url = "https://cdn.example/".concat(mLocalSign);
            Glide.with(mContext).load(url).into((ImageView) ivSig);
        }
        // With a stored key, clearing only hides its image and blanks mLocalSign, so the next OK
        // falls through to the pad check. With no stored key, it wipes the strokes already drawn
        // on the pad.
        findViewById(R.id.tv_clear).setOnClickListener(v -> {
            // 设置签名图标为不可见
            ivSig.setVisibility(View.GONE);
            mSignatureInputView.setVisibility(View.VISIBLE);
            if(TextUtils.isEmpty(mLocalSign)){
                mSignatureInputView.clear();
            }else{
                mLocalSign = "";
            }
        });

        findViewById(R.id.tv_ok).setOnClickListener(this);
    }

    private void setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        this.mOnDialogClickListener = onDialogClickListener;
    }

    /**
     * Uploads under the "hycg/" prefix. The callback always closes the loading dialog, but only a
     * non-empty key with an OK response confirms and dismisses; otherwise a toast appears and the
     * dialog stays open for another try.
     */
    private void upLoadImg(String path) {
        QiNiuUploadUtil.upLoadImg(path, "hycg/", true,
                (String s, ResponseInfo res, JSONObject response) -> {
                    loadingDialog.dismiss();
                    if(!TextUtils.isEmpty(s) && res != null && res.isOK()){
                        mLocalSign = s;
                        mOnDialogClickListener.onClickConfirm(s);
                        dismiss();
                    }else{
                        DebugUtil.toast("网络异常~");
                    }
                },
                null
        );
    }



    @Override
    public void onClick(View view) {
        // The order of checks matters. No listener means no action, a stored key wins over
        // anything drawn, and an empty pad is refused with a toast before any file is written.
        int id = view.getId();
        if (id == R.id.tv_ok) {
            if(mOnDialogClickListener == null){
                return;
            }
            if(!TextUtils.isEmpty(mLocalSign)){
                mOnDialogClickListener.onClickConfirm(mLocalSign);
                dismiss();
                return;
            }
            if (!mSignatureInputView.isSignatureInputAvailable()) {
                DebugUtil.toast("请签名！");
                return;
            }
            // If saving the bitmap or starting the upload throws, a toast is shown and the dialog
            // stays open, so the signature can be confirmed again.
            try {
                // 保存位图
                loadingDialog.show();
                upLoadImg(mSignatureInputView.saveSignature().getPath());
            } catch (Exception e) {
                loadingDialog.dismiss();
                e.printStackTrace();
                DebugUtil.toast("签名保存失败！");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.examination_sign_dialog);
        initView();
    }


    public interface OnDialogClickListener {
        void onClickConfirm(String serverPath);
    }

    /**
     * Creates the dialog and is the only route to setting its private listener.
     */
    public static class Builder {
        private final ExaminationSignDialog mDialog;

        public Builder(Context context) {
            mDialog = new ExaminationSignDialog(context);
        }

        public ExaminationSignDialog build() {
            return mDialog;
        }

        public Builder setOnDialogClickListener(OnDialogClickListener listener) {
            mDialog.setOnDialogClickListener(listener);
            return this;
        }
    }
}
