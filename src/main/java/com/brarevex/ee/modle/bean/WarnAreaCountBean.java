package com.brarevex.ee.modle.bean;

public class WarnAreaCountBean {

    public static class ObjectBean {
    }
}
