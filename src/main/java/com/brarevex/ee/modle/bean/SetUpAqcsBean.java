/*
 * Holds a code, a message and an ObjectBean whose single int field, isOpenSecuMeasUser, is read
 * and written through accessors. The outer fields are public but also have getters and setters.
 */
package com.brarevex.ee.modle.bean;

public class SetUpAqcsBean {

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
         * Reads as 0 when never set, so a missing value looks the same as an explicit 0.
         */
        private int isOpenSecuMeasUser;

        public int getIsOpenSecuMeasUser() {
            return isOpenSecuMeasUser;
        }

        public void setIsOpenSecuMeasUser(int isOpenSecuMeasUser) {
            this.isOpenSecuMeasUser = isOpenSecuMeasUser;
        }
    }
}
