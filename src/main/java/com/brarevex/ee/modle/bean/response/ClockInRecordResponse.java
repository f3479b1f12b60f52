package com.brarevex.ee.modle.bean.response;

public class ClockInRecordResponse {

    public static class ObjectBean {

        public static class ListBean {
        }
    }
}
