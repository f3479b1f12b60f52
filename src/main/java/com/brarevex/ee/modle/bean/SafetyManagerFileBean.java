package com.brarevex.ee.modle.bean;

public class SafetyManagerFileBean {

    public static class ObjectBean {

        public static class ListBean {
        }
    }
}
