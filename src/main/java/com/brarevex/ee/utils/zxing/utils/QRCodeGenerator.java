package com.brarevex.ee.utils.zxing.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.EnumMap;
import java.util.Map;

/**
 * Builds QR code bitmaps (black modules on white).
 */
public class QRCodeGenerator {

    /**
     * @param content      text to encode, e.g. a URL
     * @param width        bitmap width in pixels
     * @param height       bitmap height in pixels
     * @param characterSet character set of the content, e.g. "UTF-8"
     * @throws UnsupportedEncodingException (an IOException) when the character set is unknown
     */
    public static Bitmap generateQRCode(String content, int width, int height, String characterSet) throws WriterException, IOException {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        if (!TextUtils.isEmpty(characterSet)) {
            if (!Charset.isSupported(characterSet)) {
                throw new UnsupportedEncodingException(characterSet);
            }
            hints.put(EncodeHintType.CHARACTER_SET, characterSet);
        }
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            int offset = y * w;
            for (int x = 0; x < w; x++) {
                pixels[offset + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }
}
