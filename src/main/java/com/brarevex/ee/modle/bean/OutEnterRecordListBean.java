package com.brarevex.ee.modle.bean;

public class OutEnterRecordListBean {

    public static class ObjectBean {

        public static class ListBean {
        }
    }
}
