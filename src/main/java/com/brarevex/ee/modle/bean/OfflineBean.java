package com.brarevex.ee.modle.bean;

public class OfflineBean {

    private String type;

    public OfflineBean(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
