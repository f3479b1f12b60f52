package com.brarevex.ee.modle.bean;

public class FindHiddenRectifyRecord {

    public int code;
    public String message;
    public String object;
}
