package com.brarevex.ee.modle.bean;

public class FxDeviceBean {

    public int code;
    public String object;

    public static class ObjectBean {

        private String devIdCard;
        private String devName;

        public String getDevIdCard() {
            return devIdCard;
        }

        public String getDevName() {
            return devName;
        }
    }
}
