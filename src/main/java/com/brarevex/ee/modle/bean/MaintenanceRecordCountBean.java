/*
 * Holds a response envelope whose object carries two int counts, alreadyCount and notCount, each
 * reached through a plain accessor pair; an unset count reads 0.
 */
package com.brarevex.ee.modle.bean;

public class MaintenanceRecordCountBean {

    public int code;
    public String message;
    public ObjectBean object;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {
        private int alreadyCount;
        /**
         * Stored separately from alreadyCount; no code here sums the two or checks them against
         * each other.
         */
        private int notCount;

        public int getAlreadyCount() {
            return alreadyCount;
        }

        public void setAlreadyCount(int alreadyCount) {
            this.alreadyCount = alreadyCount;
        }

        public int getNotCount() {
            return notCount;
        }

        public void setNotCount(int notCount) {
            this.notCount = notCount;
        }
    }
}
