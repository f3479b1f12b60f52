/*
 * Grabs one frame from a local or network video and turns it into a thumbnail sized by the
 * MediaStore kind. MINI_KIND caps the longer side at 512 px, MICRO_KIND crops to 96 by 96, and any
 * other kind returns the frame at full size. A failed read returns null.
 */
package com.brarevex.ee.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import java.util.Hashtable;

public class VideoUtil {

    /**
     * 参照MediaStore.Images.Thumbnails类中的常量
     * 实现缩略图显示
     */
    public static Bitmap createVideoThumbnail(String videoPath, int kind) {
        Bitmap bitmap = null;
        // 获取视频的缩略图
        // MINI_KIND: 最长边不超过512，MICRO_KIND: 96 x 96
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // 网络地址需要带请求头的数据源
            if (videoPath.startsWith("http://") || videoPath.startsWith("https://")
                    || videoPath.startsWith("widevine://"))
                retriever.setDataSource(videoPath, new Hashtable<>());
            else
                retriever.setDataSource(videoPath);
            // A negative time lets the retriever return whatever frame it considers
            // representative.
            bitmap = retriever.getFrameAtTime(-1);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        } catch (RuntimeException ex) {
            ex.printStackTrace();
        } finally {
            try {
                // Release runs even after a failure so the retriever's native resources are freed;
                // errors here are only logged.
                retriever.release();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        if (bitmap == null)
            return null;

        if (kind == MediaStore.Images.Thumbnails.MINI_KIND) {
            // 获取视频的宽和高
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();

            // 按比例缩小图片
            int thumbnailMaxSize = 512;
            int max = Math.max(width, height);
            if (max > thumbnailMaxSize) {
                // Scales both sides by the same factor to keep the aspect ratio: 1920x1080 gives
                // 512/1920, about 0.267, and a 512x288 result.
                float scale = (float) thumbnailMaxSize / max;
                int w = Math.round(scale * width);
                int h = Math.round(scale * height);
                bitmap = Bitmap.createScaledBitmap(bitmap, w, h, true);
            }
        } else if (kind == MediaStore.Images.Thumbnails.MICRO_KIND) {
            // 从中间截取96*96的大小，创建出缩略图
            bitmap = ThumbnailUtils.extractThumbnail(bitmap, 96, 96,
                    ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        }
        return bitmap;
    }
}
