package com.brarevex.ee.modle.bean;

public class FindPreJobTrainRecord {

    public int code;
    public String object;
}
