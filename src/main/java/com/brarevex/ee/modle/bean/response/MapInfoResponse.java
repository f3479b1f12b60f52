/*
 * Holds a server reply about map information: an int code, a message, and an ObjectBean that
 * carries two map id strings.
 */
package com.brarevex.ee.modle.bean.response;

public class MapInfoResponse {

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

    /**
     * Both map ids are kept as Strings and returned unchanged. The outer object field is null
     * until it is set.
     */
    public static class ObjectBean {

        private String frontMapId;
        private String posMapId;

        public String getFrontMapId() {
            return frontMapId;
        }

        public String getPosMapId() {
            return posMapId;
        }

        public void setFrontMapId(String frontMapId) {
            this.frontMapId = frontMapId;
        }

        public void setPosMapId(String posMapId) {
            this.posMapId = posMapId;
        }
    }
}
