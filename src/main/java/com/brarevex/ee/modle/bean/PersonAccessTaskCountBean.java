/*
 * Mutable data holder pairing an integer code and a message with a nested payload that carries two
 * integer counts. The outer fields are public as well as exposed through accessors, so callers can
 * bypass the setters.
 */
package com.brarevex.ee.modle.bean;

public class PersonAccessTaskCountBean {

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
     * Static nested, so it can be built without an outer instance. Both counts stay 0 until they
     * are set.
     */
    public static class ObjectBean {

        private int approveCount;
        private int delayCount;

        public int getApproveCount() {
            return approveCount;
        }

        public int getDelayCount() {
            return delayCount;
        }

        public void setApproveCount(int approveCount) {
            this.approveCount = approveCount;
        }

        public void setDelayCount(int delayCount) {
            this.delayCount = delayCount;
        }
    }
}
