package com.brarevex.ee.modle.bean;

public class WaitDealRecord {

    public static class ObjectBean {

        public static class ListBean {
        }
    }
}
