package com.brarevex.ee.modle.bean;

public class CheckGuardianBean {

    public static class ObjectBean {
    }
}
