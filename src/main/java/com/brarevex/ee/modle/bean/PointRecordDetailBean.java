/*
 * Holds the detail of one point record as an envelope with a numeric code, a message and one
 * ObjectBean. The ObjectBean's fields describe the record and carry a list of HandleLogBean
 * entries. Every accessor only reads or overwrites its field, so nothing here orders the log,
 * parses times or checks that values agree. Unset fields stay at their Java defaults: 0 for int
 * and null for String and List.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

/**
 * The envelope fields are public and also have accessors, and both paths touch the same storage.
 * object stays null until it is assigned, so nested reads on an unfilled envelope throw
 * NullPointerException.
 */
public class PointRecordDetailBean {

    public int code;
    public String message;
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
     * This ObjectBean is a separate class from the ObjectBean nested in other envelope types in
     * the package. Code that imports more than one of them must qualify each by its outer class.
     */
    public static class ObjectBean {

        private String cate;
        private String confirmDesc;
        /**
         * confirmTime, happenTime and restoreTime are raw Strings with no parsing. Comparing two
         * of them compares text, which matches time order only when both use the same fixed-width
         * format.
         */
        private String confirmTime;
        /**
         * confirmTimes and warnTimes are Strings, not numbers, so counting or adding with them
         * requires parsing by the caller first.
         */
        private String confirmTimes;
        private String dname;
        private int enterId;
        private int handleRole;
        private String handleRoleName;
        private String happenTime;
        private int id;
        /**
         * isShowReasonButton is an int that accepts any integer. Readers decide what values other
         * than 0 and 1 mean.
         */
        private int isShowReasonButton;
        /**
         * limits is a single String; any bounds it describes are neither split nor validated here.
         */
        private String limits;
        private int pointId;
        private String pointName;
        private String priority;
        private String reason;
        private String restoreTime;
        private String state;
        private String unit;
        private String val;
        private String warnTimes;
        /**
         * Log entries stay in the order the stored list has them. The list is null until
         * setHandleLog is called, so callers must check it before iterating.
         */
        private List<HandleLogBean> handleLog;

        public String getCate() {
            return cate;
        }

        public String getConfirmDesc() {
            return confirmDesc;
        }

        public String getConfirmTime() {
            return confirmTime;
        }

        public String getConfirmTimes() {
            return confirmTimes;
        }

        public String getDname() {
            return dname;
        }

        public int getEnterId() {
            return enterId;
        }

        public int getHandleRole() {
            return handleRole;
        }

        public String getHandleRoleName() {
            return handleRoleName;
        }

        public String getHappenTime() {
            return happenTime;
        }

        public int getId() {
            return id;
        }

        public int getIsShowReasonButton() {
            return isShowReasonButton;
        }

        public String getLimits() {
            return limits;
        }

        public int getPointId() {
            return pointId;
        }

        public String getPointName() {
            return pointName;
        }

        public String getPriority() {
            return priority;
        }

        public String getReason() {
            return reason;
        }

        public String getRestoreTime() {
            return restoreTime;
        }

        public String getState() {
            return state;
        }

        public String getUnit() {
            return unit;
        }

        public String getVal() {
            return val;
        }

        public String getWarnTimes() {
            return warnTimes;
        }

        /**
         * Returns the stored list reference itself, so adding or removing entries through it
         * changes this object's log.
         */
        public List<HandleLogBean> getHandleLog() {
            return handleLog;
        }

        public void setCate(String cate) {
            this.cate = cate;
        }

        public void setConfirmDesc(String confirmDesc) {
            this.confirmDesc = confirmDesc;
        }

        public void setConfirmTime(String confirmTime) {
            this.confirmTime = confirmTime;
        }

        public void setConfirmTimes(String confirmTimes) {
            this.confirmTimes = confirmTimes;
        }

        public void setDname(String dname) {
            this.dname = dname;
        }

        public void setEnterId(int enterId) {
            this.enterId = enterId;
        }

        public void setHandleRole(int handleRole) {
            this.handleRole = handleRole;
        }

        public void setHandleRoleName(String handleRoleName) {
            this.handleRoleName = handleRoleName;
        }

        public void setHappenTime(String happenTime) {
            this.happenTime = happenTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsShowReasonButton(int isShowReasonButton) {
            this.isShowReasonButton = isShowReasonButton;
        }

        public void setLimits(String limits) {
            this.limits = limits;
        }

        public void setPointId(int pointId) {
            this.pointId = pointId;
        }

        public void setPointName(String pointName) {
            this.pointName = pointName;
        }

        public void setPriority(String priority) {
            this.priority = priority;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setRestoreTime(String restoreTime) {
            this.restoreTime = restoreTime;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setVal(String val) {
            this.val = val;
        }

        public void setWarnTimes(String warnTimes) {
            this.warnTimes = warnTimes;
        }

        /**
         * Keeps the caller's list without copying it, so changes the caller makes afterwards
         * appear through getHandleLog().
         */
        public void setHandleLog(List<HandleLogBean> handleLog) {
            this.handleLog = handleLog;
        }

        /**
         * One handling-log entry. warnId and userId are plain ints that relate the entry to other
         * records only by matching numbers, and createTime is an unparsed String.
         */
        public static class HandleLogBean {

            private String createTime;
            private int enterId;
            private int id;
            private String opinion;
            private String state;
            private String title;
            /**
             * types, state and title accept any String, including null and empty text.
             */
            private String types;
            private int userId;
            private String userName;
            private int warnId;

            public String getCreateTime() {
                return createTime;
            }

            public int getEnterId() {
                return enterId;
            }

            public int getId() {
                return id;
            }

            public String getOpinion() {
                return opinion;
            }

            public String getState() {
                return state;
            }

            public String getTitle() {
                return title;
            }

            public String getTypes() {
                return types;
            }

            public int getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }

            public int getWarnId() {
                return warnId;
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

            public void setOpinion(String opinion) {
                this.opinion = opinion;
            }

            public void setState(String state) {
                this.state = state;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setTypes(String types) {
                this.types = types;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public void setWarnId(int warnId) {
                this.warnId = warnId;
            }
        }
    }
}
