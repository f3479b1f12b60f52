/*
 * Mutable holder for one string; the no-argument constructor leaves it null until setValue is
 * called.
 */
package com.brarevex.face.model;

/**
 * 人脸接口的返回内容（服务端原始响应文本）
 */
public class DefaultRequestParams {

    private String value;

    public DefaultRequestParams() {
    }

    public DefaultRequestParams(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
