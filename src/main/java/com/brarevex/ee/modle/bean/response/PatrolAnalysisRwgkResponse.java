/*
 * Holds one response envelope: an int code, a String message and a single nested ObjectBean
 * carrying five inspection counts, all kept as Strings. The outer fields are public as well as
 * having accessors, so direct field writes and setter calls reach the same storage and either may
 * be used. Nothing is computed or validated; a value is whatever was last set, with code starting
 * at 0 and the references at null.
 */
package com.brarevex.ee.modle.bean.response;

public class PatrolAnalysisRwgkResponse {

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
         * Counts are Strings, not numbers, so a caller that wants arithmetic must parse them and
         * handle null or non-numeric text itself.
         */
        private String needInspectCnt;
        private String realInspCnt;
        private String normalInspCnt;
        private String unInspCnt;
        private String excepInspCnt;

        public String getNeedInspectCnt() {
            return needInspectCnt;
        }

        public String getRealInspCnt() {
            return realInspCnt;
        }

        public String getNormalInspCnt() {
            return normalInspCnt;
        }

        public String getUnInspCnt() {
            return unInspCnt;
        }

        public String getExcepInspCnt() {
            return excepInspCnt;
        }

        public void setNeedInspectCnt(String needInspectCnt) {
            this.needInspectCnt = needInspectCnt;
        }

        public void setRealInspCnt(String realInspCnt) {
            this.realInspCnt = realInspCnt;
        }

        public void setNormalInspCnt(String normalInspCnt) {
            this.normalInspCnt = normalInspCnt;
        }

        public void setUnInspCnt(String unInspCnt) {
            this.unInspCnt = unInspCnt;
        }

        public void setExcepInspCnt(String excepInspCnt) {
            this.excepInspCnt = excepInspCnt;
        }
    }
}
