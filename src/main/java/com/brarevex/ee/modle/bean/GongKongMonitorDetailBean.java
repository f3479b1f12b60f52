/*
 * Holds a response of a status code, a message and a list of ObjectBean entries. Each entry is a
 * wide flat record of ids, names, codes, limits and flags, plus its own list of BjWarnCfgListBean
 * entries. Nothing is computed: each field has only a plain getter and setter, and the outer three
 * fields are also public. Values that look numeric, such as val, defaultValue, rangeUp, rangeDown,
 * lower and upper, are kept as strings, so any comparison between them is left to callers. Unset
 * ints read 0 and unset strings and lists read null.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class GongKongMonitorDetailBean {

    /**
     * Same status shape as GongKongMonitorBean, but object here is a list rather than a single
     * payload, so the two types cannot be swapped.
     */
    public int code;
    public String message;
    /**
     * Null until set; a null list and an empty list are different states, and callers need to
     * handle both.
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
     * One entry of the list. The ids enterId, deviceId, parentId, deptId, userId and id are ints,
     * so a missing id reads as 0.
     */
    public static class ObjectBean {

        private int enterId;
        private int deviceId;
        private int parentId;
        /**
         * pcode and pname are free strings; no check here ties them to parentId.
         */
        private String pcode;
        private String pname;
        private int deptId;
        private int userId;
        /**
         * targetCode, targetName and targetType are all strings; targetType is not an enum, so any
         * value is accepted.
         */
        private String targetCode;
        private String targetName;
        private String targetType;
        private String parameterDesc;
        private String userName;
        private String deptName;
        private String dname;
        private String unit;
        /**
         * A String rather than a boolean, so callers must compare it against whatever text the
         * sender uses.
         */
        private String isDelete;
        /**
         * defaultValue and val are strings; comparing them numerically needs parsing, and unit is
         * kept apart rather than attached to either.
         */
        private String defaultValue;
        private String artType;
        private String val;
        private String coreParameter;
        private String monitorMedium;
        /**
         * An int for which this class defines no constants, so its meaning sits with the code that
         * reads it.
         */
        private int valueType;
        /**
         * createTime and lastTime are plain strings with no parsing or format check, so ordering
         * them needs the caller to parse first.
         */
        private String createTime;
        private String lastTime;
        /**
         * Carried as data only; no method here compares or increments it.
         */
        private int version;
        private int id;
        private String dangerLevel;
        private String equipFacilityOwner;
        private String cate;
        private String filter;
        /**
         * Keeps this spelling in its accessors as well, so getRquipCategory and setRquipCategory
         * are the names to use.
         */
        private String rquipCategory;
        private String equipType;
        private String state;
        private String interlockAlarm;
        /**
         * rangeUp and rangeDown are strings with no check that one exceeds the other; a caller
         * comparing them must parse both and handle null.
         */
        private String rangeUp;
        private String rangeDown;
        /**
         * deadBand and delay are ints with no unit stated in this class; 0 is both the default and
         * an ordinary value.
         */
        private int deadBand;
        private int delay;
        /**
         * isChage and isShowRed are ints, not booleans, so any value, including ones other than 0
         * and 1, passes through unchanged.
         */
        private int isChage;
        private int isShowRed;

        /**
         * Null unless set; each entry is a BjWarnCfgListBean, and the list is held by reference.
         */
        private List<BjWarnCfgListBean> bjWarnCfgList;

        public int getEnterId() {
            return enterId;
        }

        public int getDeviceId() {
            return deviceId;
        }

        public int getParentId() {
            return parentId;
        }

        public String getPcode() {
            return pcode;
        }

        public String getPname() {
            return pname;
        }

        public int getDeptId() {
            return deptId;
        }

        public int getUserId() {
            return userId;
        }

        public String getTargetCode() {
            return targetCode;
        }

        public String getTargetName() {
            return targetName;
        }

        public String getTargetType() {
            return targetType;
        }

        public String getParameterDesc() {
            return parameterDesc;
        }

        public String getUserName() {
            return userName;
        }

        public String getDeptName() {
            return deptName;
        }

        public String getDname() {
            return dname;
        }

        public String getUnit() {
            return unit;
        }

        public String getIsDelete() {
            return isDelete;
        }

        public String getDefaultValue() {
            return defaultValue;
        }

        public String getArtType() {
            return artType;
        }

        public String getVal() {
            return val;
        }

        public String getCoreParameter() {
            return coreParameter;
        }

        public String getMonitorMedium() {
            return monitorMedium;
        }

        public int getValueType() {
            return valueType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getLastTime() {
            return lastTime;
        }

        public int getVersion() {
            return version;
        }

        public int getId() {
            return id;
        }

        public String getDangerLevel() {
            return dangerLevel;
        }

        public String getEquipFacilityOwner() {
            return equipFacilityOwner;
        }

        public String getCate() {
            return cate;
        }

        public String getFilter() {
            return filter;
        }

        public String getRquipCategory() {
            return rquipCategory;
        }

        public String getEquipType() {
            return equipType;
        }

        public String getState() {
            return state;
        }

        public String getInterlockAlarm() {
            return interlockAlarm;
        }

        public String getRangeUp() {
            return rangeUp;
        }

        public String getRangeDown() {
            return rangeDown;
        }

        public int getDeadBand() {
            return deadBand;
        }

        public int getDelay() {
            return delay;
        }

        public int getIsChage() {
            return isChage;
        }

        public int getIsShowRed() {
            return isShowRed;
        }

        /**
         * Returns the stored list itself, so adding or removing through it changes this entry.
         */
        public List<BjWarnCfgListBean> getBjWarnCfgList() {
            return bjWarnCfgList;
        }

        public void setEnterId(int enterId) {
            this.enterId = enterId;
        }

        public void setDeviceId(int deviceId) {
            this.deviceId = deviceId;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public void setPcode(String pcode) {
            this.pcode = pcode;
        }

        public void setPname(String pname) {
            this.pname = pname;
        }

        public void setDeptId(int deptId) {
            this.deptId = deptId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setTargetCode(String targetCode) {
            this.targetCode = targetCode;
        }

        public void setTargetName(String targetName) {
            this.targetName = targetName;
        }

        public void setTargetType(String targetType) {
            this.targetType = targetType;
        }

        public void setParameterDesc(String parameterDesc) {
            this.parameterDesc = parameterDesc;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public void setDname(String dname) {
            this.dname = dname;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setIsDelete(String isDelete) {
            this.isDelete = isDelete;
        }

        public void setDefaultValue(String defaultValue) {
            this.defaultValue = defaultValue;
        }

        public void setArtType(String artType) {
            this.artType = artType;
        }

        public void setVal(String val) {
            this.val = val;
        }

        public void setCoreParameter(String coreParameter) {
            this.coreParameter = coreParameter;
        }

        public void setMonitorMedium(String monitorMedium) {
            this.monitorMedium = monitorMedium;
        }

        public void setValueType(int valueType) {
            this.valueType = valueType;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setLastTime(String lastTime) {
            this.lastTime = lastTime;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setDangerLevel(String dangerLevel) {
            this.dangerLevel = dangerLevel;
        }

        public void setEquipFacilityOwner(String equipFacilityOwner) {
            this.equipFacilityOwner = equipFacilityOwner;
        }

        public void setCate(String cate) {
            this.cate = cate;
        }

        public void setFilter(String filter) {
            this.filter = filter;
        }

        public void setRquipCategory(String rquipCategory) {
            this.rquipCategory = rquipCategory;
        }

        public void setEquipType(String equipType) {
            this.equipType = equipType;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setInterlockAlarm(String interlockAlarm) {
            this.interlockAlarm = interlockAlarm;
        }

        public void setRangeUp(String rangeUp) {
            this.rangeUp = rangeUp;
        }

        public void setRangeDown(String rangeDown) {
            this.rangeDown = rangeDown;
        }

        public void setDeadBand(int deadBand) {
            this.deadBand = deadBand;
        }

        public void setDelay(int delay) {
            this.delay = delay;
        }

        public void setIsChage(int isChage) {
            this.isChage = isChage;
        }

        public void setIsShowRed(int isShowRed) {
            this.isShowRed = isShowRed;
        }

        /**
         * Keeps the caller's list, not a copy.
         */
        public void setBjWarnCfgList(List<BjWarnCfgListBean> bjWarnCfgList) {
            this.bjWarnCfgList = bjWarnCfgList;
        }

        /**
         * One entry of the nested list: ids and roles as ints, the lower and upper limits as
         * strings, and a name string beside each role id.
         */
        public static class BjWarnCfgListBean {
            private int id;
            private int enterId;
            /**
             * An int; nothing here checks it against the id of the ObjectBean that holds this
             * entry.
             */
            private int pointId;
            private int noticeRole;
            /**
             * An int with no ordering defined here; whether a lower or a higher number comes first
             * is up to the reader.
             */
            private int priority;
            private int handleRole;
            /**
             * lower and upper are strings, so a range check needs both parsed, and either may be
             * null.
             */
            private String lower;
            private String upper;
            private String createTime;
            /**
             * An int with no stated unit; it reads 0 when unset.
             */
            private int timeLimit;
            private int timeoutNoticeRole;
            /**
             * Each role name sits beside its int id (noticeRole, handleRole, timeoutNoticeRole);
             * the two are set separately and nothing keeps them in step.
             */
            private String noticeRoleName;
            private String handleRoleName;
            private String timeoutNoticeRoleName;

            public int getId() {
                return id;
            }

            public int getEnterId() {
                return enterId;
            }

            public int getPointId() {
                return pointId;
            }

            public int getNoticeRole() {
                return noticeRole;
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

            public String getUpper() {
                return upper;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getTimeLimit() {
                return timeLimit;
            }

            public int getTimeoutNoticeRole() {
                return timeoutNoticeRole;
            }

            public String getNoticeRoleName() {
                return noticeRoleName;
            }

            public String getHandleRoleName() {
                return handleRoleName;
            }

            public String getTimeoutNoticeRoleName() {
                return timeoutNoticeRoleName;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setEnterId(int enterId) {
                this.enterId = enterId;
            }

            public void setPointId(int pointId) {
                this.pointId = pointId;
            }

            public void setNoticeRole(int noticeRole) {
                this.noticeRole = noticeRole;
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

            public void setUpper(String upper) {
                this.upper = upper;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setTimeLimit(int timeLimit) {
                this.timeLimit = timeLimit;
            }

            public void setTimeoutNoticeRole(int timeoutNoticeRole) {
                this.timeoutNoticeRole = timeoutNoticeRole;
            }

            public void setNoticeRoleName(String noticeRoleName) {
                this.noticeRoleName = noticeRoleName;
            }

            public void setHandleRoleName(String handleRoleName) {
                this.handleRoleName = handleRoleName;
            }

            public void setTimeoutNoticeRoleName(String timeoutNoticeRoleName) {
                this.timeoutNoticeRoleName = timeoutNoticeRoleName;
            }
        }
    }
}
