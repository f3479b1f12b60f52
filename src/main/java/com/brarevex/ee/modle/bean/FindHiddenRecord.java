package com.brarevex.ee.modle.bean;

public class FindHiddenRecord {

    public static class ObjectBean {

        public static class DispatchHisBean {
        }

        public static class LogBean {
        }
    }
}
