package com.brarevex.ee.modle.bean;

public class FindPreTrainByTeacherIdRecord {

    public int code;
    public String object;
}
