/*
 * Holds a result code, a message and a list of ObjectBean entries, each pairing a ptype string
 * with an int countNumber, all through plain getters and setters.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class NewGridPlanCountAndName {

    private int code;
    private String message;
    private List<ObjectBean> object;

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

    public static class ObjectBean {

        /**
         * countNumber defaults to 0 when unset and is not tied to the size of any list here.
         */
        private int countNumber;
        private String ptype;

        public int getCountNumber() {
            return countNumber;
        }

        public String getPtype() {
            return ptype;
        }

        public void setCountNumber(int countNumber) {
            this.countNumber = countNumber;
        }

        public void setPtype(String ptype) {
            this.ptype = ptype;
        }
    }
}
