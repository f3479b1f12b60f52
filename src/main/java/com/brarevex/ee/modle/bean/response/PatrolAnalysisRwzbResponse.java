/*
 * Carries a response envelope of code, message and one nested ObjectBean holding three String
 * values, with public outer fields beside plain accessors and no logic or validation anywhere.
 */
package com.brarevex.ee.modle.bean.response;

public class PatrolAnalysisRwzbResponse {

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
         * All three values stay null until their setters run; being Strings, no range or format is
         * checked, so a caller reading them as numbers must parse and guard them.
         */
        private String execPre;
        private String alreadyPre;
        private String unInspectPre;

        public String getExecPre() {
            return execPre;
        }

        public String getAlreadyPre() {
            return alreadyPre;
        }

        public String getUnInspectPre() {
            return unInspectPre;
        }

        public void setExecPre(String execPre) {
            this.execPre = execPre;
        }

        public void setAlreadyPre(String alreadyPre) {
            this.alreadyPre = alreadyPre;
        }

        public void setUnInspectPre(String unInspectPre) {
            this.unInspectPre = unInspectPre;
        }
    }
}
