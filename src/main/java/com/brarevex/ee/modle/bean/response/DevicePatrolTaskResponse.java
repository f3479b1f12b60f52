package com.brarevex.ee.modle.bean.response;

public class DevicePatrolTaskResponse {

    public static class ObjectBean {

        public static class ListBean {
        }
    }
}
