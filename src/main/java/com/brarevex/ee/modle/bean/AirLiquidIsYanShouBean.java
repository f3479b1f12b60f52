/*
 * Holds a response made of an integer code, a message string and a nested ObjectBean. The fields
 * are public, so callers can bypass the getters and setters.
 */
package com.brarevex.ee.modle.bean;

public class AirLiquidIsYanShouBean {

    public int code;
    public String message;
    public ObjectBean object;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        /**
         * Kept as an int rather than a boolean, so any integer the source sends is stored
         * unchanged; it stays 0 when it is never set.
         */
        private int isCanYanpiao;

        public int getIsCanYanpiao() {
            return isCanYanpiao;
        }

        public void setIsCanYanpiao(int isCanYanpiao) {
            this.isCanYanpiao = isCanYanpiao;
        }
    }
}
