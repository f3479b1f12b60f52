package com.brarevex.ee.net.model.response;

public class DefaultCarPeople1Response {

    public static class DataBean {

        public static class TagsBean {
        }
    }
}
