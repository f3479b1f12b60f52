/*
 * Holds a list of records, each a flat set of names, time strings, ids, a state and int counters,
 * together with an int code and a message. Unlike the single-object responses, object is a List,
 * so callers iterate it and must handle both a null list and an empty one. Nothing is derived or
 * checked: counters, times and state are stored and returned exactly as set, and the nested
 * ObjectBean is static, so entries can be built on their own and added to the list.
 */
package com.brarevex.ee.modle.bean.response;

import java.util.List;

public class DeviceSupplementCardApproveListResponse {

    public int code;
    public String message;
    /**
     * Null until setObject is called, which differs from an empty list; test for null before
     * calling size or iterating.
     */
    public List<ObjectBean> object;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the held list itself, so removing entries through it changes this response.
     */
    public List<ObjectBean> getObject() {
        return object;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setObject(List<ObjectBean> object) {
        this.object = object;
    }

    /**
     * One list entry; it shares the simple name ObjectBean with the other response classes, so
     * qualify it when several are imported.
     */
    public static class ObjectBean {

        private String applyUserName;
        /**
         * Times are Strings with no parsing, so no format is checked and no order between
         * startTime, endTime and remindTime is enforced; comparing them as strings follows time
         * only if all use one fixed-width layout.
         */
        private String createTime;
        private String endTime;
        private int enterId;
        /**
         * The counters are independent ints that default to 0; none is computed from another, so
         * any relation among them, such as a sum matching a total, holds only if the values were
         * set that way.
         */
        private int excepInspCnt;
        private int excepInspICnt;
        private int haveInspCnt;
        private int haveInspICnt;
        private int id;
        private String inspectUserName;
        /**
         * planId is kept beside planName with no link between them; changing one does not update
         * the other.
         */
        private int planId;
        private String planInspectUserName;
        private String planName;
        private String planOrgName;
        private String reason;
        private String remindTime;
        private String startTime;
        /**
         * state is an int with no allowed range; any int value, negative included, is stored as
         * given.
         */
        private int state;
        private int unInspCnt;
        private int unInspICnt;
        private String userOrgName;

        public String getApplyUserName() {
            return applyUserName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getEnterId() {
            return enterId;
        }

        public int getExcepInspCnt() {
            return excepInspCnt;
        }

        public int getExcepInspICnt() {
            return excepInspICnt;
        }

        public int getHaveInspCnt() {
            return haveInspCnt;
        }

        public int getHaveInspICnt() {
            return haveInspICnt;
        }

        public int getId() {
            return id;
        }

        public String getInspectUserName() {
            return inspectUserName;
        }

        public int getPlanId() {
            return planId;
        }

        public String getPlanInspectUserName() {
            return planInspectUserName;
        }

        public String getPlanName() {
            return planName;
        }

        public String getPlanOrgName() {
            return planOrgName;
        }

        public String getReason() {
            return reason;
        }

        public String getRemindTime() {
            return remindTime;
        }

        public String getStartTime() {
            return startTime;
        }

        public int getState() {
            return state;
        }

        public int getUnInspCnt() {
            return unInspCnt;
        }

        public int getUnInspICnt() {
            return unInspICnt;
        }

        public String getUserOrgName() {
            return userOrgName;
        }

        public void setApplyUserName(String applyUserName) {
            this.applyUserName = applyUserName;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setEnterId(int enterId) {
            this.enterId = enterId;
        }

        public void setExcepInspCnt(int excepInspCnt) {
            this.excepInspCnt = excepInspCnt;
        }

        public void setExcepInspICnt(int excepInspICnt) {
            this.excepInspICnt = excepInspICnt;
        }

        public void setHaveInspCnt(int haveInspCnt) {
            this.haveInspCnt = haveInspCnt;
        }

        public void setHaveInspICnt(int haveInspICnt) {
            this.haveInspICnt = haveInspICnt;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setInspectUserName(String inspectUserName) {
            this.inspectUserName = inspectUserName;
        }

        public void setPlanId(int planId) {
            this.planId = planId;
        }

        public void setPlanInspectUserName(String planInspectUserName) {
            this.planInspectUserName = planInspectUserName;
        }

        public void setPlanName(String planName) {
            this.planName = planName;
        }

        public void setPlanOrgName(String planOrgName) {
            this.planOrgName = planOrgName;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setRemindTime(String remindTime) {
            this.remindTime = remindTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setUnInspCnt(int unInspCnt) {
            this.unInspCnt = unInspCnt;
        }

        public void setUnInspICnt(int unInspICnt) {
            this.unInspICnt = unInspICnt;
        }

        public void setUserOrgName(String userOrgName) {
            this.userOrgName = userOrgName;
        }
    }
}
