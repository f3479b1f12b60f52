package com.brarevex.ee.modle.bean;

public class WorkAnalysisDataBean {

    public String CREATOR;
    public String name;
    public String stander;
    public String type;
    public String unit;
    public String value;

    public String getName() {
        return name;
    }

    public String getUnit() {
        return unit;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public String getStander() {
        return stander;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setStander(String stander) {
        this.stander = stander;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
