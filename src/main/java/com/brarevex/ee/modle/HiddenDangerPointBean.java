/*
 * Wraps a response whose object is an ArrayList of risk points, each with a name and an area as
 * public strings.
 */
package com.brarevex.ee.modle;

import java.util.ArrayList;

public class HiddenDangerPointBean {

    public int code;
    public String message;
    public ArrayList<ObjectBean> object;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<ObjectBean> getObject() {
        return object;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setObject(ArrayList<ObjectBean> object) {
        this.object = object;
    }

    /**
     * Has no accessors; readers use riskPointName and riskPointArea directly.
     */
    public static class ObjectBean {

        public String riskPointName;
        public String riskPointArea;

    }
}
