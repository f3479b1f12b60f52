/*
 * Holds a code, a message and a list of rows with twelve month ints plus a type, matching
 * ThreeIllegalRectifyResponse.ObjectBean field for field.
 */
package com.brarevex.ee.modle.bean.response;

import java.util.List;

public class ThreeIllegalYoyResponse {

    public int code;
    public String message;
    public List<ObjectBean> object;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<ObjectBean> getObject() {
        return object;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setObject(List<ObjectBean> object) {
        this.object = object;
    }

    /**
     * All fields are public and have no accessors, so they are read and written directly, and each
     * defaults to 0.
     */
    public static class ObjectBean {

        public int april;
        public int august;
        public int december;
        public int february;
        public int january;
        public int july;
        public int june;
        public int march;
        public int may;
        public int november;
        public int october;
        public int september;
        public int type;
    }
}
