package com.brarevex.ee.modle.bean;

public class WarnDealCountBean {

    public static class ObjectBean {
    }
}
