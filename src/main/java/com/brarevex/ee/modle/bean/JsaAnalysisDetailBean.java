/*
 * Holds four Integer and seven String public fields. The Integers are boxed, so they start at null
 * rather than 0, and unboxing a null one throws NullPointerException.
 */
package com.brarevex.ee.modle.bean;

public class JsaAnalysisDetailBean {

    public Integer applyId;
    public Integer enterId;
    public Integer id;
    public String creditCode;
    public String hazardFactor;
    public String controlMeasures;
    public String resultIn;
    public String ticketNo;
    public String jobStep;
    public Integer deleted;
    public String type;
}
