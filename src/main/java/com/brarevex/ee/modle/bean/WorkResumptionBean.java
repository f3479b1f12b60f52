package com.brarevex.ee.modle.bean;

public class WorkResumptionBean {

    public static class ObjectBean {

        public static class ListBean {
        }
    }
}
