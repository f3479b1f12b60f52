/*
 * Converts bitmaps to and from Base64 text and picks a power-of-two downsampling factor for
 * decoding. It also writes bitmaps as JPEG files, either to a given path or to a private app
 * directory. File names come from the current time in milliseconds, and write failures are printed
 * rather than thrown.
 */
package com.brarevex.ee.utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Base64;

import com.brarevex.ee.utils.debug.DebugUtil;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class BitmapSaveUtil {

    /**
     * base64转为bitmap
     */
    public static Bitmap base64ToBitmap(String base64Data) {
        // BitmapFactory returns null when the decoded bytes are not a readable image; invalid
        // Base64 makes Base64.decode throw.
        byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public static String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
    }

	/**
	 * options must already hold outWidth and outHeight from an earlier decode. Example: a
	 * 4000x3000 source with a 1000x750 target gives halves of 2000x1500. Since 2000/1 and 1500/1
	 * both exceed the target, the factor becomes 2; then 2000/2 is not above 1000, so 2 is
	 * returned.
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		// 源图片的高度和宽度
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;
		// 如果源图片的宽或高,比我们传入的宽高大,就执行下面的代码
		if (height > reqHeight || width > reqWidth) {
			// 计算出实际宽高和目标宽高的比率
			final int halfHeight = height / 2;
			final int halfWidth = width / 2;
			// 在保证解析出的bitmap宽高分别大于目标宽高的前提下,取可能的inSampleSize的最大值
			while ((halfHeight / inSampleSize) > reqHeight && (halfWidth / inSampleSize) > reqWidth) {
				inSampleSize *= 2;
			}
		}
		return inSampleSize;
	}

    public static String getName() {
        // Creates the hycg folder on external storage if needed and returns a timestamped .jpg
        // path inside it; no file is created here.
        String path = String.valueOf(Environment.getExternalStorageDirectory()) + File.separator + "hycg";
        String name = System.currentTimeMillis() + ".jpg";

        File file = new File(path);
        if (!file.exists()) {
            boolean mkdirs = file.mkdirs();
            DebugUtil.logTest("", "mkdirs=" + mkdirs);
        }
        return path + File.separator + name;
    }



    public static void saveBitmap(String filePath, int bitmapQuality, Bitmap bitmap) {
        try {
            // Writes only when the external storage state string is "mounted"; otherwise a toast
            // is shown and nothing is saved.
            if (Environment.getExternalStorageState().equals("mounted")) {
                File file = new File(filePath);

                BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file));
                try {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, bitmapQuality, bufferedOutputStream);

                    bufferedOutputStream.flush();
                } finally {
                    bufferedOutputStream.close();
                }

            } else {
                DebugUtil.toast("SD卡异常");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存jpg到应用私有目录
     *
     * @return 文件路径
     */
    public static String saveBitmap(Context context, int bitmapQuality, Bitmap bitmap) {
        long currentTimeMillis = System.currentTimeMillis();
        ContextWrapper wrapper = new ContextWrapper(context);
        //获取到应用的全部目录
        File file = wrapper.getDir("hycg", Context.MODE_PRIVATE);
        //创建一个文件
        file = new File(file, File.separator + currentTimeMillis + ".jpg");
        //保存到本地
        if (!file.exists()) {
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
                try {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, bitmapQuality, bufferedOutputStream);

                    bufferedOutputStream.flush();
                } finally {
                    bufferedOutputStream.close();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return file.getPath();
    }


}
