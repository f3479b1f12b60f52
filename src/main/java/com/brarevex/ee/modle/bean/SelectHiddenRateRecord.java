/*
 * Holds counts and rates in one ObjectBean. Only noNumberOfRectification is a boxed Integer, so it
 * can be null, and unboxing it then throws NullPointerException.
 */
package com.brarevex.ee.modle.bean;

public class SelectHiddenRateRecord {

    public int code;
    public String message;
    public ObjectBean object;

    public static class ObjectBean {
        public Integer noNumberOfRectification;
        public int numberOfEnterpriseRisks;
        public int rectificationRate;
        public int rectificationRateAnShi;
        public int rectificationRateChaoShi;
        public int numberOfRectification;
        public int numberOfRectificationAnShi;
        public int numberOfRectificationChaoShi;
    }
}
