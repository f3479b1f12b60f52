/*
 * Wraps a Context to load SDK assets and resources. Asset paths are opened through the
 * AssetManager and decoded into bitmaps or drawables, or returned as raw streams, and integer ids
 * are decoded from app resources. FMMapSDK creates the instance during initialization. The
 * getBitmap and getDrawable variants close the stream they opened once decoding finishes, while
 * open leaves closing the stream to the caller.
 */
package com.norbetor.android;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;

/**
 * 用于管理SDK的资源
 *
 */
public class FMResourceManager {

    private Context context;

    /**
     * Package-private, so instances come from FMMapSDK's initialization.
     */
    FMResourceManager(Context ctx) {
        this.context = ctx;
    }

    /**
     * 从assets目录中读取位图
     *
     * @param path assets中文件路径
     * @return 位图
     * @throws IOException 找不到文件异常
     */
    public Bitmap getBitmap(String path) throws IOException {
        // A missing asset makes open throw IOException; data that cannot be decoded makes
        // BitmapFactory return a null bitmap.
        InputStream fis = context.getAssets().open(path);
        if (fis == null) {
            return null;
        }
        Bitmap image = BitmapFactory.decodeStream(fis);
        fis.close();
        return image;
    }

    public Context getContext() {
        return this.context;
    }


    public Drawable getDrawable(String path) throws IOException {
        InputStream fis = context.getAssets().open(path);
        if (fis == null) {
            return null;
        }
        // The second argument is the source name, left null here.
        Drawable image = Drawable.createFromStream(fis, null);
        fis.close();
        return image;

    }

    /**
     * 从默认资源目录中获取数据流，支持资源为asset目录
     *
     * @param path assets中文件路径
     * @return 文件流
     * @throws IOException 找不到文件异常
     */
    public InputStream open(String path) throws IOException {
        // The caller owns the returned stream and must close it.
        return context.getAssets().open(path);
    }

    /**
     * 根据资源id获取地图插图
     */
    public Bitmap getBitmap(int resourceId) {
        // BitmapFactory returns null when the resource cannot be decoded as an image.
        Bitmap drawable = BitmapFactory.decodeResource(
                context.getResources(), resourceId);
        return drawable;
    }

    /**
     * 从assets目录中读取位图
     *
     * @param path           assets中文件路径
     * @param outputBitmapOp 配置输出图片选项
     * @return 位图
     * @throws IOException 找不到文件异常
     */
    public Bitmap getBitmap(String path,
                            BitmapFactory.Options outputBitmapOp) throws IOException {
        InputStream fis = context.getAssets().open(path);
        if (fis == null) {
            return null;
        }

        // Options can, for example, set inJustDecodeBounds; the result is then null and only the
        // options' out fields are filled.
        Bitmap image = BitmapFactory.decodeStream(fis, null, outputBitmapOp);
        fis.close();
        return image;
    }
}
