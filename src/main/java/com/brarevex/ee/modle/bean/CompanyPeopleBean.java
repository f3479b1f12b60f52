package com.brarevex.ee.modle.bean;

public class CompanyPeopleBean {

    public String CREATOR;
}
