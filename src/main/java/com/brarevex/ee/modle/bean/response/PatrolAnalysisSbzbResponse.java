/*
 * Holds a response envelope of code, message and one nested ObjectBean whose three String values
 * are stored and returned unchanged, with no computation or checks. Outer fields are public
 * alongside their accessors, so either route reaches the same state.
 */
package com.brarevex.ee.modle.bean.response;

public class PatrolAnalysisSbzbResponse {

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
         * The three values start null; deviceUnInspect has no Pre suffix like its two neighbours,
         * so callers must go by each accessor name rather than a shared pattern.
         */
        private String deviceExecPre;
        private String deviceOverPre;
        private String deviceUnInspect;

        public String getDeviceExecPre() {
            return deviceExecPre;
        }

        public String getDeviceOverPre() {
            return deviceOverPre;
        }

        public String getDeviceUnInspect() {
            return deviceUnInspect;
        }

        public void setDeviceExecPre(String deviceExecPre) {
            this.deviceExecPre = deviceExecPre;
        }

        public void setDeviceOverPre(String deviceOverPre) {
            this.deviceOverPre = deviceOverPre;
        }

        public void setDeviceUnInspect(String deviceUnInspect) {
            this.deviceUnInspect = deviceUnInspect;
        }
    }
}
