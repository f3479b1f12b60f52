package com.brarevex.ee.modle.bean.response;

public class DeviceUseDetailResponse {

    public int code;
    public String object;

    public static class ObjectBean {

        private int code;
        private String name;

        public String getName() {
            return name;
        }

        public int getCode() {
            return code;
        }
    }
}
