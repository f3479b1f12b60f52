/*
 * Holds one delay entry as twelve private fields, each read or assigned directly by its getter and
 * setter, with no checks or derived values.
 */
package com.brarevex.ee.modle.bean;

public class PersonAccessDelayListBean {

    private String approveTime;
    /**
     * id, delayId, rcdId, userId and enterId are all separate ints; nothing here links or
     * validates them against each other, and each reads 0 until set.
     */
    private int delayId;
    private String delayReason;
    /**
     * delayTime and approveTime are plain Strings, so no format is enforced and no date parsing
     * happens in this class; they read null until set.
     */
    private String delayTime;
    private int enterId;
    private int id;
    private String note;
    private int rcdId;
    private String sign;
    /**
     * state is a bare int; this class defines no named values or allowed range for it.
     */
    private int state;
    private int userId;
    private String userName;

    public String getApproveTime() {
        return approveTime;
    }

    public int getDelayId() {
        return delayId;
    }

    public String getDelayReason() {
        return delayReason;
    }

    public String getDelayTime() {
        return delayTime;
    }

    public int getEnterId() {
        return enterId;
    }

    public int getId() {
        return id;
    }

    public String getNote() {
        return note;
    }

    public int getRcdId() {
        return rcdId;
    }

    public String getSign() {
        return sign;
    }

    public int getState() {
        return state;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setApproveTime(String approveTime) {
        this.approveTime = approveTime;
    }

    public void setDelayId(int delayId) {
        this.delayId = delayId;
    }

    public void setDelayReason(String delayReason) {
        this.delayReason = delayReason;
    }

    public void setDelayTime(String delayTime) {
        this.delayTime = delayTime;
    }

    public void setEnterId(int enterId) {
        this.enterId = enterId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setRcdId(int rcdId) {
        this.rcdId = rcdId;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
