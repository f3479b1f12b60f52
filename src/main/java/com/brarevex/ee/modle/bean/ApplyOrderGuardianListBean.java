package com.brarevex.ee.modle.bean;

public class ApplyOrderGuardianListBean {

    private int userId;
    private String userName;

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}
