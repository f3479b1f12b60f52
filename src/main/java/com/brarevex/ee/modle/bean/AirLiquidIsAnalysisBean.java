/*
 * Response with a code, a message and an object holding one int flag, as in the sample above; the
 * accessors read and set fields without checks.
 */
package com.brarevex.ee.modle.bean;

public class AirLiquidIsAnalysisBean {


    /**
     * code : 1
     * message : 成功
     * object : {"isNeedAddAnalysis":0}
     */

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

    /**
     * Wraps the single isNeedAddAnalysis int, which starts at 0 until it is set.
     */
    public static class ObjectBean {
        /**
         * isNeedAddAnalysis : 0
         */

        private int isNeedAddAnalysis;

        public int getIsNeedAddAnalysis() {
            return isNeedAddAnalysis;
        }

        public void setIsNeedAddAnalysis(int isNeedAddAnalysis) {
            this.isNeedAddAnalysis = isNeedAddAnalysis;
        }
    }
}
