/*
 * Holds a person's name, uid and a times count. times is a boxed Integer, so it can be null when
 * never set.
 */
package com.brarevex.ee.ui.activity.customticket.bean;

/**
 * uid can be set but has no getter here. name and times can be both set and read.
 */
public class CustomCheckPersonBean {

    private String name;
    private Integer times;
    private int uid;

    public String getName() {
        return name;
    }

    public Integer getTimes() {
        return times;
    }

    public void setTimes(Integer times) {
        this.times = times;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
