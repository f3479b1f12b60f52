/*
 * Holds an int code, a message and one nested ObjectBean with two int counters, deviceDistoryCount
 * and deviceTotalCount; getters return and setters overwrite each stored value with no checks or
 * derived values.
 */
package com.brarevex.ee.modle.bean.response;

public class DeviceCountResponse {

    public int code;
    public String message;
    public ObjectBean object;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ObjectBean getObject() {
        return object;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        /**
         * Primitive ints read 0 when never set, so a missing count and a real zero look the same.
         */
        private int deviceDistoryCount;
        private int deviceTotalCount;

        public int getDeviceDistoryCount() {
            return deviceDistoryCount;
        }

        public int getDeviceTotalCount() {
            return deviceTotalCount;
        }

        public void setDeviceDistoryCount(int deviceDistoryCount) {
            this.deviceDistoryCount = deviceDistoryCount;
        }

        public void setDeviceTotalCount(int deviceTotalCount) {
            this.deviceTotalCount = deviceTotalCount;
        }
    }
}
