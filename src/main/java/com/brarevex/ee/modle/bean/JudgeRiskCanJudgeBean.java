/*
 * Holds an int code, a String message and one ObjectBean payload. Each field is public and also
 * has a getter and setter that read or write only that field.
 */
package com.brarevex.ee.modle.bean;

public class JudgeRiskCanJudgeBean {


    public int code;
    public String message;
    /**
     * A single object, not a list, and null until assigned, so reading its fields needs a check
     * first.
     */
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

    /**
     * Payload with three ints, id, isOk and validInterval, and the String lastInspectDate. Nothing
     * in this class links validInterval to lastInspectDate.
     */
    public static class ObjectBean {

        public int id;
        /**
         * isOk is an int, not a boolean, so any value can be stored, including 0 and negatives.
         * This class maps none of them to true or false.
         */
        public int isOk;
        public String lastInspectDate;
        public int validInterval;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIsOk() {
            return isOk;
        }

        public void setIsOk(int isOk) {
            this.isOk = isOk;
        }

        public String getLastInspectDate() {
            return lastInspectDate;
        }

        public void setLastInspectDate(String lastInspectDate) {
            this.lastInspectDate = lastInspectDate;
        }

        public int getValidInterval() {
            return validInterval;
        }

        public void setValidInterval(int validInterval) {
            this.validInterval = validInterval;
        }
    }
}
