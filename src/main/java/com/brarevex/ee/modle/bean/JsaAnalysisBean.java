/*
 * Holds a reply whose object is a single JsaAnalysisDetailBean.
 */
package com.brarevex.ee.modle.bean;

public class JsaAnalysisBean {

    public int code;
    public String message;
    public JsaAnalysisDetailBean object;
}
