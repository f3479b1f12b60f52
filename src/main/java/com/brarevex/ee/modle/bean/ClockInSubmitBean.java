package com.brarevex.ee.modle.bean;

public class ClockInSubmitBean {

    private String clockInId;
    private int clockInType;

    public int getClockInType() {
        return clockInType;
    }

    public String getClockInId() {
        return clockInId;
    }
}
