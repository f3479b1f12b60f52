package com.brarevex.ee.modle.bean;

public class RewardAHRecord {

    public static class ObjectBean {

        public static class ListBean {
        }
    }
}
