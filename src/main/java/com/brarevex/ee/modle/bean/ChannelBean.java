package com.brarevex.ee.modle.bean;

public class ChannelBean {

    public static class ObjectBean {
    }
}
