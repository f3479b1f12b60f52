/*
 * Wraps a response of code, message and a single nested ObjectBean with five String counts; the
 * field names here use the full Inspect spelling, unlike PatrolAnalysisRwgkResponse where four of
 * the five use Insp, so the two nested types are not interchangeable by accessor name. The outer
 * fields are public and also have getters and setters that read and write them directly.
 */
package com.brarevex.ee.modle.bean.response;

public class PatrolAnalysisSbgkResponse {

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
         * Each count is a String that starts null; nothing checks that the parts add up to
         * needInspectCnt or that the text is numeric.
         */
        private String needInspectCnt;
        private String realInspectCnt;
        private String normalInspectCnt;
        private String unInspectCnt;
        private String execInspectCnt;

        public String getNeedInspectCnt() {
            return needInspectCnt;
        }

        public String getRealInspectCnt() {
            return realInspectCnt;
        }

        public String getNormalInspectCnt() {
            return normalInspectCnt;
        }

        public String getUnInspectCnt() {
            return unInspectCnt;
        }

        public String getExecInspectCnt() {
            return execInspectCnt;
        }

        public void setNeedInspectCnt(String needInspectCnt) {
            this.needInspectCnt = needInspectCnt;
        }

        public void setRealInspectCnt(String realInspectCnt) {
            this.realInspectCnt = realInspectCnt;
        }

        public void setNormalInspectCnt(String normalInspectCnt) {
            this.normalInspectCnt = normalInspectCnt;
        }

        public void setUnInspectCnt(String unInspectCnt) {
            this.unInspectCnt = unInspectCnt;
        }

        public void setExecInspectCnt(String execInspectCnt) {
            this.execInspectCnt = execInspectCnt;
        }
    }
}
