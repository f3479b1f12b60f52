package com.brarevex.ee.ui.activity.customticket.bean;

public class CustomCopyPeopleBean {

    private String name;

    public String getName() {
        return name;
    }
}
