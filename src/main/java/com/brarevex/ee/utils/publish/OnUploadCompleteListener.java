package com.brarevex.ee.utils.publish;

/**
 * 上传完成监听
 */
public interface OnUploadCompleteListener {

    /**
     * 上传完成
     *
     * @param fileName 文件名
     * @param remoteUrl 远程url
     * @param localPath 本地路径
     */
    void onSuccess(String fileName, String remoteUrl,String localPath);

    /**
     * 上传失败
     *
     * @param fileName 文件名
     * @param result   失败信息
     */
    void onFailure(String fileName, String result);
}
