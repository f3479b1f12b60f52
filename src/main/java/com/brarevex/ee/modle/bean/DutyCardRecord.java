package com.brarevex.ee.modle.bean;

public class DutyCardRecord {

    public static class ObjectBean {

        public static class ListBean {

            public static class ListContentBean {
            }
        }
    }
}
