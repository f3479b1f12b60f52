/*
 * Carries a count summary: an envelope with code, message and one ObjectBean holding confirmCount,
 * notConfirmCount and totalCount. Each accessor only reads or assigns its field, so totalCount is
 * never computed: counts of 5 and 3 with a total of 9 are kept exactly as stored.
 */
package com.brarevex.ee.modle.bean;

public class PointWarningCountBean {

    public int code;
    public String message;
    /**
     * Null until set, so getObject().getTotalCount() throws NullPointerException on an envelope
     * that was filled without a payload.
     */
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

        private int confirmCount;
        private int notConfirmCount;
        private int totalCount;

        public int getConfirmCount() {
            return confirmCount;
        }

        public int getNotConfirmCount() {
            return notConfirmCount;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setConfirmCount(int confirmCount) {
            this.confirmCount = confirmCount;
        }

        public void setNotConfirmCount(int notConfirmCount) {
            this.notConfirmCount = notConfirmCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }
    }
}
