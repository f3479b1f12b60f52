package com.brarevex.ee.modle.bean;

public class SiteExplorationPeopleListBean {

    public int code;
    public String message;
    public String object;
}
