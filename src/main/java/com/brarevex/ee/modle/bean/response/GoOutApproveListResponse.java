/*
 * Holds a status code, message text and a list of records, each record carrying approval, time and
 * organization values plus its own list of smaller child entries, making three levels of plain
 * mutable objects in all. Data moves only through direct field access on the outer class or
 * through get/set pairs, each of which stores or returns the value unchanged. Nothing is counted,
 * ordered or cross-checked here: kqCount is not derived from the child list, and the numeric
 * states are not tied to their name strings.
 */
package com.brarevex.ee.modle.bean.response;

import java.util.List;

/**
 * Outer envelope whose implicit no-argument constructor leaves code at 0 and both message and
 * object null.
 */
public class GoOutApproveListResponse {

    public int code;
    public String message;
    /**
     * Unlike a single nested record, this holds a list of ObjectBean. It may be null (never set)
     * or empty, and callers iterating it must handle both cases separately.
     */
    public List<ObjectBean> object;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the stored list itself, so changes made through the returned reference alter this
     * envelope.
     */
    public List<ObjectBean> getObject() {
        return object;
    }

    /**
     * Stores the caller's list without copying, so order and duplicates stay exactly as supplied.
     */
    public void setObject(List<ObjectBean> object) {
        this.object = object;
    }

    /**
     * Static nested record, created as new GoOutApproveListResponse.ObjectBean(). Its fields are
     * private and reached only through get/set pairs.
     */
    public static class ObjectBean {

        private String approveOpinion;
        /**
         * The numeric state and approveStateName are set independently. Changing one leaves the
         * other as it was, so a reader can see a name that no longer matches the number.
         */
        private int approveState;
        private String approveStateName;
        private int approveUserId;
        private String approveUserName;
        private int approveUserOrgId;
        private String approveUserOrgName;
        private String createTime;
        /**
         * Duration is free text rather than a number, so it is not computed from startTime and
         * endTime and may disagree with them.
         */
        private String duration;
        private String endTime;
        private int enterId;
        private int id;
        /**
         * An int that nothing here keeps equal to the size of kqOutClockinList; both values come
         * from whoever fills the object.
         */
        private int kqCount;
        private String kqDate;
        /**
         * Paired by name with stateName but not linked in code. As with approveState, both must be
         * set together by the caller to stay consistent.
         */
        private int kqState;
        private int orgId;
        private String orgName;
        private String outClockTime;
        private String outTimeStr;
        private String reason;
        private String startTime;
        private String stateName;
        private String timeStr;
        private int userId;
        private String userName;
        /**
         * Per-record child list; null until set, and not sorted or filtered here.
         */
        private List<KqOutClockinListBean> kqOutClockinList;

        public String getApproveOpinion() {
            return approveOpinion;
        }

        public void setApproveOpinion(String approveOpinion) {
            this.approveOpinion = approveOpinion;
        }

        public int getApproveState() {
            return approveState;
        }

        public void setApproveState(int approveState) {
            this.approveState = approveState;
        }

        public String getApproveStateName() {
            return approveStateName;
        }

        public void setApproveStateName(String approveStateName) {
            this.approveStateName = approveStateName;
        }

        public int getApproveUserId() {
            return approveUserId;
        }

        public void setApproveUserId(int approveUserId) {
            this.approveUserId = approveUserId;
        }

        public String getApproveUserName() {
            return approveUserName;
        }

        public void setApproveUserName(String approveUserName) {
            this.approveUserName = approveUserName;
        }

        public int getApproveUserOrgId() {
            return approveUserOrgId;
        }

        public void setApproveUserOrgId(int approveUserOrgId) {
            this.approveUserOrgId = approveUserOrgId;
        }

        public String getApproveUserOrgName() {
            return approveUserOrgName;
        }

        public void setApproveUserOrgName(String approveUserOrgName) {
            this.approveUserOrgName = approveUserOrgName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public int getEnterId() {
            return enterId;
        }

        public void setEnterId(int enterId) {
            this.enterId = enterId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getKqCount() {
            return kqCount;
        }

        public void setKqCount(int kqCount) {
            this.kqCount = kqCount;
        }

        public String getKqDate() {
            return kqDate;
        }

        public void setKqDate(String kqDate) {
            this.kqDate = kqDate;
        }

        public int getKqState() {
            return kqState;
        }

        public void setKqState(int kqState) {
            this.kqState = kqState;
        }

        public int getOrgId() {
            return orgId;
        }

        public void setOrgId(int orgId) {
            this.orgId = orgId;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public String getOutClockTime() {
            return outClockTime;
        }

        public void setOutClockTime(String outClockTime) {
            this.outClockTime = outClockTime;
        }

        public String getOutTimeStr() {
            return outTimeStr;
        }

        public void setOutTimeStr(String outTimeStr) {
            this.outTimeStr = outTimeStr;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getStateName() {
            return stateName;
        }

        public void setStateName(String stateName) {
            this.stateName = stateName;
        }

        public String getTimeStr() {
            return timeStr;
        }

        public void setTimeStr(String timeStr) {
            this.timeStr = timeStr;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        /**
         * Returns the live list, not a copy. A null result means the list was never assigned,
         * which differs from an empty list.
         */
        public List<KqOutClockinListBean> getKqOutClockinList() {
            return kqOutClockinList;
        }

        /**
         * Keeps the passed reference, so the caller and this record share one list afterward.
         */
        public void setKqOutClockinList(List<KqOutClockinListBean> kqOutClockinList) {
            this.kqOutClockinList = kqOutClockinList;
        }

        /**
         * Nested inside ObjectBean, so it is named
         * GoOutApproveListResponse.ObjectBean.KqOutClockinListBean from outside. It holds no
         * reference back to its parent record.
         */
        public static class KqOutClockinListBean {

            /**
             * Free-form String stored unchanged; nothing here parses or validates it.
             */
            private String attr;
            private String createTime;
            private int enterId;
            private int id;
            /**
             * A plain int. No code ties it to the enclosing ObjectBean's id, so any such match
             * depends entirely on the data placed here.
             */
            private int outId;

            public String getAttr() {
                return attr;
            }

            public void setAttr(String attr) {
                this.attr = attr;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getEnterId() {
                return enterId;
            }

            public void setEnterId(int enterId) {
                this.enterId = enterId;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getOutId() {
                return outId;
            }

            public void setOutId(int outId) {
                this.outId = outId;
            }
        }
    }
}
