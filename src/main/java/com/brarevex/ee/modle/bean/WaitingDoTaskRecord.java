package com.brarevex.ee.modle.bean;

public class WaitingDoTaskRecord {

    public int code;
    public String message;
    public String object;
}
