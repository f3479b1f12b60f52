package com.brarevex.ee.modle.bean;

public class SparePartBean {

    public String count;
    public String name;
}
