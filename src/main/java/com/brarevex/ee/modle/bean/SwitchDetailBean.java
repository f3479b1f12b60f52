/*
 * Models a response of code, message and one detail object for a change record. The record holds
 * its dates and shifts, the creator, the plan and shift leaders, a reason, a state and a type,
 * plus its approval steps as SwitchApproveListBean records. The outer fields are public and also
 * have accessors. The detail object keeps private fields behind plain getters and setters with no
 * logic.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class SwitchDetailBean {
    public int code;
    public String message;
    /**
     * This is a single ObjectBean rather than a list, and it stays null unless assigned.
     */
    public ObjectBean object;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ObjectBean getObject() {
        return object;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        /**
         * changeDate, sdate and createTime are plain strings; no date format is parsed or checked
         * here.
         */
        private String changeDate;
        private String changeShift;
        private String createTime;
        private int createUserId;
        private String createUserName;
        private int enterId;
        private int id;
        /**
         * planLeader and shiftLeader are int ids with separate name fields. Setting an id never
         * updates its name, and setting a name never updates its id.
         */
        private int planLeader;
        private String planLeaderName;
        private String reason;
        private String sdate;
        private String shift;
        private int shiftLeader;
        private String shiftLeaderName;
        /**
         * state is a bare int and stype a String. Neither has values defined in this class, and an
         * unset state reads as 0.
         */
        private int state;
        private String stype;
        /**
         * Holds approval steps in whatever order they were set; the class neither sorts nor
         * filters them.
         */
        private List<SwitchApproveListBean> approveList;

        /**
         * Returns the stored list itself rather than a copy, so adding or removing items through
         * it changes this object. It may be null.
         */
        public List<SwitchApproveListBean> getApproveList() {
            return approveList;
        }

        public String getChangeDate() {
            return changeDate;
        }

        public String getChangeShift() {
            return changeShift;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getCreateUserId() {
            return createUserId;
        }

        public String getCreateUserName() {
            return createUserName;
        }

        public int getEnterId() {
            return enterId;
        }

        public int getId() {
            return id;
        }

        public int getPlanLeader() {
            return planLeader;
        }

        public String getPlanLeaderName() {
            return planLeaderName;
        }

        public String getReason() {
            return reason;
        }

        public String getSdate() {
            return sdate;
        }

        public String getShift() {
            return shift;
        }

        public int getShiftLeader() {
            return shiftLeader;
        }

        public String getShiftLeaderName() {
            return shiftLeaderName;
        }

        public int getState() {
            return state;
        }

        public String getStype() {
            return stype;
        }

        /**
         * Keeps the caller's list reference, so later changes to that list are seen here too.
         */
        public void setApproveList(List<SwitchApproveListBean> approveList) {
            this.approveList = approveList;
        }

        public void setChangeDate(String changeDate) {
            this.changeDate = changeDate;
        }

        public void setChangeShift(String changeShift) {
            this.changeShift = changeShift;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCreateUserId(int createUserId) {
            this.createUserId = createUserId;
        }

        public void setCreateUserName(String createUserName) {
            this.createUserName = createUserName;
        }

        public void setEnterId(int enterId) {
            this.enterId = enterId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPlanLeader(int planLeader) {
            this.planLeader = planLeader;
        }

        public void setPlanLeaderName(String planLeaderName) {
            this.planLeaderName = planLeaderName;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setSdate(String sdate) {
            this.sdate = sdate;
        }

        public void setShift(String shift) {
            this.shift = shift;
        }

        public void setShiftLeader(int shiftLeader) {
            this.shiftLeader = shiftLeader;
        }

        public void setShiftLeaderName(String shiftLeaderName) {
            this.shiftLeaderName = shiftLeaderName;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setStype(String stype) {
            this.stype = stype;
        }

    }
}
