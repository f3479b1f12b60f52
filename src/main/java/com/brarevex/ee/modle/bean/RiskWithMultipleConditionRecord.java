/*
 * Paged response: object holds one page of rows, typed as NotZgRiskDetailRecord.ObjectBean, plus
 * the total page count.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class RiskWithMultipleConditionRecord {

    public int code;
    public String message;
    public RiskWithMultipleConditionRecord.ObjectBean object;

    public static class ObjectBean {

        public List<NotZgRiskDetailRecord.ObjectBean> list;
        public int pages;
    }
}
