package com.brarevex.ee.modle.bean.response;

public class ThreeIllegalLogResponse {

    public int code;
    public String object;

    public static class ObjectBean {

        private String message;

        public String getMessage() {
            return message;
        }
    }
}
