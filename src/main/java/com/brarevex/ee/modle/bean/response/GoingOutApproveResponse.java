/*
 * Models a reply carrying one outing record with its approval details. The code and message sit at
 * the top, with one ObjectBean holding requester, approver, time, duration and state fields, and
 * its clock-in entries nested beneath. A caller reads code and message, then object, then the
 * object's kqOutClockinList. Each level may be null and is reached only through the level above.
 */
package com.brarevex.ee.modle.bean.response;

import java.util.List;

public class GoingOutApproveResponse {

    public int code;
    public String message;
    /**
     * A single bean, not a list or page; null until set.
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

    /**
     * Carries the same fields as the record in GoOutClockInRecordResponse, except that duration is
     * a double here. Shared code that reads duration from both has to handle both types.
     */
    public static class ObjectBean {

        private String approveOpinion;
        /**
         * approveState with approveStateName, and kqState with stateName, are pairs set
         * separately. Nothing keeps a number and its name in step.
         */
        private int approveState;
        private String approveStateName;
        private String approveTime;
        private int approveUserId;
        private String approveUserName;
        private int approveUserOrgId;
        private String approveUserOrgName;
        /**
         * createTime, approveTime, startTime, endTime, kqDate and outClockTime are text, so any
         * comparison depends on the caller parsing them.
         */
        private String createTime;
        /**
         * A double that defaults to 0.0, so an unset duration looks the same as a real zero.
         * Unlike the String duration elsewhere, a fractional value such as 1.5 stays a number, and
         * formatting for display is left to the caller.
         */
        private double duration;
        private String endTime;
        private int enterId;
        /**
         * id and enterId are separate ints, and both read as 0 before any setter runs.
         */
        private int id;
        /**
         * kqCount is stored on its own and is not computed from the size of kqOutClockinList.
         */
        private int kqCount;
        private String kqDate;
        private int kqState;
        private int orgId;
        private String orgName;
        private String outClockTime;
        /**
         * outTimeStr and timeStr are separate stored strings. Neither is built from startTime or
         * endTime here.
         */
        private String outTimeStr;
        private String reason;
        private String startTime;
        private String stateName;
        private String timeStr;
        private int userId;
        private String userName;
        /**
         * Null until set. It is stored and returned as the same reference, so edits through
         * getKqOutClockinList change this bean's entries.
         */
        private List<KqOutClockinListBean> kqOutClockinList;

        public String getApproveOpinion() {
            return approveOpinion;
        }

        public int getApproveState() {
            return approveState;
        }

        public String getApproveStateName() {
            return approveStateName;
        }

        public String getApproveTime() {
            return approveTime;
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

        /**
         * Returns the primitive directly, so callers never see null, only 0.0 when unset.
         */
        public double getDuration() {
            return duration;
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

        public String getOutClockTime() {
            return outClockTime;
        }

        public String getOutTimeStr() {
            return outTimeStr;
        }

        public String getReason() {
            return reason;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getStateName() {
            return stateName;
        }

        public String getTimeStr() {
            return timeStr;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        /**
         * Returns null when no entries were set, so check for null before iterating.
         */
        public List<KqOutClockinListBean> getKqOutClockinList() {
            return kqOutClockinList;
        }

        public void setApproveOpinion(String approveOpinion) {
            this.approveOpinion = approveOpinion;
        }

        public void setApproveState(int approveState) {
            this.approveState = approveState;
        }

        public void setApproveStateName(String approveStateName) {
            this.approveStateName = approveStateName;
        }

        public void setApproveTime(String approveTime) {
            this.approveTime = approveTime;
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

        /**
         * Accepts any double, including negatives, NaN or infinity; no range is enforced.
         */
        public void setDuration(double duration) {
            this.duration = duration;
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

        public void setOutClockTime(String outClockTime) {
            this.outClockTime = outClockTime;
        }

        public void setOutTimeStr(String outTimeStr) {
            this.outTimeStr = outTimeStr;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setStateName(String stateName) {
            this.stateName = stateName;
        }

        public void setTimeStr(String timeStr) {
            this.timeStr = timeStr;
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
         * A third copy of the clock-in entry shape. It is distinct from the same-named classes in
         * the other beans, so entries cannot move between them by assignment.
         */
        public static class KqOutClockinListBean {

            private String attr;
            private String createTime;
            private int enterId;
            private int id;
            /**
             * outId is not checked against the enclosing ObjectBean's id.
             */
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
