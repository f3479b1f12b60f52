package com.brarevex.ee.modle.bean;

public class CommitsRecord {

    public int code;
    public String message;
    public String object;
}
