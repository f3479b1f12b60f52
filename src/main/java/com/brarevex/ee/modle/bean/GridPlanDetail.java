package com.brarevex.ee.modle.bean;

public class GridPlanDetail {

    public static class ObjectBean {

        public static class ListBean {
        }
    }
}
