package com.brarevex.ee.modle.bean;

public class ManagePersonBean {

    public static class ObjectBean {

        public static class ListBean {
        }
    }
}
