package com.brarevex.ee.modle.bean;

public class WarnVideoListBean {

    public static class ObjectBean {

        public static class PositionListBean {
        }
    }
}
