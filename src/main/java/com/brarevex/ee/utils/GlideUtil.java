/*
 * Loads images and video frames into ImageViews with Glide. The Activity variants first pass the
 * caller's simple class name to AppUtil.isForegroundOne and skip the load when it returns false. A
 * fixed base URL is put in front of the path either when isNetPicNeedHeader says so or, in the
 * isHisPic overloads, whenever isHisPic is false. Exceptions during a load are printed and not
 * rethrown.
 */
package com.brarevex.ee.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.brarevex.ee.R;

public class GlideUtil {

    /**
     * Returns true only for a non-empty string that contains none of "storage", "http" or "data".
     * For example, "a/b.jpg" gives true and "/storage/a.jpg" gives false. Since these are
     * substring checks, "metadata.jpg" also gives false.
     */
    public static boolean isNetPicNeedHeader(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (url.contains("storage") || url.contains("http") || url.contains("data")) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 判断是否是图片
     * @return true 是图片
     */
    public static boolean isPic(String src){
        // The suffix tests are case-sensitive, and only the all-lower and all-upper forms of .jpg,
        // .jpeg, .png and .bmp count. So "a.Jpg" returns false.
        if (TextUtils.isEmpty(src)){
            return false;
        }
        if (src.endsWith(".jpg")){
            return true;
        }
        if (src.endsWith(".JPG")){
            return true;
        }
        if (src.endsWith(".jpeg")){
            return true;
        }
        if (src.endsWith(".JPEG")){
            return true;
        }
        if (src.endsWith(".png")){
            return true;
        }
        if (src.endsWith(".PNG")){
            return true;
        }
        if (src.endsWith(".bmp")){
            return true;
        }
        if (src.endsWith(".BMP")){
            return true;
        }
        return false;
    }

    /**
     * 获取图片。
     * @param imgView 需要加载的控件
     */
    public static void loadPic(Activity context, String imageUrl,int def,ImageView imgView){
        if (context == null){
            return;
        }
        try {
            String acName = context.getClass().getName();
            // Keeps the text after the last dot, so "x.y.MainActivity" becomes "MainActivity".
            // With no dot, lastIndexOf gives -1 and the whole name is kept.
            acName = acName.substring(acName.lastIndexOf(".") + 1);
            // 不是当前界面，停止加载
            if (!AppUtil.isForegroundOne(acName)){
                return;
            }
            // 需要加载请求头
            if (isNetPicNeedHeader(imageUrl)){
                imageUrl = "https://img.example/" + imageUrl;
            }
            int errorId = def;
            // The placeholder falls back to R.drawable.none when def is -1, while the error
            // drawable is set from def as given.
            if (def == -1){
                errorId = R.drawable.none;
            }
            RequestOptions options = new RequestOptions()
                    .placeholder(errorId)
                    .error(def);
            Glide.with(context).load(imageUrl).apply(options).into(imgView);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 获取图片。
     * @param imgView 需要加载的控件
     */
    public static void loadPicWithContext(Context context, String imageUrl,int def,ImageView imgView){
        // Works like the Activity loadPic but accepts any Context and has no foreground check.
        if (context == null){
            return;
        }
        try {
            // 需要加载请求头
            if (isNetPicNeedHeader(imageUrl)){
                imageUrl = "https://img.example/" + imageUrl;
            }
            int errorId = def;
            if (def == -1){
                errorId = R.drawable.none;
            }
            RequestOptions options = new RequestOptions()
                    .placeholder(errorId)
                    .error(def);
            Glide.with(context).load(imageUrl).apply(options).into(imgView);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 获取视频帧图片。
     * @param activity 当前页面
     */
    public static void loadVideoFrame(Activity activity, String url, int errorImage, ImageView image){
        if (activity == null){
            return;
        }
        try {
            String acName = activity.getClass().getName();
            acName = acName.substring(acName.lastIndexOf(".") + 1);
            // 不是当前界面，停止加载
            if (!AppUtil.isForegroundOne(acName)){
                return;
            }
            // 需要加载请求头
            if (isNetPicNeedHeader(url)){
                url = "https://img.example/" + url;
            }
            // Any errorImage other than -1 requests the frame at 100 microseconds and uses the
            // fixed photo holder as both placeholder and error image. -1 requests the frame at
            // 10000 microseconds (10 ms) and sets neither. The value of errorImage is used only
            // for this choice.
            if (errorImage != -1){
                Glide.with(activity)
                        .setDefaultRequestOptions(
                                new RequestOptions().frame(100)
                                        .error(R.drawable.ic_photo_holder)
                                        .placeholder(R.drawable.ic_photo_holder)
                        )
                        .load(url)
                        .into(image);
            }else {
                Glide.with(activity)
                        .setDefaultRequestOptions(
                                new RequestOptions().frame(10000)
                        )
                        .load(url)
                        .into(image);
            }
        }catch (Exception e){
            e.printStackTrace();
            return;
        }
    }

    /**
     * 获取图片。
     * @param imgView 需要加载的控件
     */
    public static void loadPic(Activity activity, String imageUrl, int def, ImageView imgView, boolean isHisPic){
        if (activity == null){
            return;
        }
        try {
            String acName = activity.getClass().getName();
            acName = acName.substring(acName.lastIndexOf(".") + 1);
            // 不是当前界面，停止加载
            if (!AppUtil.isForegroundOne(acName)){
                return;
            }
            // With isHisPic false the base URL is always put in front, without consulting
            // isNetPicNeedHeader. With isHisPic true the URL is used as given.
            String url = imageUrl;
            // 需要加载请求头
            if (!isHisPic){
                url = "https://img.example/" + imageUrl;
            }
            int errorId = def;
            if (def == -1){
                errorId = R.drawable.none;
            }
            RequestOptions options = new RequestOptions()
                    .placeholder(errorId)
                    .error(def);
            Glide.with(activity).load(url).apply(options).into(imgView);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 获取视频帧图片。
     * @param activity 当前页面
     */
    public static void loadVideoFrame(Activity activity, String url, int errorImage, ImageView image, boolean isHisPic){
        if (activity == null){
            return;
        }
        try {
            String acName = activity.getClass().getName();
            acName = acName.substring(acName.lastIndexOf(".") + 1);
            // 不是当前界面，停止加载
            if (!AppUtil.isForegroundOne(acName)){
                return;
            }
            // 需要加载请求头
            if (!isHisPic){
                // Uses the same isHisPic rule as the loadPic overload, and then the same frame
                // choice as the other loadVideoFrame.
                url = "https://img.example/" + url;
            }
            if (errorImage != -1){
                Glide.with(activity)
                        .setDefaultRequestOptions(
                                new RequestOptions().frame(100)
                                        .error(R.drawable.ic_photo_holder)
                                        .placeholder(R.drawable.ic_photo_holder)
                        )
                        .load(url)
                        .into(image);
            }else {
                Glide.with(activity)
                        .setDefaultRequestOptions(
                                new RequestOptions().frame(10000)
                        )
                        .load(url)
                        .into(image);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
