package com.brarevex.ee.modle.bean;

public class WarningPushInfoBean {

    public static class PersonListBean {
    }
}
