package com.brarevex.ee.modle.bean;

public class StoragePointListBean {

    public int code;
    public String message;
    public String object;
}
