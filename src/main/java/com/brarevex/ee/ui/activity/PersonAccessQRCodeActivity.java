/*
 * Shows an exam QR code decoded from a Base64 string kept in SPUtil under "qrBase64". It offers
 * two actions on the area around it. The download icon renders ll_image into a bitmap and writes
 * it to the shared Pictures collection through MediaStore. The share icon renders the same area
 * and sends it to WeChat with a 300×300 thumbnail through the Umeng ShareAction.
 */
package com.brarevex.ee.ui.activity;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brarevex.ee.R;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.BitmapSaveUtil;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PersonAccessQRCodeActivity extends BaseActivity {

    /**
     * The view whose drawn contents become the saved or shared image.
     */
    @ViewInject(id = R.id.ll_image)
    LinearLayout ll_image;
    private ImageView mIvQRCode, mIvDownImage, mIvShareImage;

    @Override
    public void init() {
    }

    /**
     * Returns null until the layout has been measured, because Bitmap.createBitmap throws on a
     * zero width or height; otherwise it draws the view into an ARGB_8888 bitmap of the same size.
     */
    private Bitmap getLayoutBitmap() {
        if (ll_image.getWidth() == 0 || ll_image.getHeight() == 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(ll_image.getWidth(), ll_image.getHeight(), Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
        ll_image.draw(canvas);
        return bitmap;
    }

    /**
     * With true, the snapshot is shared to WeChat; with false, the work goes to
     * savePictureToGallery, which takes its own snapshot.
     */
    private void savePictureAndShare(boolean saveAndShare) {
        Bitmap bitmap = getLayoutBitmap();
        if (bitmap == null) {
            DebugUtil.toast("图片未加载");
            return;
        }
        if (saveAndShare) {
            // extractThumbnail center-crops and scales to 300×300 for the share preview, while the
            // full-size bitmap stays the shared image.
            Bitmap scaled = ThumbnailUtils.extractThumbnail(bitmap, 300, 300);
            UMImage image = new UMImage(this, bitmap);
            UMImage thumb = new UMImage(this, scaled);
            image.setThumb(thumb);
            new ShareAction(this)
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .withMedia(image)
                    .share();
        } else {
            savePictureToGallery();
        }
    }

    private void savePictureToGallery() {
        Bitmap bitmap = getLayoutBitmap();
        if (bitmap == null) {
            DebugUtil.toast("图片未加载");
            return;
        }

        // The name carries a timestamp to the second, for example QRCode_ followed by 14 digits
        // and .jpg.
        String fileName = "QRCode_" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date()) + ".jpg";
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        // On Android 10 and later, RELATIVE_PATH puts the file under Pictures through scoped
        // storage; older versions get an absolute path in the public Pictures directory through
        // DATA.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        } else {
            values.put(MediaStore.MediaColumns.DATA, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/" + fileName);
        }

        // insert returns null when MediaStore cannot create the entry, so nothing is written.
        Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            DebugUtil.toast("保存失败");
            return;
        }
        // try-with-resources closes the stream on both success and exception; the JPEG is written
        // at quality 100.
        try (OutputStream outputStream = getContentResolver().openOutputStream(uri)) {
            if (outputStream == null) {
                DebugUtil.toast("保存失败");
                return;
            }
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            DebugUtil.toast("图片已保存到相册");
        } catch (Exception e) {
            e.printStackTrace();
            DebugUtil.toast("保存失败：" + e.getMessage());
        }
    }

    @Override
    public void initView() {
        mIvQRCode = (ImageView) findViewById(R.id.ivQRCode);
        mIvDownImage = (ImageView) findViewById(R.id.ivDownImage);
        mIvShareImage = (ImageView) findViewById(R.id.ivShareImage);

        setTitleStr("考试二维码");
        // The Base64 string must have been stored under this key before this screen opens, because
        // nothing else here fills the image.
        String qrBase64 = SPUtil.getString("qrBase64");
        Bitmap qrBitmap = BitmapSaveUtil.base64ToBitmap(qrBase64);
        mIvQRCode.setImageBitmap(qrBitmap);

        mIvDownImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savePictureToGallery();
            }
        });

        mIvShareImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savePictureAndShare(true);
            }
        });
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_person_access_q_r_code;
    }
}
