package com.brarevex.ee.modle.bean;

public class VideoInfoCountBean {

    public static class ObjectBean {
    }
}
