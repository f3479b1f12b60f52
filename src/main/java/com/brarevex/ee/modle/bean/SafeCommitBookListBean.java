package com.brarevex.ee.modle.bean;

public class SafeCommitBookListBean {

    public int code;
    public String message;
    public String object;
}
