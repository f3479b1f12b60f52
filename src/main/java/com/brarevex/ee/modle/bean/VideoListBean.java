package com.brarevex.ee.modle.bean;

public class VideoListBean {

    public int code;
    public String message;
    public String object;
}
