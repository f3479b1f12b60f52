package com.brarevex.ee.modle.bean;

public class DangerChemicalsListBean {

    public int code;
    public String message;
    public String object;
}
