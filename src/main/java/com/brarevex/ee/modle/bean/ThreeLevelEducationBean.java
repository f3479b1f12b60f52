package com.brarevex.ee.modle.bean;

public class ThreeLevelEducationBean {

    public static class ObjectBean {

        public static class ListBean {
        }
    }
}
