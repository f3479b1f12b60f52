/*
 * Shows an image decoded from a Base64 string stored in SPUtil under "alarmPicData" and lets the
 * user save it to the shared Pictures collection. A long press opens a confirm dialog, and its ok
 * button calls saveImageToGallery, which inserts a MediaStore entry and writes the bitmap into it
 * as JPEG. Each failing step shows a toast and stops.
 */
package com.brarevex.ee.ui.activity;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import uk.co.senab.photoview.PhotoView;
import com.brarevex.ee.R;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.utils.BitmapSaveUtil;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.io.File;
import java.io.OutputStream;
import java.util.UUID;

public class ShowPhotoActivity extends BaseActivity{

	@ViewInject(id=R.id.photo_view)
	private PhotoView photo_view;
	private Context mContext;
	private String base64;
    /**
     * Decoded once in init. Both save methods check it for null before using it.
     */
    private Bitmap bitmap;


	/**
	 * Asks for confirmation first; cancel does nothing.
	 */
	private void saveBitmap() {
        if (bitmap == null) {
            DebugUtil.toast("图片为空");
            return;
        }
		CommonDialog dialog = new CommonDialog(this, "提示", "是否保存图片",
                "确定","取消", new CommonDialog.OnOKCancelListener() {
			@Override
			public void ok() {
                saveImageToGallery();
			}

			@Override
			public void cancel() {
			}
		});
		dialog.show();
	}

    /**
     * 保存图片到相册
     */
    private void saveImageToGallery() {
        if (bitmap == null) {
            DebugUtil.toast("图片为空");
            return;
        }

        // 生成文件名
        String imageFileName = UUID.randomUUID() + "_" + System.currentTimeMillis() + ".jpg";

        // 准备图片信息
        ContentValues imageDetails;
        Uri imageUri;
        imageDetails = new ContentValues();
        imageDetails.put(MediaStore.MediaColumns.DISPLAY_NAME, imageFileName);
        imageDetails.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");

        // Android 10+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            imageDetails.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        } else {
            File imagePath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), imageFileName);
            imageDetails.put(MediaStore.Images.Media.DATA, imagePath.getAbsolutePath());
        }

        // 插入URI
        imageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageDetails);
        // insert returns null when the provider refuses the entry, and nothing is written then.
        if (imageUri == null) {
            DebugUtil.toast("保存失败");
            return;
        }

        // 写入图片数据
        try (OutputStream fos = getContentResolver().openOutputStream(imageUri)) {
            if (fos == null) {
                DebugUtil.toast("保存失败");
                return;
            }
            // 压缩图片并写入
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();

            DebugUtil.toast("图片已保存到相册");

        } catch (Exception e) {
            e.printStackTrace();
            DebugUtil.toast("保存失败：" + e.getMessage());
        }
    }

	@Override
	public void init() {
        mContext = this;
        setTitleStr("预览");
        base64 = SPUtil.getString("alarmPicData");
        // The text read from SPUtil goes through StringUtil.empty before decoding, and the result
        // is used for display and for saving.
        bitmap = BitmapSaveUtil.base64ToBitmap(StringUtil.empty(base64));
		photo_view.setImageBitmap(bitmap);

		photo_view.setOnLongClickListener(new View.OnLongClickListener() {

			@Override
			public boolean onLongClick(View v) {
				saveBitmap();
				// Returning false leaves the long press unconsumed by this listener.
				return false;
			}
		});
	}

	@Override
	public void setThemeAndLayoutId() {
		activity_theme = APP_THEME.WHITE_THEME;
		activity_layoutId = R.layout.show_photo_activity;

	}

}
