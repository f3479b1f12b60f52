package com.brarevex.ee.modle.bean;

public class ShiftUserListBean {

    private String classes;

    public String getClasses() {
        return classes;
    }
}
