package com.brarevex.ee.net.model.response;

public class CarPeopleLocationResponse {

    public static class TagsBean {
    }
}
