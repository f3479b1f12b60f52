package com.brarevex.ee.modle.bean;

public class ExaminationLogBean {

    public int duration;
    public int entryType;

    /**
     * setTime writes duration; there is no separate time field.
     */
    public void setTime(int time) {
        this.duration = time;
    }

    public ExaminationLogBean(int duration, int entryType) {
        this.duration = duration;
        this.entryType = entryType;
    }

    public ExaminationLogBean() {
    }
}
