/*
 * Converts between Base64 text, bitmaps, byte arrays and files, and builds time-stamped folder and
 * picture names under saveBase. It also writes bitmaps to disk as JPEG and builds an image-crop
 * intent. saveImage writes into a hycg directory on external storage, shows a toast with the
 * outcome and asks the media scanner to index the new file. Most errors are caught, logged and
 * turned into null or a toast, but saveFile throws them to its caller.
 */
package com.brarevex.ee.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Base64;

import com.brarevex.ee.utils.debug.DebugUtil;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ImageUtil {
    public static final int PhotoResult = 3;

    //此处是文件保存的根路径(或者根路径下某几个文件夹名)
    public static String saveBase = "/sdcard/hycg/image/";

    /**
     * base64转为bitmap
     *
     * @param iconBase64
     * @return Bitmap
     */
    public static Bitmap base64ToBitmap(String iconBase64) {
        byte[] bitmapArray;
        // Android's Base64.decode throws IllegalArgumentException on bad padding, and
        // decodeByteArray returns null when the bytes are not a decodable image.
        bitmapArray = Base64.decode(iconBase64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
    }

    /**
     * bitmap转为base64
     *
     * @param bitmap
     * @return
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        String bas = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                // Encodes as JPEG at quality 100, which drops any alpha channel, and the DEFAULT
                // flag wraps the Base64 output with line breaks. A null bitmap gives null.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                baos.flush();
                baos.close();
                byte[] bitmapBytes = baos.toByteArray();
                bas = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bas;
    }

    /**
     * 字节流转为Base64字符串
     *
     * @param bytes
     * @return
     */
    public static String byte2Base64StringFun(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    /**
     * 把Base64字符串转为字节流
     *
     * @param base64Str
     * @return
     */
    public static byte[] base64String2ByteFun(String base64Str) {
        return Base64.decode(base64Str, Base64.DEFAULT);
    }

    /**
     * 文件转base64字符串
     *
     * @param filePath 文件路径
     * @return
     */
    public static String encodeBase64File(String filePath) {
        try {
            File file = new File(filePath);
            FileInputStream inputFile = new FileInputStream(file);
            // The buffer size comes from file.length() cast to int. Any exception, such as for a
            // missing file, is logged and gives null.
            byte[] buffer = new byte[(int) file.length()];
            inputFile.read(buffer);
            inputFile.close();
            return Base64.encodeToString(buffer, Base64.DEFAULT);
        } catch (Exception e) {
            DebugUtil.log("kl=", "文件转base64异常:" + e);
            return null;
        }
    }

    public static String getFolderName(String formatTime) {
        // Calls the two-argument form with isMk true, so the folder is created as a side effect.
        return getFolderName(formatTime, true);
    }

    public static String getPicName() {
        // Joins the formatted "IMG_" date and 12-hour time (hh) with a random whole number from 0
        // to 99, unpadded, and then ".jpg". Calling it also creates a folder with that timestamp
        // name under saveBase.
        return getFolderName("'IMG'_yyyyMMdd_hhmmss", true) + (int) (Math.random() * 100) + ".jpg";
    }

    /*获取路径下文件夹名称*/

    /**
     * @param formatTime 格式化的时间 如："yyyy_MM_dd"
     * @param isMk       是否在saveBase下创建该文件夹
     * @return 格式化后的文件夹名称
     */
    public static String getFolderName(String formatTime, boolean isMk) {
        Date date = new Date(System.currentTimeMillis());
        // Formats with the default locale. mkdirs runs only when isMk is true and the folder is
        // absent, and the return value is the bare folder name, not a path.
        SimpleDateFormat format = new SimpleDateFormat(formatTime);
        String folderName = format.format(date);
        File mFile = new File(saveBase, folderName);
        if (!mFile.exists()) {
            if (isMk) {
                mFile.mkdirs();
            }
        }
        return folderName;
    }

    //检查是否有SD卡
    public static boolean hasSDCard() {
        String status = Environment.getExternalStorageState();
        // True only when the state is exactly MEDIA_MOUNTED, so a read-only mount counts as false.
        return status.equals(Environment.MEDIA_MOUNTED);
    }

    public static final String IMAGE_UNSPECIFIED = "image/*";

    /**
     * 将bitmap以文件形式写入SD卡
     *
     * @param bm
     * @param dirPath
     * @param fileName
     * @throws IOException
     */
    public static File saveFile(Bitmap bm, String dirPath,
                                String fileName) throws IOException {
        // The directory must already exist, or FileOutputStream throws FileNotFoundException to
        // the caller. The bitmap is written as JPEG at quality 80, and the stream is closed in
        // finally.
        File myCaptureFile = new File(dirPath,
                fileName);
        BufferedOutputStream bos = new BufferedOutputStream(
                new FileOutputStream(myCaptureFile));
        try {
            bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
            bos.flush();
        } finally {
            bos.close();
        }
        return myCaptureFile;
    }

    public static Intent startPhotoZoom(Uri uri) {
        System.out.println("进入startPhotoZoom(uti)方法uri为：------------------->>>" + uri);
        // Returns the intent without starting it, so the caller must launch it. The extras ask for
        // a 300x300 crop with a 1:1 aspect and the result returned as data. From API 24, read
        // permission on the Uri is granted.
        Intent intent = new Intent("com.android.camera.action.CROP", null);
        if (Build.VERSION.SDK_INT >= 24) {
            intent.setFlags(intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.setDataAndType(uri, IMAGE_UNSPECIFIED);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 300);
        intent.putExtra("aspectY", 300);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);
        return intent;
    }

    /**
     * 保存图片
     *
     * @param mContext
     * @param mBitmap
     */
    public static void saveImage(Context mContext, Bitmap mBitmap) {
        // mkdir creates only this last level, so the external storage root must already exist.
        File appDir = new File(Environment.getExternalStorageDirectory(), "hycg");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // The name is the current time in milliseconds, formatted by TimeUtils.getStrTime, with
        // ".jpg" added.
        String fileName = TimeUtils.getStrTime(System.currentTimeMillis() + "", "yyyy-MM-dd HH:mm:ss") + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            boolean compressed;
            try {
                compressed = mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            } finally {
                fos.close();
            }
            // The compress result is checked only after the stream is closed. A false result is
            // thrown as an IOException so it reaches the same failure toast below.
            if (!compressed) {
                throw new IOException("compress failed");
            }
            // Reached only after a successful write, and followed by a scan broadcast for the new
            // file.
            DebugUtil.toast("图片已保存");
            // 最后通知图库更新
            mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath()))));
        } catch (FileNotFoundException e) {
            DebugUtil.log("kl=", "保存失败");
            DebugUtil.toast("保存失败");
            e.printStackTrace();
        } catch (IOException e) {
            DebugUtil.log("kl=", "保存失败");
            DebugUtil.toast("保存失败");
            e.printStackTrace();
        }
    }

    /**
     * This is an instance method, so it needs an ImageUtil object. It returns false when the path
     * does not exist or when building the File throws, for example for a null path.
     */
    public boolean fileIsExists(String path) {
        try {
            File f = new File(path);
            if (!f.exists()) {
                return false;
            }

        } catch (Exception e) {
            return false;
        }
        return true;
    }
}
