// Stand-in for SmartMediaPicker 1.1.x FileUtil (me.bzcoder.mediapicker.cameralibrary.util): save a bitmap as JPEG, delete a file.
package me.bzcoder.mediapicker.cameralibrary.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtil {

    /** Writes the bitmap as a JPEG into the app's folder {@code dir}; returns its path, or null when it cannot be written. */
    public static String saveBitmap(Context context, String dir, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        File folder = context.getExternalFilesDir(dir);
        if (folder == null) {
            folder = new File(context.getFilesDir(), dir);
        }
        if (!folder.exists() && !folder.mkdirs()) {
            return null;
        }
        File file = new File(folder, "picture_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean deleteFile(String path) {
        if (path == null || path.isEmpty()) {
            return false;
        }
        File file = new File(path);
        return file.exists() && file.isFile() && file.delete();
    }
}
