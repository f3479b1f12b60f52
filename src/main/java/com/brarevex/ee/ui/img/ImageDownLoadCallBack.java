package com.brarevex.ee.ui.img;

import java.io.File;

/**
 * 下载图片的回调，属于工具包
 */
public interface ImageDownLoadCallBack {
    /**
     * 下载成功
     * @param file
     */
     void onDownLoadSuccess(File file);

    /**
     * 下载失败
     */
     void onDownLoadFailed();
}
