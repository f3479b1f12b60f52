package com.brarevex.ee.modle.bean;

public class SafeChooseTrainRecord {

    public static class ObjectBean {
    }
}
