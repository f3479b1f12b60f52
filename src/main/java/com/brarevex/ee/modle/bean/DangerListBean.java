/*
 * Pairs an int code and a message with a list of ObjectBean entries. Each entry describes one
 * danger source with its dates, measures and levels, three assigned persons and a nested user
 * list. The outer fields are public and also have getters and setters, so code may write them
 * directly and skip the setters, while the nested classes keep private fields. No method does more
 * than store or return a value, so no date, level or id is checked. Unset ints read as 0, and
 * unset strings and lists read as null.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class DangerListBean {

    /**
     * Public as well as wrapped by accessors. A direct write and a setter call have the same
     * effect, because the setters add nothing.
     */
    public int code;
    public String message;
    /**
     * Null until set, and getObject returns the held list itself, not a copy.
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
     * Has the same danger-source fields as DangerSourceBean.ObjectBean, plus the main, operate and
     * technique person ids and names and the user list.
     */
    public static class ObjectBean {

        private String activityLocation;
        /**
         * chargePerson is an int id with no matching name field, unlike the three person ids
         * below.
         */
        private int chargePerson;
        private String controllerMeasures;
        /**
         * createDate, eliminationDate and startDate are raw strings. Nothing here parses them or
         * checks that elimination comes after start.
         */
        private String createDate;
        private String dangerSourceNo;
        private String eliminationDate;
        private int enterpriseId;
        private int id;
        /**
         * isRelateHd is an int marker with no enforced range, and it reads 0 when unset.
         */
        private int isRelateHd;
        /**
         * Each person is stored twice, as an int id and as a separate name string. Nothing ties
         * the two together, so setting one leaves the other unchanged and the two can disagree.
         */
        private int mainPerson;
        private String mainPersonName;
        /**
         * Held by reference and null until set. Each entry carries its own enterId, and nothing
         * compares that with enterpriseId.
         */
        private List<MajorHazardUserListBean> majorHazardUserList;
        private int operatePerson;
        private String operatePersonName;
        private String possibleAccident;
        private String presentStuation;
        /**
         * serialNum and dangerSourceNo are separate strings, and neither is checked here for
         * uniqueness or format.
         */
        private String serialNum;
        private String sourceBasis;
        /**
         * sourceLevel and sourceType are free strings, and no allowed set is checked.
         */
        private String sourceLevel;
        private String sourceName;
        private String sourceType;
        private String startDate;
        private String surroundEnviron;
        private int techniquePerson;
        private String techniquePersonName;
        /**
         * userName is kept apart from the three person name fields, and nothing derives it from
         * them.
         */
        private String userName;

        public String getActivityLocation() {
            return activityLocation;
        }

        public int getChargePerson() {
            return chargePerson;
        }

        public String getControllerMeasures() {
            return controllerMeasures;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getDangerSourceNo() {
            return dangerSourceNo;
        }

        public String getEliminationDate() {
            return eliminationDate;
        }

        public int getEnterpriseId() {
            return enterpriseId;
        }

        public int getId() {
            return id;
        }

        public int getIsRelateHd() {
            return isRelateHd;
        }

        public int getMainPerson() {
            return mainPerson;
        }

        public String getMainPersonName() {
            return mainPersonName;
        }

        public List<MajorHazardUserListBean> getMajorHazardUserList() {
            return majorHazardUserList;
        }

        public int getOperatePerson() {
            return operatePerson;
        }

        public String getOperatePersonName() {
            return operatePersonName;
        }

        public String getPossibleAccident() {
            return possibleAccident;
        }

        public String getPresentStuation() {
            return presentStuation;
        }

        public String getSerialNum() {
            return serialNum;
        }

        public String getSourceBasis() {
            return sourceBasis;
        }

        public String getSourceLevel() {
            return sourceLevel;
        }

        public String getSourceName() {
            return sourceName;
        }

        public String getSourceType() {
            return sourceType;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getSurroundEnviron() {
            return surroundEnviron;
        }

        public int getTechniquePerson() {
            return techniquePerson;
        }

        public String getTechniquePersonName() {
            return techniquePersonName;
        }

        public String getUserName() {
            return userName;
        }

        public void setActivityLocation(String activityLocation) {
            this.activityLocation = activityLocation;
        }

        public void setChargePerson(int chargePerson) {
            this.chargePerson = chargePerson;
        }

        public void setControllerMeasures(String controllerMeasures) {
            this.controllerMeasures = controllerMeasures;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setDangerSourceNo(String dangerSourceNo) {
            this.dangerSourceNo = dangerSourceNo;
        }

        public void setEliminationDate(String eliminationDate) {
            this.eliminationDate = eliminationDate;
        }

        public void setEnterpriseId(int enterpriseId) {
            this.enterpriseId = enterpriseId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsRelateHd(int isRelateHd) {
            this.isRelateHd = isRelateHd;
        }

        public void setMainPerson(int mainPerson) {
            this.mainPerson = mainPerson;
        }

        public void setMainPersonName(String mainPersonName) {
            this.mainPersonName = mainPersonName;
        }

        public void setMajorHazardUserList(List<MajorHazardUserListBean> majorHazardUserList) {
            this.majorHazardUserList = majorHazardUserList;
        }

        public void setOperatePerson(int operatePerson) {
            this.operatePerson = operatePerson;
        }

        public void setOperatePersonName(String operatePersonName) {
            this.operatePersonName = operatePersonName;
        }

        public void setPossibleAccident(String possibleAccident) {
            this.possibleAccident = possibleAccident;
        }

        public void setPresentStuation(String presentStuation) {
            this.presentStuation = presentStuation;
        }

        public void setSerialNum(String serialNum) {
            this.serialNum = serialNum;
        }

        public void setSourceBasis(String sourceBasis) {
            this.sourceBasis = sourceBasis;
        }

        public void setSourceLevel(String sourceLevel) {
            this.sourceLevel = sourceLevel;
        }

        public void setSourceName(String sourceName) {
            this.sourceName = sourceName;
        }

        public void setSourceType(String sourceType) {
            this.sourceType = sourceType;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public void setSurroundEnviron(String surroundEnviron) {
            this.surroundEnviron = surroundEnviron;
        }

        public void setTechniquePerson(int techniquePerson) {
            this.techniquePerson = techniquePerson;
        }

        public void setTechniquePersonName(String techniquePersonName) {
            this.techniquePersonName = techniquePersonName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        /**
         * A static nested entry with four int fields and a String utype, used as the element type
         * of majorHazardUserList. All four ints read 0 when unset.
         */
        public static class MajorHazardUserListBean {

            private int enterId;
            private int id;
            private int mid;
            private int uid;
            private String utype;

            public int getEnterId() {
                return enterId;
            }

            public int getId() {
                return id;
            }

            public int getMid() {
                return mid;
            }

            public int getUid() {
                return uid;
            }

            public String getUtype() {
                return utype;
            }

            public void setEnterId(int enterId) {
                this.enterId = enterId;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setMid(int mid) {
                this.mid = mid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public void setUtype(String utype) {
                this.utype = utype;
            }
        }
    }
}
