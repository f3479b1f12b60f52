/*
 * Holds a response envelope whose object is a List of ObjectBean rows, each pairing a date String
 * with two int counts, unlike the other envelopes here that carry a single ObjectBean.
 */
package com.brarevex.ee.modle.bean.response;

import java.util.List;

public class PatrolAnalysisZxtResponse {

    public int code;
    public String message;
    public List<ObjectBean> object;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the stored List reference itself, so changes made through it show in this object;
     * the value is null until setObject runs.
     */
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

        private String date;
        /**
         * These counts are int, so an unset row reads 0 rather than null.
         */
        private int execInspectCnt;
        private int unInspectCnt;

        public String getDate() {
            return date;
        }

        public int getExecInspectCnt() {
            return execInspectCnt;
        }

        public int getUnInspectCnt() {
            return unInspectCnt;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setExecInspectCnt(int execInspectCnt) {
            this.execInspectCnt = execInspectCnt;
        }

        public void setUnInspectCnt(int unInspectCnt) {
            this.unInspectCnt = unInspectCnt;
        }
    }
}
