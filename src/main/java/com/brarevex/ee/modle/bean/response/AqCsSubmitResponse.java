/*
 * Wraps a reply with a public int code, a String message and a single ObjectBean that holds one
 * int, isClose. All of them are reachable both directly and through plain accessors. When object
 * was never set, getObject() returns null, so reading isClose needs a null check first.
 */
package com.brarevex.ee.modle.bean.response;

public class AqCsSubmitResponse {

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

        private int isClose;

        public int getIsClose() {
            return isClose;
        }

        public void setIsClose(int isClose) {
            this.isClose = isClose;
        }
    }
}
