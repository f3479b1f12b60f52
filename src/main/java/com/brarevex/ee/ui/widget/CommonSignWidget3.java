/*
 * A vertical signature field, inflated from widget_common_sign3, whose config can also remove the
 * title's compound drawables. A tap on the image or the label opens BottomSignDialog while signing
 * is enabled. The signed file's path is passed to the listener and then uploaded with
 * QiNiuUploadUtil. A successful result loads the returned key into the image and switches the
 * label to the modify text. A failure is reported with a debug toast of the serialized
 * ResponseInfo.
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

public class CommonSignWidget3 extends LinearLayout implements View.OnClickListener {
    private final Context mContext;

    private TextView mTitle1TextView, mTitle2TextView;
    private CustomShapeImageView mCustomShapeImageView;
    private TextView mSignTextView;
    private OnCommonSignWidgetListener mOnCommonSignWidgetListener;
    private boolean mIsChangeSign; // 是否换过签名
    /**
     * Defaults to true; onClick opens the dialog only while it stays true.
     */
    private boolean mCanSign = true;

    public CommonSignWidget3(Context context) {
        this(context, null);
    }

    @Override
    public void onClick(View v) {
        if(mCanSign){
            goSign();
        }
    }

    public CommonSignWidget3(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflating into this as root is what makes the findViewById calls in initWidget succeed, so
     * inflate must come first.
     */
    public CommonSignWidget3(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        LayoutInflater.from(mContext).inflate(R.layout.widget_common_sign3, this);
        setOrientation(VERTICAL);
        initWidget();
    }

    private void initWidget() {
        mTitle1TextView = findViewById(R.id.common_sign_title_1);
        mTitle2TextView = findViewById(R.id.common_sign_title_2);
        mCustomShapeImageView = findViewById(R.id.common_sign_csi);
        mSignTextView = findViewById(R.id.common_sign_txt);

        mCustomShapeImageView.setOnClickListener(this);
        mSignTextView.setOnClickListener(this);
        mSignTextView.setText("点击签字");
    }

    /**
     * The image stays visible and clickable when signing is turned off; the flag alone stops the
     * dialog.
     */
    public void setCanSign(boolean clickEnable){
        mCanSign = clickEnable;
        mSignTextView.setVisibility(clickEnable ? VISIBLE : GONE);
    }

    /**
     * Requires an Activity context because of the cast; an empty URL only restores the tap-to-sign
     * label.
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
     * config must be non-null. An empty title becomes the default sign text, and hasSplit chooses
     * which title view shows it.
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
        // When hasRed is false, both title views lose their compound drawables. When it is true,
        // nothing is changed, so drawables removed by an earlier call are not restored.
        if(!config.hasRed){
            mTitle1TextView.setCompoundDrawables(null, null, null, null);
            mTitle2TextView.setCompoundDrawables(null, null, null, null);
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
     * The path reaches the listener before the upload begins, whatever the upload's outcome.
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
        // For example, info.isOK() true but an empty key gives isOk false and takes the toast
        // branch.
        boolean isOk = !TextUtils.isEmpty(key) && info != null && info.isOK();
        if (mOnCommonSignWidgetListener != null) {
            mOnCommonSignWidgetListener.onUploadSignReturn(isOk, key);
        }
        if (isOk) {
            // Once the flag is set, later successful uploads skip the label and only reload the
            // image.
            if(!mIsChangeSign){
                mIsChangeSign = true;
                mSignTextView.setText("修改签名");
            }
            GlideUtil.loadPic((Activity) mContext, key, -1, mCustomShapeImageView);
        } else {
            // No exception handling surrounds this method, so a listener exception reaches the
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
        private final boolean hasRed;

        public WidgetConfig(boolean hasSplit, boolean hasRed, String title, String signUrl) {
            this.title = title;
            this.hasSplit = hasSplit;
            this.signUrl = signUrl;
            this.hasRed = hasRed;
        }

        public String getSignUrl() {
            return signUrl;
        }

        public String getTitle() {
            return title;
        }

        public boolean isHasRed() {
            return hasRed;
        }

        public boolean isHasSplit() {
            return hasSplit;
        }
    }
}
