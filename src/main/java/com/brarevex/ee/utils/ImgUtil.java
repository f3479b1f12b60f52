/*
 * Loads a network image, or a video frame, into an ImageView through Glide using the view's own
 * context, and ignores empty URLs.
 */
package com.brarevex.ee.utils;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.brarevex.ee.R;

public class ImgUtil {

    /**
     * Builds new options on each call, with the none drawable while loading and the photo holder
     * on error.
     */
    private static RequestOptions getDefaultRequestOptions() {
        return new RequestOptions()
                .placeholder(R.drawable.none)
                .error(R.drawable.ic_photo_holder);
    }

    public static void loadNetImg(ImageView imageView, String url){
        if (!TextUtils.isEmpty(url)){
            Glide.with(imageView.getContext())
                    .load(url)
                    .apply(getDefaultRequestOptions())
                    .into(imageView);
        }
    }

    public static void loadNetVideo(ImageView imageView, String url){
        if (!TextUtils.isEmpty(url)){
            try {
                Glide.with(imageView.getContext())
                        .setDefaultRequestOptions(
                                new RequestOptions().frame(1000)
                        )
                        .load(url)
                        .into(imageView);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

}
