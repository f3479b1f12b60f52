package com.brarevex.ee.modle.bean;

public class FindManagerDetailRecord {

    public int code;
    public String message;
    public String object;
}
