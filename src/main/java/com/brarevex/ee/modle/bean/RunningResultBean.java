package com.brarevex.ee.modle.bean;

public class RunningResultBean {

    public static class ObjectBean {

        public static class DetailsBean {
        }
    }
}
