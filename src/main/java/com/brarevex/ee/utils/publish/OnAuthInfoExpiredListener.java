package com.brarevex.ee.utils.publish;

/**
 * 授权信息过期监听
 */
public interface OnAuthInfoExpiredListener {

    /**
     * 视频上传STS过期监听
     *
     * @param fileName 文件名
     */
    void onVideoAuthInfoExpired(String fileName);

    /**
     * 图片或文件上传STS过期监听
     */
    void onImageAuthInfoExpired();
}
