/*
 * Models a reply whose object holds two int flags, isApprove and isTask, alongside the usual code
 * and message. Callers read them through getIsApprove and getIsTask.
 */
package com.brarevex.ee.modle.bean.response;

public class JobHasAnalysisResponse {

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

        /**
         * Plain ints rather than booleans, so any value is stored as given, and 0 is also what an
         * unset flag reads as.
         */
        private int isApprove;
        private int isTask;

        public int getIsApprove() {
            return isApprove;
        }

        public int getIsTask() {
            return isTask;
        }

        public void setIsApprove(int isApprove) {
            this.isApprove = isApprove;
        }

        public void setIsTask(int isTask) {
            this.isTask = isTask;
        }
    }
}
