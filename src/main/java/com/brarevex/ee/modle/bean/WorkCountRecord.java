/*
 * Holds a counts response: an envelope with code and message around an ObjectBean of three int
 * counters, all private with plain getters and setters.
 */
package com.brarevex.ee.modle.bean;

public class WorkCountRecord {

    /**
     * code : 1
     * message : SUCCESS
     * object : {"acceptCount":0,"auditCount":42,"checkCount":42}
     */

    private int code;
    private String message;
    /**
     * object stays null until setObject is called, so check it before reading the counts.
     */
    private ObjectBean object;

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
     * The three counters are independent: nothing here sums or compares them, and any count that
     * is never set stays at 0.
     */
    public static class ObjectBean {
        /**
         * acceptCount : 0
         * auditCount : 42
         * checkCount : 42
         */

        private int acceptCount;
        private int auditCount;
        private int checkCount;

        public int getAcceptCount() {
            return acceptCount;
        }

        public int getAuditCount() {
            return auditCount;
        }

        public int getCheckCount() {
            return checkCount;
        }

        public void setAcceptCount(int acceptCount) {
            this.acceptCount = acceptCount;
        }

        public void setAuditCount(int auditCount) {
            this.auditCount = auditCount;
        }

        public void setCheckCount(int checkCount) {
            this.checkCount = checkCount;
        }
    }
}
