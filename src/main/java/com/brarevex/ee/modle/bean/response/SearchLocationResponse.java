package com.brarevex.ee.modle.bean.response;

public class SearchLocationResponse {

    public static class ObjectBean {
    }
}
