package com.brarevex.ee.modle.bean.response;

public class MinePatrolRecordResponse {

    public static class ObjectBean {

        public static class ListBean {
        }
    }
}
