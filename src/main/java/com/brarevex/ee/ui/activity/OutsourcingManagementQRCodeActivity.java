/*
 * Fetches a QR code image for the logged-in user and shows it, then lets the user save it to the
 * photo gallery or share it to WeChat. The image URL comes from an Rx Single request built from
 * the user's enterprise id, user id and user name, and Glide loads it into mIvQRCode. Saving and
 * sharing both work from a bitmap drawn from that ImageView, not from the downloaded file. They
 * show a toast and stop if the view has no size yet.
 */
package com.brarevex.ee.ui.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.OutsourcingManagementCode;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import io.reactivex.SingleObserver;

import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class OutsourcingManagementQRCodeActivity extends BaseActivity {
    private ImageView mIvQRCode;
    private ImageView mIvDownImage;
    private ImageView mIvShareImage;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_outsourcing_management_q_r_code;
    }

    @Override
    public void init() {
    }

    @Override
    public void initView() {
        mIvQRCode = (ImageView) findViewById(R.id.ivQRCode);
        mIvDownImage = (ImageView) findViewById(R.id.ivDownImage);
        mIvShareImage = (ImageView) findViewById(R.id.ivShareImage);
        setTitleStr("信息登记二维码");
        // The request starts as soon as the views are found, so the image may still be loading
        // when the user taps save or share.
        getListsData();
        mIvDownImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savePictureToGallery();
            }
        });

        mIvShareImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share button calls savePictureAndShare with true, which shares. The download
                // button bypasses that method and saves directly.
                savePictureAndShare(true);
            }
        });
    }

    private void getListsData() {
        // The fields are read straight off the stored login record, so a logged-in user must exist
        // before this screen opens.
        LoginRecord.object userInfo = LoginUtil.getUserInfo();
        HttpUtil.getInstance().getOutsourcingManagementCode(userInfo.enterpriseId, userInfo.id, userInfo.userName)
                .compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<OutsourcingManagementCode>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
            }

            @Override
            public void onSuccess(OutsourcingManagementCode result) {
                // Only code 1 loads the image. Other codes leave the view without a code and tell
                // the user nothing.
                if (result != null && result.getCode() == 1) {
                    GlideUtil.loadPic(OutsourcingManagementQRCodeActivity.this,
                            result.getObject(), 0, mIvQRCode);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Request errors show a toast and leave the QR view empty.
                e.printStackTrace();
                DebugUtil.toast("获取二维码失败");
            }
        });
    }

    /**
     * 获取二维码图片的Bitmap
     */
    private Bitmap getQRCodeBitmap() {
        // Before layout the view has no size, and createBitmap throws on a zero dimension. So null
        // is returned, and each caller then shows its not-loaded toast.
        if (mIvQRCode.getWidth() == 0 || mIvQRCode.getHeight() == 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(mIvQRCode.getWidth(), mIvQRCode.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Draws the view as it appears on screen, with its background, padding and scale type
        // applied. The result has the view's pixel size, not the source image's.
        mIvQRCode.draw(canvas);
        return bitmap;
    }

    /**
     * 分享到微信或保存到手机相册
     *
     * @param isShareToWeixin true: 分享到微信，false: 只保存到手机
     */
    private void savePictureAndShare(boolean isShareToWeixin) {
        Bitmap bitmap = getQRCodeBitmap();
        if (bitmap == null) {
            DebugUtil.toast("二维码未加载");
            return;
        }
        if (isShareToWeixin) {
            // 分享到微信
            Bitmap thumbBitmap = ThumbnailUtils.extractThumbnail(bitmap, 300, 300);
            UMImage umImage = new UMImage(this, thumbBitmap);
            umImage.setThumb(new UMImage(this, thumbBitmap));
            new ShareAction(this)
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .withMedia(umImage)
                    .share();
        } else {
            // 只保存到相册
            savePictureToGallery();
        }
    }

    /**
     * 保存图片到手机相册
     */
    private void savePictureToGallery() {
        Bitmap bitmap = getQRCodeBitmap();
        if (bitmap == null) {
            DebugUtil.toast("二维码未加载");
            return;
        }

        // The file is named by the current time down to the second, so two saves within the same
        // second ask for the same display name.
        String fileName = "QRCode_" + new SimpleDateFormat("yyyyMMddHHmmss",
                Locale.getDefault()).format(new Date()) + ".jpg";

        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");

        // 兼容Android 10及以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        } else {
            values.put(MediaStore.Images.Media.DATA, Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES) + "/" + fileName);
        }

        // insert creates the gallery entry first. The JPEG bytes are then written into it through
        // the returned content URI.
        Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try {
            if (uri == null) {
                DebugUtil.toast("保存失败");
                return;
            }
            // try-with-resources closes the stream even when writing fails. Any exception,
            // including one from opening or closing, is caught below and its message shown in the
            // toast.
            try (OutputStream os = getContentResolver().openOutputStream(uri)) {
                if (os == null) {
                    DebugUtil.toast("保存失败");
                    return;
                }
                // Quality 100 is the highest JPEG setting. JPEG keeps no alpha channel from the
                // ARGB capture.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
                os.flush();
                DebugUtil.toast("图片已保存到相册");
            }
        } catch (Exception e) {
            e.printStackTrace();
            DebugUtil.toast("保存失败：" + e.getMessage());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
