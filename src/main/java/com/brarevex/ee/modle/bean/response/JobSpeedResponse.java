package com.brarevex.ee.modle.bean.response;

public class JobSpeedResponse {

    public static class ObjectBean {
    }
}
