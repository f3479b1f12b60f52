package com.brarevex.ee.modle.bean;

public class RunningResultFeedbackBean {

    public static class ObjectBean {
    }
}
