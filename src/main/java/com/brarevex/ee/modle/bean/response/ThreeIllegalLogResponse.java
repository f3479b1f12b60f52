package com.brarevex.ee.modle.bean.response;

public class ThreeIllegalLogResponse {

    public static class ObjectBean {
    }
}
