package com.brarevex.ee.modle.bean;

public class GovernmentInspectTaskBean {

    public static class ObjectBean {

        public static class ListBean {
        }
    }
}
