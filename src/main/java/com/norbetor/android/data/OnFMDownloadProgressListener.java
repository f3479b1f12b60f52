/*
 * Download callbacks for byte progress, a completed path, or a failed path with its error code.
 */
package com.norbetor.android.data;

/**
 * 数据下载进度回调
 */
public interface OnFMDownloadProgressListener {

    void onProgress(long bytesWritten, long totalSize);

    void onCompleted(String path);

    void onFailure(String path, int errorCode);
}
