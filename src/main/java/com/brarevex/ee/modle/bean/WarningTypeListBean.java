package com.brarevex.ee.modle.bean;

public class WarningTypeListBean {

    public static class ObjectBean {

        public static class ListBean {
        }
    }
}
