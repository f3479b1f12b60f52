package com.brarevex.ee.modle.bean;

public class OfflineBean {

    private String type;

    public String getType() {
        return type;
    }
}
