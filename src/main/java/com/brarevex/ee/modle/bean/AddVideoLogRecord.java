/*
 * Response with a code, a message and a bare int as its object payload.
 */
package com.brarevex.ee.modle.bean;

/** 视频学习  进行返回实体类
 */
public class AddVideoLogRecord {
    public int code;
    public String message;
    public int object;
}
