/*
 * A vertical signature field, inflated from widget_common_sign2, that collects a handwritten
 * signature and uploads it. A tap on the image or the label opens BottomSignDialog if mCanSign is
 * set. The chosen file's path goes to the listener, then to QiNiuUploadUtil. The upload result
 * decides whether the returned key is shown as the signature or a debug toast reports the
 * serialized ResponseInfo. setWidgetConfig and setEchoSign fill the title and show an existing
 * signature URL.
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
import com.brarevex.ee.ui.dialog.BottomSignDialog;
import com.brarevex.ee.ui.widget.roundedimageview.CustomShapeImageView;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.QiNiuUploadUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.qiniu.android.http.ResponseInfo;

import java.io.File;

import org.json.JSONObject;

public class CommonSignWidget2 extends LinearLayout implements View.OnClickListener {
    private final Context mContext;

    private TextView mTitle1TextView, mTitle2TextView;
    private CustomShapeImageView mCustomShapeImageView;
    private TextView mSignTextView;
    private OnCommonSignWidgetListener mOnCommonSignWidgetListener;
    private boolean mIsChangeSign; // 是否换过签名
    /**
     * Starts true; setCanSign is the only setter, and onClick ignores taps while it is false.
     */
    private boolean mCanSign = true;

    public CommonSignWidget2(Context context) {
        this(context, null);
    }

    @Override
    public void onClick(View v) {
        if(mCanSign){
            goSign();
        }
    }

    public CommonSignWidget2(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The layout is attached to this view during inflation, so the title, image and label views
     * exist before initWidget looks them up.
     */
    public CommonSignWidget2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        LayoutInflater.from(mContext).inflate(R.layout.widget_common_sign2, this);
        setOrientation(VERTICAL);
        initWidget();
    }

    private void initWidget() {
        mTitle1TextView = findViewById(R.id.common_sign_title_1);
        mTitle2TextView = findViewById(R.id.common_sign_title_2);
        mCustomShapeImageView = findViewById(R.id.common_sign_csi);
        mSignTextView = findViewById(R.id.common_sign_txt);

        // Both views share one click handler, so the image is a tap target as well as the label.
        mCustomShapeImageView.setOnClickListener(this);
        mSignTextView.setOnClickListener(this);
        mSignTextView.setText("点击签字");
    }

    /**
     * Only the label's visibility changes; the image keeps its listener, and the flag is what
     * blocks it.
     */
    public void setCanSign(boolean clickEnable){
        mCanSign = clickEnable;
        mSignTextView.setVisibility(clickEnable ? VISIBLE : GONE);
    }

    /**
     * A non-empty URL switches the label to the modify text and loads the image; the cast requires
     * an Activity context.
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
     * The config must be non-null. When hasSplit is true the text goes to the first title view,
     * otherwise to the second, and the unused one is set to GONE.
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
     * Reports the local path first, then uploads it, so the listener always learns of the file
     * even if the upload fails.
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
        // All three must hold: a non-empty key, a ResponseInfo, and info.isOK().
        boolean isOk = !TextUtils.isEmpty(key) && info != null && info.isOK();
        if (mOnCommonSignWidgetListener != null) {
            // The listener is told before the views change; on failure it still receives whatever
            // key came back, possibly null.
            mOnCommonSignWidgetListener.onUploadSignReturn(isOk, key);
        }
        if (isOk) {
            // The flag stays true once set, so the label is rewritten on the first success only.
            if(!mIsChangeSign){
                mIsChangeSign = true;
                mSignTextView.setText("修改签名");
            }
            GlideUtil.loadPic((Activity) mContext, key, -1, mCustomShapeImageView);
        } else {
            // Nothing here catches exceptions, so one thrown by the listener propagates into the
            // upload callback.
            DebugUtil.toast("错误信息：" + new Gson().toJson(info));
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
