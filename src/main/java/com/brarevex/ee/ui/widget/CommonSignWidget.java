/*
 * A vertical signature field with a title, a signature image and an action label. Tapping the
 * image or the label opens BottomSignDialog when signing is allowed. The file the dialog returns
 * is reported to the listener and uploaded through QiNiuUploadUtil. On success the returned key is
 * loaded into the image and the label changes to the modify-signature text. On failure the
 * serialized ResponseInfo is submitted through SubmitQiNiuMessagePresenter and shown in a debug
 * toast. Callers set the title and any existing signature with setWidgetConfig or setEchoSign.
 */
package com.brarevex.ee.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.presenter.SubmitQiNiuMessagePresenter;
import com.brarevex.ee.ui.dialog.BottomSignDialog;
import com.brarevex.ee.ui.widget.roundedimageview.CustomShapeImageView;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.QiNiuUploadUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.qiniu.android.http.ResponseInfo;

import java.io.File;

import org.json.JSONObject;

public class CommonSignWidget extends LinearLayout implements View.OnClickListener {
    private final Context mContext;

    /**
     * Used only when an upload fails, to submit the ResponseInfo serialized as JSON.
     */
    private SubmitQiNiuMessagePresenter qiNiuPresenter;
    private TextView mTitle1TextView, mTitle2TextView;
    private CustomShapeImageView mCustomShapeImageView;
    private TextView mSignTextView;
    private OnCommonSignWidgetListener mOnCommonSignWidgetListener;
    private boolean mIsChangeSign; // 是否换过签名
    /**
     * Checked in onClick; it starts true, so a new widget opens the dialog until setCanSign(false)
     * is called.
     */
    private boolean mCanSign = true;

    public CommonSignWidget(Context context) {
        this(context, null);
    }

    public CommonSignWidget(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflating with this as root puts the layout's views directly inside this LinearLayout, so
     * initWidget, which finds them by id, has to run after the inflate.
     */
    public CommonSignWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        LayoutInflater.from(mContext).inflate(R.layout.widget_common_sign, this);
        setOrientation(VERTICAL);
        initWidget();
    }

    private void initWidget() {
        qiNiuPresenter = new SubmitQiNiuMessagePresenter();
        mTitle1TextView = findViewById(R.id.common_sign_title_1);
        mTitle2TextView = findViewById(R.id.common_sign_title_2);
        mCustomShapeImageView = findViewById(R.id.common_sign_csi);
        mSignTextView = findViewById(R.id.common_sign_txt);

        mCustomShapeImageView.setOnClickListener(this);
        mSignTextView.setOnClickListener(this);
        mSignTextView.setText("点击签字");
    }

    @Override
    public void onClick(View v) {
        if(mCanSign){
            goSign();
        }
    }

    /**
     * Hiding the label leaves the image visible and still receiving taps; those taps are dropped
     * by the mCanSign check in onClick.
     */
    public void setCanSign(boolean clickEnable){
        mCanSign = clickEnable;
        mSignTextView.setVisibility(clickEnable ? VISIBLE : GONE);
    }

    /**
     * The context must be an Activity because it is cast for GlideUtil. An empty or null URL only
     * resets the label and leaves any image already loaded.
     */
    public void setEchoSign(String signUrl) {
        if (!TextUtils.isEmpty(signUrl)) {
            mSignTextView.setText("修改签名");
            GlideUtil.loadPic((Activity) mContext, signUrl, -1, mCustomShapeImageView);
        } else {
            mSignTextView.setText("点击签字");
        }
    }

    public void setOnCommonSignWidgetListener(OnCommonSignWidgetListener l) {
        mOnCommonSignWidgetListener = l;
    }

    /**
     * config must not be null. hasSplit picks which of the two title views shows the text and
     * hides the other; an empty title falls back to the default sign text.
     */
    public void setWidgetConfig(WidgetConfig config) {
        // 标题
        String title = config.getTitle();
        if (TextUtils.isEmpty(title)) {
            title = "签字";
        }
        if (config.hasSplit) {
            mTitle1TextView.setText(title);
            mTitle1TextView.setVisibility(VISIBLE);
            mTitle2TextView.setVisibility(GONE);
        } else {
            mTitle2TextView.setText(title);
            mTitle1TextView.setVisibility(GONE);
            mTitle2TextView.setVisibility(VISIBLE);
        }
        // 签名回显
        String signUrl = config.getSignUrl();
        if (!TextUtils.isEmpty(signUrl)) {
            mSignTextView.setText("修改签名");
            GlideUtil.loadPic((Activity) mContext, signUrl, -1, mCustomShapeImageView);
        } else {
            mSignTextView.setText("点击签字");
        }
    }

    private void goSign() {
        // 弹出签字dialog
        new BottomSignDialog.Builder(mContext)
                .setConfirmStr("确认签名")
                .setOnDialogClickListener(this::handleSelectedSignFile)
                .build()
                .show();
    }

    /**
     * The listener gets the local path before the upload starts, so it sees the file even when the
     * upload fails.
     */
    private void handleSelectedSignFile(File file) {
        String path = file.getPath();
        if (mOnCommonSignWidgetListener != null) {
            mOnCommonSignWidgetListener.onOriginalSignFile(path);
        }
        // 上传签名
        upLoadImg(path);
    }

    private void upLoadImg(String path) {
        QiNiuUploadUtil.upLoadImg(path, "hycg/", true, (key, info, res) -> {
            onUploadSignResult(key, info, res);
        }, null);
    }

    private void onUploadSignResult(String key, ResponseInfo info, JSONObject res) {
        try {
            // Success needs a non-empty key, a non-null ResponseInfo and info.isOK(). For example,
            // an OK response with a null key still counts as a failure.
            boolean isOk = !TextUtils.isEmpty(key) && info != null && info.isOK();
            if (mOnCommonSignWidgetListener != null) {
                // Runs before any view change and on both outcomes; on failure the key may be
                // empty or null.
                mOnCommonSignWidgetListener.onUploadSignReturn(isOk, key);
            }
            if (isOk) {
                // mIsChangeSign is never cleared, so only the first successful upload rewrites the
                // label; later ones just reload the image from the new key.
                if(!mIsChangeSign){
                    mIsChangeSign = true;
                    mSignTextView.setText("修改签名");
                }
                GlideUtil.loadPic((Activity) mContext, key, -1, mCustomShapeImageView);
            } else {
                qiNiuPresenter.SubmitMessage(new Gson().toJson(info));
                DebugUtil.toast("错误信息：" + new Gson().toJson(info));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface OnCommonSignWidgetListener {
        void onOriginalSignFile(String imgPath);

        void onUploadSignReturn(boolean isSuccess, String imgUrl);
    }

    public static class WidgetConfig {
        private final String title;
        private final boolean hasSplit;
        private final String signUrl;

        public WidgetConfig(boolean hasSplit, String title, String signUrl) {
            this.title = title;
            this.hasSplit = hasSplit;
            this.signUrl = signUrl;
        }

        public String getSignUrl() {
            return signUrl;
        }

        public String getTitle() {
            return title;
        }

        public boolean isHasSplit() {
            return hasSplit;
        }
    }
}
