/*
 * Models a reply whose object is a list of outing records rather than a single record or a page.
 * Each ObjectBean carries requester, approver and timing fields plus its clock-in entries. It also
 * adds a selected flag that no other reply bean here has. The flag sits beside the received data,
 * so a caller can mark individual rows without keeping a separate set of ids.
 */
package com.brarevex.ee.modle.bean.response;

import java.util.List;

public class GoOutList {

    public int code;
    public String message;
    /**
     * Null until set. An empty list and a null list are different states here, and getObject
     * returns whichever was stored, by reference.
     */
    public List<ObjectBean> object;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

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
     * Has fewer fields than the record in GoOutClockInRecordResponse: there is no
     * approveStateName, approveTime, duration, outClockTime, stateName, timeStr or outTimeStr.
     * Code that needs those must use the other bean.
     */
    public static class ObjectBean {

        private String approveOpinion;
        /**
         * approveState and kqState are bare ints with no named constants here, and 0 is also what
         * an unset field reads as.
         */
        private int approveState;
        private int approveUserId;
        private String approveUserName;
        private int approveUserOrgId;
        private String approveUserOrgName;
        private String createTime;
        private String endTime;
        private int enterId;
        private int id;
        private int kqCount;
        private String kqDate;
        private int kqState;
        private int orgId;
        private String orgName;
        private String reason;
        /**
         * startTime, endTime, createTime and kqDate are kept as text. Comparing them relies on the
         * caller parsing a format this class does not define.
         */
        private String startTime;
        private int userId;
        private String userName;
        /**
         * Stored and returned by reference; null until set.
         */
        private List<KqOutClockinListBean> kqOutClockinList;
        /**
         * Defaults to false, so every record starts unselected. Only setSelected changes it, and
         * nothing in this class flips it or clears the flags of other rows.
         */
        private boolean selected;

        public String getApproveOpinion() {
            return approveOpinion;
        }

        public int getApproveState() {
            return approveState;
        }

        public int getApproveUserId() {
            return approveUserId;
        }

        public String getApproveUserName() {
            return approveUserName;
        }

        public int getApproveUserOrgId() {
            return approveUserOrgId;
        }

        public String getApproveUserOrgName() {
            return approveUserOrgName;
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

        public int getId() {
            return id;
        }

        public int getKqCount() {
            return kqCount;
        }

        public String getKqDate() {
            return kqDate;
        }

        public int getKqState() {
            return kqState;
        }

        public int getOrgId() {
            return orgId;
        }

        public String getOrgName() {
            return orgName;
        }

        public String getReason() {
            return reason;
        }

        public String getStartTime() {
            return startTime;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public List<KqOutClockinListBean> getKqOutClockinList() {
            return kqOutClockinList;
        }

        /**
         * Uses the is prefix rather than get because the field is a boolean, the usual bean form.
         */
        public boolean isSelected() {
            return selected;
        }

        public void setApproveOpinion(String approveOpinion) {
            this.approveOpinion = approveOpinion;
        }

        public void setApproveState(int approveState) {
            this.approveState = approveState;
        }

        public void setApproveUserId(int approveUserId) {
            this.approveUserId = approveUserId;
        }

        public void setApproveUserName(String approveUserName) {
            this.approveUserName = approveUserName;
        }

        public void setApproveUserOrgId(int approveUserOrgId) {
            this.approveUserOrgId = approveUserOrgId;
        }

        public void setApproveUserOrgName(String approveUserOrgName) {
            this.approveUserOrgName = approveUserOrgName;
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

        public void setId(int id) {
            this.id = id;
        }

        public void setKqCount(int kqCount) {
            this.kqCount = kqCount;
        }

        public void setKqDate(String kqDate) {
            this.kqDate = kqDate;
        }

        public void setKqState(int kqState) {
            this.kqState = kqState;
        }

        public void setOrgId(int orgId) {
            this.orgId = orgId;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setKqOutClockinList(List<KqOutClockinListBean> kqOutClockinList) {
            this.kqOutClockinList = kqOutClockinList;
        }

        /**
         * Changes only this record. Selecting one row does not deselect the others, so
         * single-choice behaviour has to be kept by the caller.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        /**
         * Same five fields as the clock-in entry in GoOutClockInRecordResponse, but a separate
         * type. Copying between them needs field-by-field setters.
         */
        public static class KqOutClockinListBean {

            private String attr;
            private String createTime;
            private int enterId;
            /**
             * id and outId are independent ints. Nothing links outId to the id of the enclosing
             * ObjectBean.
             */
            private int id;
            private int outId;

            public String getAttr() {
                return attr;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getEnterId() {
                return enterId;
            }

            public int getId() {
                return id;
            }

            public int getOutId() {
                return outId;
            }

            public void setAttr(String attr) {
                this.attr = attr;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setEnterId(int enterId) {
                this.enterId = enterId;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setOutId(int outId) {
                this.outId = outId;
            }
        }
    }
}
