/*
 * Reads the picture saved under the "bdTranslate" preference, drops a data-URI prefix if there is
 * one, decodes the Base64 text into a Bitmap and shows it in the zoomable photo_view. An empty
 * preference, Base64 that fails to decode, or bytes that are not an image each end in a toast and
 * leave the view empty.
 */
package com.brarevex.ee.bdTranslate;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import uk.co.senab.photoview.PhotoView;
import com.brarevex.ee.R;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

/**
 * Shows the translated screenshot: the Base64 picture the translation returned, stored under the
 * "bdTranslate" preference, zoomable.
 */
public class BdPhotoViewActivity extends BaseActivity {

    /**
     * Bound from R.id.photo_view through ViewInject; initView dereferences it, so it must be bound
     * before initView runs.
     */
    @ViewInject(id = R.id.photo_view)
    private PhotoView photo_view;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_bd_photo_view;
    }

    @Override
    public void initView() {
        setTitleStr("翻译结果");
        String pasteImg = SPUtil.getString("bdTranslate");
        if (TextUtils.isEmpty(pasteImg)) {
            DebugUtil.toast("暂无翻译结果");
            return;
        }
        // A data-URI prefix, when present, is not part of the Base64 text.
        int comma = pasteImg.indexOf(',');
        // For "data:image/png;base64,AAAA" the comma is at index 21, so decoding starts at index
        // 22. Text that starts with "data:" but has no comma is decoded whole.
        if (pasteImg.startsWith("data:") && comma > 0) {
            pasteImg = pasteImg.substring(comma + 1);
        }
        try {
            // Malformed Base64 throws IllegalArgumentException, which the catch below turns into
            // the same toast.
            byte[] bytes = Base64.decode(pasteImg, Base64.DEFAULT);
            // Returns null rather than throwing when the bytes are not a known image format.
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (bitmap != null) {
                photo_view.setImageBitmap(bitmap);
            } else {
                DebugUtil.toast("图片解析失败");
            }
        } catch (IllegalArgumentException e) {
            DebugUtil.toast("图片解析失败");
        }
    }
}
