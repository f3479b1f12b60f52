/*
 * Wraps a reply whose object is an ObjectBean holding one int, isPermission. code, message and
 * object are public and are also exposed through accessors that store and return them unchanged.
 * An unset object reads null, and an unset isPermission reads 0, which the class cannot tell apart
 * from a 0 that was sent.
 */
package com.brarevex.ee.modle.bean.response;

public class CheckClockInRecordResponse {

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

        private int isPermission;

        public int getIsPermission() {
            return isPermission;
        }

        public void setIsPermission(int isPermission) {
            this.isPermission = isPermission;
        }
    }
}
