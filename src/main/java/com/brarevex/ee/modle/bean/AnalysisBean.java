/*
 * Pairs a name with a value kept as text. The constructor sets both, and the setters may replace
 * either later without any check.
 */
package com.brarevex.ee.modle.bean;

public class AnalysisBean {
    private String name;
    /**
     * Stays a String, so any numeric use needs parsing by the caller.
     */
    private String valueStr;

    public AnalysisBean(String name, String valueStr) {
        this.name = name;
        this.valueStr = valueStr;
    }

    public String getName() {
        return name;
    }

    public String getValueStr() {
        return valueStr;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValueStr(String valueStr) {
        this.valueStr = valueStr;
    }
}
