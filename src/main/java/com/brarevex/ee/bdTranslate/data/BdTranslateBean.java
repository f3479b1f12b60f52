/*
 * Holds a parsed translation reply: error_code and error_msg, plus data carrying the pasteImg
 * text; it has getters only, no setters.
 */
package com.brarevex.ee.bdTranslate.data;

public class BdTranslateBean {

    private BdTranslateBean.DataBean data;
    private String error_code;
    private String error_msg;

    public String getError_code() {
        return error_code;
    }

    public BdTranslateBean.DataBean getData() {
        return data;
    }

    public String getError_msg() {
        return error_msg;
    }

    public static class DataBean {

        public String pasteImg;
    }
}
