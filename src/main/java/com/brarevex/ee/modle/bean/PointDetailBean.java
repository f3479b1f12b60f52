/*
 * Holds a result with an integer code, a message and one nested payload describing a single point.
 * The payload carries identifiers for the point, device, enterprise, parent, department and user,
 * plus name and code strings, a current val, timing strings and a list of warning configuration
 * entries. Every field is a plain value set and read through accessors, with no validation,
 * conversion or derived state, and the outer three fields are also public. Values never set stay 0
 * or null.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

/**
 * 点位详情
 */

public class PointDetailBean {
    /**
     * Null until assigned, so reaching point data through getObject needs a null check.
     */
    public ObjectBean object;
    public int code;
    public String message;

    public ObjectBean getObject() {
        return object;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Static nested payload that holds no reference to the outer instance and can be built and
     * filled on its own.
     */
    public static class ObjectBean {
        /**
         * lastTime and createTime are Strings, so no date parsing or time-zone handling happens
         * here; their format is whatever the setter was given.
         */
        private String lastTime;
        /**
         * delay, deadBand and isChage are ints with no enforced range, and negative values are
         * accepted.
         */
        private int delay;
        private int isChage;
        private int id;
        private int deviceId;
        private int enterId;
        /**
         * parentId is a plain int. Nothing here checks that it refers to another point or prevents
         * it from equalling id.
         */
        private int parentId;
        private String filter;
        private String cate;
        private String userName;
        private String pcode;
        private String pname;
        /**
         * deadBand is an int while val is a String, so combining them requires the caller to
         * convert types first.
         */
        private int deadBand;
        /**
         * state and dangerLevel are free Strings; no allowed set of values is defined in this
         * class.
         */
        private String state;
        private String dname;
        private String deptName;
        private String artType;
        /**
         * deptId and deptName are set separately and are not kept consistent with each other.
         */
        private int deptId;
        private String unit;
        /**
         * The warning configuration list is stored by reference: getBjWarnCfgList returns that
         * same list or null, and edits made through it change this bean.
         */
        private List<BjWarnCfgListBean> bjWarnCfgList;
        private String dangerLevel;
        private int userId;
        private String createTime;
        /**
         * val is kept as text, so a numeric reading must be parsed by the caller, which also
         * decides how to handle null or non-numeric content.
         */
        private String val;

        public String getLastTime() {
            return lastTime;
        }

        public int getDelay() {
            return delay;
        }

        public int getIsChage() {
            return isChage;
        }

        public int getId() {
            return id;
        }

        public int getDeviceId() {
            return deviceId;
        }

        public int getEnterId() {
            return enterId;
        }

        public int getParentId() {
            return parentId;
        }

        public String getFilter() {
            return filter;
        }

        public String getCate() {
            return cate;
        }

        public String getUserName() {
            return userName;
        }

        public String getPcode() {
            return pcode;
        }

        public String getPname() {
            return pname;
        }

        public int getDeadBand() {
            return deadBand;
        }

        public String getState() {
            return state;
        }

        public String getDname() {
            return dname;
        }

        public String getDeptName() {
            return deptName;
        }

        public String getArtType() {
            return artType;
        }

        public int getDeptId() {
            return deptId;
        }

        public String getUnit() {
            return unit;
        }

        public List<BjWarnCfgListBean> getBjWarnCfgList() {
            return bjWarnCfgList;
        }

        public String getDangerLevel() {
            return dangerLevel;
        }

        public int getUserId() {
            return userId;
        }

        public String getCreateTime() {
            return createTime;
        }

        /**
         * Returns the raw string last stored, with nothing appended; the separate unit field must
         * be joined by the caller if needed.
         */
        public String getVal() {
            return val;
        }

        /**
         * Setters in this payload assign directly, so a null string or any int overwrites the
         * previous value with no check.
         */
        public void setLastTime(String lastTime) {
            this.lastTime = lastTime;
        }

        public void setDelay(int delay) {
            this.delay = delay;
        }

        public void setIsChage(int isChage) {
            this.isChage = isChage;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setDeviceId(int deviceId) {
            this.deviceId = deviceId;
        }

        public void setEnterId(int enterId) {
            this.enterId = enterId;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public void setFilter(String filter) {
            this.filter = filter;
        }

        public void setCate(String cate) {
            this.cate = cate;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setPcode(String pcode) {
            this.pcode = pcode;
        }

        public void setPname(String pname) {
            this.pname = pname;
        }

        public void setDeadBand(int deadBand) {
            this.deadBand = deadBand;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setDname(String dname) {
            this.dname = dname;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public void setArtType(String artType) {
            this.artType = artType;
        }

        public void setDeptId(int deptId) {
            this.deptId = deptId;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        /**
         * Replaces the whole list reference, and passing null clears it without error.
         */
        public void setBjWarnCfgList(List<BjWarnCfgListBean> bjWarnCfgList) {
            this.bjWarnCfgList = bjWarnCfgList;
        }

        public void setDangerLevel(String dangerLevel) {
            this.dangerLevel = dangerLevel;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setVal(String val) {
            this.val = val;
        }

        /**
         * One warning configuration entry. Its pointId and enterId are plain ints that this class
         * never compares with the enclosing point's id or enterId.
         */
        public static class BjWarnCfgListBean {
            /**
             * upper and lower are Strings stored independently; the class checks neither their
             * format nor how they relate to each other.
             */
            private String upper;
            private int id;
            /**
             * Each role appears as an int and a separate name String (noticeRole with
             * noticeRoleName, handleRole with handleRoleName, timeoutNoticeRole with
             * timeoutNoticeRoleName), and each pair is set independently.
             */
            private int noticeRole;
            private int enterId;
            private int pointId;
            /**
             * priority is an unbounded int, and nothing in this class orders the list by it.
             */
            private int priority;
            private int handleRole;
            private String lower;
            private String timeoutNoticeRoleName;
            private String noticeRoleName;
            /**
             * timeLimit is an int whose unit is not defined here; zero or negative values are
             * stored as given.
             */
            private int timeLimit;
            private String createTime;
            private int timeoutNoticeRole;
            private String handleRoleName;

            /**
             * Returns the stored text unchanged, which may be null or empty.
             */
            public String getUpper() {
                return upper;
            }

            public int getId() {
                return id;
            }

            public int getNoticeRole() {
                return noticeRole;
            }

            public int getEnterId() {
                return enterId;
            }

            public int getPointId() {
                return pointId;
            }

            public int getPriority() {
                return priority;
            }

            public int getHandleRole() {
                return handleRole;
            }

            public String getLower() {
                return lower;
            }

            public String getTimeoutNoticeRoleName() {
                return timeoutNoticeRoleName;
            }

            public String getNoticeRoleName() {
                return noticeRoleName;
            }

            public int getTimeLimit() {
                return timeLimit;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getTimeoutNoticeRole() {
                return timeoutNoticeRole;
            }

            public String getHandleRoleName() {
                return handleRoleName;
            }

            public void setUpper(String upper) {
                this.upper = upper;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setNoticeRole(int noticeRole) {
                this.noticeRole = noticeRole;
            }

            public void setEnterId(int enterId) {
                this.enterId = enterId;
            }

            public void setPointId(int pointId) {
                this.pointId = pointId;
            }

            public void setPriority(int priority) {
                this.priority = priority;
            }

            public void setHandleRole(int handleRole) {
                this.handleRole = handleRole;
            }

            public void setLower(String lower) {
                this.lower = lower;
            }

            public void setTimeoutNoticeRoleName(String timeoutNoticeRoleName) {
                this.timeoutNoticeRoleName = timeoutNoticeRoleName;
            }

            public void setNoticeRoleName(String noticeRoleName) {
                this.noticeRoleName = noticeRoleName;
            }

            public void setTimeLimit(int timeLimit) {
                this.timeLimit = timeLimit;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setTimeoutNoticeRole(int timeoutNoticeRole) {
                this.timeoutNoticeRole = timeoutNoticeRole;
            }

            public void setHandleRoleName(String handleRoleName) {
                this.handleRoleName = handleRoleName;
            }
        }
    }
}
