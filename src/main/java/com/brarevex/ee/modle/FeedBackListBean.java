package com.brarevex.ee.modle;

public class FeedBackListBean {

    public static class ObjectBean {

        public static class ListBean {
        }
    }
}
