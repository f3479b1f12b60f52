package com.brarevex.ee.modle.bean.response;

public class DevicePatrolPlanResponse {

    public static class ObjectBean {

        public static class ListBean {
        }
    }
}
