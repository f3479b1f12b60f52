package com.brarevex.ee.modle.bean.response;

public class OutsourceResponse {

    public static class ObjectBean {
    }
}
