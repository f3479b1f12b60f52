/*
 * Plain mutable holder for three int ids, each with a getter and setter. No constructor assigns
 * them, so any id that is never set reads as 0.
 */
package com.brarevex.ee.modle.bean.trainApp;

public class SetClassInfoRecord {
    private int enterId;
    private int shiftId;
    private int userId;

    public int getEnterId() {
        return enterId;
    }

    public int getShiftId() {
        return shiftId;
    }

    public int getUserId() {
        return userId;
    }

    public void setEnterId(int enterId) {
        this.enterId = enterId;
    }

    public void setShiftId(int shiftId) {
        this.shiftId = shiftId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
