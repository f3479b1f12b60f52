/*
 * Holds a parsed hidden-danger list response: a status code, a message and a list of ObjectBean
 * records, each of which carries its own list of MajorHazardUserListBean entries. Field names
 * match the keys of the sample payload shown in the comments. Every class here only holds data.
 * Getters return what is stored and setters store it, with no checks or parsing. The only defaults
 * are Java's own: 0 for int and null for String and List.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class HiddenDangerListBean {
    /**
     * code : 1
     * message : 成功
     * object : [{"activityLocation":"生产车间","chargePerson":5,"controllerMeasures":"增加安全监控设备","createDate":"2019-12-09","dangerSourceNo":"XJ-20191204","eliminationDate":"2019-12-20","enterpriseId":1,"id":46,"isRelateHd":1,"mainPerson":2,"mainPersonName":null,"majorHazardUserList":[{"enterId":1,"id":64,"mid":39,"uid":2,"utype":"TYPE2"},{"enterId":1,"id":65,"mid":39,"uid":4,"utype":"TYPE2"}],"operatePerson":1,"operatePersonName":null,"possibleAccident":"发生火灾","presentStuation":"生产车间，巡检中...","serialNum":"0","sourceBasis":"泄露（火灾、爆炸）重大危险源","sourceLevel":"重大危险源","sourceName":"有害气体泄漏","sourceType":"生产事故隐患","startDate":"2019-12-09","surroundEnviron":null,"techniquePerson":2,"techniquePersonName":null},{"activityLocation":"生产车间","chargePerson":5,"controllerMeasures":"加强安全教育","createDate":"2019-12-10","dangerSourceNo":"XJ-20191205","eliminationDate":"2019-12-11","enterpriseId":1,"id":49,"isRelateHd":1,"mainPerson":2,"mainPersonName":null,"majorHazardUserList":[{"enterId":1,"id":64,"mid":39,"uid":2,"utype":"TYPE2"},{"enterId":1,"id":65,"mid":39,"uid":4,"utype":"TYPE2"}],"operatePerson":1,"operatePersonName":null,"possibleAccident":"发生人员事故","presentStuation":"生产车间","serialNum":"20191204A","sourceBasis":"吊装危险源","sourceLevel":"重大危险源","sourceName":"吊具破损","sourceType":"生产事故隐患","startDate":"2019-12-10","surroundEnviron":null,"techniquePerson":2,"techniquePersonName":null}]
     */

    public int code;
    public String message;
    /**
     * Null until set. A missing list (null) and an empty list are different values, so code that
     * iterates it needs a null check.
     */
    public List<ObjectBean> object;

    /**
     * The top-level fields are public as well as wrapped by getters and setters, so a direct field
     * write and a setter call change the same value.
     */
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

    public List<ObjectBean> getObject() {
        return object;
    }

    /**
     * Stores the caller's list reference, not a copy, so later changes to that list show through
     * getObject.
     */
    public void setObject(List<ObjectBean> object) {
        this.object = object;
    }

    /**
     * One hazard-source record. Person fields are plain int ids such as chargePerson and
     * mainPerson, some with a separate String name field. Nothing here fills a name from its id,
     * and the sample leaves every name null while the ids are set (mainPerson 2, operatePerson 1).
     */
    public static class ObjectBean {
        /**
         * activityLocation : 生产车间
         * chargePerson : 5
         * controllerMeasures : 增加安全监控设备
         * createDate : 2019-12-09
         * dangerSourceNo : XJ-20191204
         * eliminationDate : 2019-12-20
         * enterpriseId : 1
         * id : 46
         * isRelateHd : 1
         * mainPerson : 2
         * mainPersonName : null
         * majorHazardUserList : [{"enterId":1,"id":64,"mid":39,"uid":2,"utype":"TYPE2"},{"enterId":1,"id":65,"mid":39,"uid":4,"utype":"TYPE2"}]
         * operatePerson : 1
         * operatePersonName : null
         * possibleAccident : 发生火灾
         * presentStuation : 生产车间，巡检中...
         * serialNum : 0
         * sourceBasis : 泄露（火灾、爆炸）重大危险源
         * sourceLevel : 重大危险源
         * sourceName : 有害气体泄漏
         * sourceType : 生产事故隐患
         * startDate : 2019-12-09
         * surroundEnviron : null
         * techniquePerson : 2
         * techniquePersonName : null
         */

        private String activityLocation;
        private int chargePerson;
        private String controllerMeasures;
        /**
         * Dates are kept as the strings received (sample "2019-12-09"). Nothing here parses or
         * validates them, so formatting and comparing them is left to callers.
         */
        private String createDate;
        private String dangerSourceNo;
        private String eliminationDate;
        private int enterpriseId;
        private int id;
        /**
         * Kept as an int rather than a boolean; the sample carries 1, and the getter returns the
         * raw number.
         */
        private int isRelateHd;
        private int mainPerson;
        /**
         * Null in the sample even where mainPerson is set, so readers must handle a missing name.
         */
        private String mainPersonName;
        private int operatePerson;
        private String operatePersonName;
        private String possibleAccident;
        private String presentStuation;
        /**
         * A String because values are not always numeric: the sample holds both "0" and
         * "20191204A".
         */
        private String serialNum;
        private String sourceBasis;
        private String sourceLevel;
        private String sourceName;
        private String sourceType;
        private String startDate;
        private String surroundEnviron;
        private int techniquePerson;
        private String techniquePersonName;
        /**
         * Has no key in the sample payload, so it stays null unless the payload includes it or
         * setUserName is called.
         */
        private String userName;
        /**
         * Null if never set. In the sample both records (ids 46 and 49) list the same entries, ids
         * 64 and 65, so an entry is not tied to a single record.
         */
        private List<MajorHazardUserListBean> majorHazardUserList;

        public String getActivityLocation() {
            return activityLocation;
        }

        public void setActivityLocation(String activityLocation) {
            this.activityLocation = activityLocation;
        }

        public int getChargePerson() {
            return chargePerson;
        }

        public void setChargePerson(int chargePerson) {
            this.chargePerson = chargePerson;
        }

        public String getControllerMeasures() {
            return controllerMeasures;
        }

        public void setControllerMeasures(String controllerMeasures) {
            this.controllerMeasures = controllerMeasures;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getDangerSourceNo() {
            return dangerSourceNo;
        }

        public void setDangerSourceNo(String dangerSourceNo) {
            this.dangerSourceNo = dangerSourceNo;
        }

        public String getEliminationDate() {
            return eliminationDate;
        }

        public void setEliminationDate(String eliminationDate) {
            this.eliminationDate = eliminationDate;
        }

        public int getEnterpriseId() {
            return enterpriseId;
        }

        public void setEnterpriseId(int enterpriseId) {
            this.enterpriseId = enterpriseId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIsRelateHd() {
            return isRelateHd;
        }

        public void setIsRelateHd(int isRelateHd) {
            this.isRelateHd = isRelateHd;
        }

        public int getMainPerson() {
            return mainPerson;
        }

        public void setMainPerson(int mainPerson) {
            this.mainPerson = mainPerson;
        }

        public String getMainPersonName() {
            return mainPersonName;
        }

        public void setMainPersonName(String mainPersonName) {
            this.mainPersonName = mainPersonName;
        }

        public int getOperatePerson() {
            return operatePerson;
        }

        public void setOperatePerson(int operatePerson) {
            this.operatePerson = operatePerson;
        }

        public String getOperatePersonName() {
            return operatePersonName;
        }

        public void setOperatePersonName(String operatePersonName) {
            this.operatePersonName = operatePersonName;
        }

        public String getPossibleAccident() {
            return possibleAccident;
        }

        public void setPossibleAccident(String possibleAccident) {
            this.possibleAccident = possibleAccident;
        }

        public String getPresentStuation() {
            return presentStuation;
        }

        public void setPresentStuation(String presentStuation) {
            this.presentStuation = presentStuation;
        }

        public String getSerialNum() {
            return serialNum;
        }

        public void setSerialNum(String serialNum) {
            this.serialNum = serialNum;
        }

        public String getSourceBasis() {
            return sourceBasis;
        }

        public void setSourceBasis(String sourceBasis) {
            this.sourceBasis = sourceBasis;
        }

        public String getSourceLevel() {
            return sourceLevel;
        }

        public void setSourceLevel(String sourceLevel) {
            this.sourceLevel = sourceLevel;
        }

        public String getSourceName() {
            return sourceName;
        }

        public void setSourceName(String sourceName) {
            this.sourceName = sourceName;
        }

        public String getSourceType() {
            return sourceType;
        }

        public void setSourceType(String sourceType) {
            this.sourceType = sourceType;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getSurroundEnviron() {
            return surroundEnviron;
        }

        public void setSurroundEnviron(String surroundEnviron) {
            this.surroundEnviron = surroundEnviron;
        }

        public int getTechniquePerson() {
            return techniquePerson;
        }

        public void setTechniquePerson(int techniquePerson) {
            this.techniquePerson = techniquePerson;
        }

        public String getTechniquePersonName() {
            return techniquePersonName;
        }

        public void setTechniquePersonName(String techniquePersonName) {
            this.techniquePersonName = techniquePersonName;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public List<MajorHazardUserListBean> getMajorHazardUserList() {
            return majorHazardUserList;
        }

        /**
         * Stores the given list reference without copying it.
         */
        public void setMajorHazardUserList(List<MajorHazardUserListBean> majorHazardUserList) {
            this.majorHazardUserList = majorHazardUserList;
        }

        /**
         * One user linked to a hazard record. In the sample mid is 39 while the enclosing records
         * have ids 46 and 49, so mid does not equal the parent's id in that data. enterId (1)
         * matches the parent's enterpriseId. utype is kept as the raw string, such as "TYPE2".
         */
        public static class MajorHazardUserListBean {
            /**
             * enterId : 1
             * id : 64
             * mid : 39
             * uid : 2
             * utype : TYPE2
             */

            private int enterId;
            private int id;
            private int mid;
            private int uid;
            private String utype;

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

            public int getMid() {
                return mid;
            }

            public void setMid(int mid) {
                this.mid = mid;
            }

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public String getUtype() {
                return utype;
            }

            public void setUtype(String utype) {
                this.utype = utype;
            }
        }
    }
}
