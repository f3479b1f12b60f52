/*
 * Checked exception that pairs a message, and optionally a cause, with an int error code fixed at
 * construction and read through getErrorCode.
 */
package com.brarevex.face.model;

/**
 * 人脸接口请求错误
 */
public class FaceException extends Exception {

    private final int errorCode;

    public FaceException(int errorCode, String errorMessage) {
        super(errorMessage);
        this.errorCode = errorCode;
    }

    public FaceException(int errorCode, String errorMessage, Throwable cause) {
        super(errorMessage, cause);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
