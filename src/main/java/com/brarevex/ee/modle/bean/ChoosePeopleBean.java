package com.brarevex.ee.modle.bean;

public class ChoosePeopleBean {

    public String name;
    public String pinyin;
}
