/*
 * Submit payload built by one of two constructors: either a clock-in type and id, or a cycle id
 * with enterprise and user ids.
 */
package com.brarevex.ee.modle.bean;

public class ClockInSubmitBean {

    private int clockInId;
    private int clockInType;
    private String cycleId;
    private int enterpriseId;
    private int userId;

    public ClockInSubmitBean(int clockInType, int clockInId) {
        this.clockInType = clockInType;
        this.clockInId = clockInId;
    }

    /**
     * Fields the chosen constructor does not set keep their defaults, 0 for the ints and null for
     * cycleId.
     */
    public ClockInSubmitBean(String cycleId, int enterpriseId, int userId) {
        this.cycleId = cycleId;
        this.enterpriseId = enterpriseId;
        this.userId = userId;
    }

    public int getClockInType() {
        return clockInType;
    }

    public int getClockInId() {
        return clockInId;
    }
}
