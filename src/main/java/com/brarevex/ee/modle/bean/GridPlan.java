package com.brarevex.ee.modle.bean;

public class GridPlan {

    public static class ObjectBean {

        public static class ListBean {
        }
    }
}
