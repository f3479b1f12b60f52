/*
 * Sets a drawable resource as a view's background while keeping the view's original padding. It
 * can optionally retry with smaller decoded bitmaps when memory runs out.
 */
package com.brarevex.ee.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import androidx.annotation.DrawableRes;

/**
 *伸缩的背景图片
 */
public class BackgroundUtil{

    /**
     *设置背景不影响view的内边距
     */
    public static void setViewBackground(View view,@DrawableRes int resid){
        setViewBackground(view,resid,false);
    }

    /**
     *设置背景不影响view的内边距
     */
    public static void setViewBackground(View view,@DrawableRes int resid,boolean isCacheAndDecode ){
        // 获取内边距
        int paddingLeft = view.getPaddingLeft();
        // Padding is saved first because setting a background can replace it with the drawable's
        // own padding; it is restored at the end of either branch.
        int paddingTop = view.getPaddingTop();
        int paddingRight = view.getPaddingRight();
        int paddingBottom = view.getPaddingBottom();

        if (!isCacheAndDecode){
            //设置背景
            view.setBackgroundResource(resid);

        }else {
            // 缩小系数 2的n次幂 1，2，4，8，16
            int inSampleSize = 1;
            boolean flag = false;

            // The loop retries until a background is set. The first try uses the resource as is,
            // and each OutOfMemoryError doubles inSampleSize, so the next try decodes at 1/2, then
            // 1/4, of the width and height (1/4, then 1/16, of the pixels).
            while (flag==false) {
                try {
                    if (inSampleSize == 1) {
                        // 原来的大小, 不能缩小, equals1
                        // 不优化, 设置背景
                        view.setBackgroundResource(resid);

                    } else {
                        // 缩放原来的大小,
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // 缩放inSampleSize分之一的大小
                        options.inSampleSize = inSampleSize;
                        Bitmap bitmap = BitmapFactory.decodeResource(view.getResources(), resid, options);// 获取缩放后的背景图片
                        BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
                        view.setBackgroundDrawable(bitmapDrawable);

                    }

                    flag = true;

                } catch (OutOfMemoryError error) {

                    inSampleSize *= 2;
                }


            }
        }

        // 设置内边距
        view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

}
