/*
 * Delivers the outcome of a face request: either a typed result or a FaceException.
 */
package com.brarevex.face.callback;

import com.brarevex.face.model.FaceException;

/**
 * 人脸接口请求结果回调
 */
public interface ResultCallback<T> {

    void onResult(T result);

    void onError(FaceException error);
}
