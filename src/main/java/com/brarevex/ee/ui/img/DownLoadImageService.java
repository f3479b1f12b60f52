/*
 * Downloads one image URL through Glide at original size and hands the resulting file, or a
 * failure, to an ImageDownLoadCallBack.
 */
package com.brarevex.ee.ui.img;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

import java.io.File;

/**
 * 下载图片的工具类，属于工具包
 */
public class DownLoadImageService implements Runnable {
    private String url;
    private ImageDownLoadCallBack callBack;
    private Context context;

    public DownLoadImageService(Context context, String imgUrl, ImageDownLoadCallBack callBack){
        this.url = imgUrl;
        this.callBack = callBack;
        this.context = context;
    }

    /**
     * Blocks on get() until Glide finishes, so it must run off the main thread. The finally block
     * fires exactly one callback on this same thread: success only when a file came back, failure
     * otherwise.
     */
    @Override
    public void run() {
        File file = null;
        try {
            file = Glide.with( context).
                    load(url).
                    downloadOnly(Target.SIZE_ORIGINAL,Target.SIZE_ORIGINAL).get();
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            if(file != null){
                //下载成功
                callBack.onDownLoadSuccess(file);
            }else{
                callBack.onDownLoadFailed();
            }
        }
    }
}
