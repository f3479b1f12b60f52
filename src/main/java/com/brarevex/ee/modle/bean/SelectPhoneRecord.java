/*
 * Holds a code, a message and one ObjectBean carrying a user's names, organization and enterprise
 * fields and role flags, all exposed through plain getters and setters at both levels. Most
 * ObjectBean fields are typed Object, so they accept any value and callers must check the runtime
 * type before casting. The exceptions are id, enterpriseId, isLegal, isOfficer, isSuper and
 * safetySupervisionDepartment, which are ints, and isDispatcher, which is a String. Nothing here
 * validates, converts or copies values, so each getter returns exactly what was last set.
 */
package com.brarevex.ee.modle.bean;

public class SelectPhoneRecord {

    public int code;
    public String message;
    /**
     * Null until it is set. getObject returns this same reference, so callers must check for null
     * before reading any user fields.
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
     * No constructor is declared, so a new ObjectBean has every Object and String field null and
     * every int field 0. An unset isLegal, isOfficer or isSuper therefore cannot be told apart
     * from a real 0.
     */
    public static class ObjectBean {

        private int id;
        /**
         * organName and the other Object fields carry no static type. Casting one to String when
         * it holds a Double, for example, throws ClassCastException, so test with instanceof
         * before casting.
         */
        private Object organName;
        private Object loginName;
        private Object password;
        private Object userName;
        private Object regMainIndustriesMax;
        private Object regMainIndustriesMin;
        private Object kindName;
        /**
         * subEnterList and userOrgList are typed Object, not List, so iterating them needs a type
         * check and a cast first, and a value that is not a List fails that cast.
         */
        private Object subEnterList;
        private Object isSelectPhoto;
        private Object appoName;
        /**
         * isDispatcher is the only is-prefixed field typed String. It must be compared as text
         * with equals rather than as a number, and it may be null.
         */
        private String isDispatcher;
        private int enterpriseId;
        private Object enterpriseName;
        private Object organCode;
        private Object orgLevel;
        private Object parentCode;
        private Object areaCode;
        private Object kid;
        private Object token;
        /**
         * longitude and latitude are Object fields, so a numeric value is reachable only after
         * checking whether they hold a Number or a String and converting accordingly.
         */
        private Object longitude;
        private Object latitude;
        private Object basicMessage;
        private Object vgaMessage;
        private Object organId;
        private Object isValid;
        private Object userOrgList;
        private Object isUseCache;
        /**
         * isLegal, isOfficer and isSuper are ints, unlike isValid, isDisabled and isUseCache,
         * which are Object, so the two groups need different checks.
         */
        private int isLegal;
        private int isOfficer;
        /**
         * inspectCycle is typed Object, so whether it holds a number, text or null is known only
         * at runtime.
         */
        private Object inspectCycle;
        private Object isDisabled;
        private int isSuper;
        /**
         * phone is typed Object, not String, so reading it as text means checking its type or
         * converting it first, and it is null when never set.
         */
        private Object phone;
        /**
         * A plain int, so an unset value reads as 0.
         */
        private int safetySupervisionDepartment;

        public int getId() {
            return id;
        }

        public Object getOrganName() {
            return organName;
        }

        public Object getLoginName() {
            return loginName;
        }

        public Object getPassword() {
            return password;
        }

        public Object getUserName() {
            return userName;
        }

        public Object getRegMainIndustriesMax() {
            return regMainIndustriesMax;
        }

        public Object getRegMainIndustriesMin() {
            return regMainIndustriesMin;
        }

        public Object getKindName() {
            return kindName;
        }

        public Object getSubEnterList() {
            return subEnterList;
        }

        public Object getIsSelectPhoto() {
            return isSelectPhoto;
        }

        public Object getAppoName() {
            return appoName;
        }

        /**
         * Returns the String as stored, without converting it to a boolean or a number.
         */
        public String getIsDispatcher() {
            return isDispatcher;
        }

        public int getEnterpriseId() {
            return enterpriseId;
        }

        public Object getEnterpriseName() {
            return enterpriseName;
        }

        public Object getOrganCode() {
            return organCode;
        }

        public Object getOrgLevel() {
            return orgLevel;
        }

        public Object getParentCode() {
            return parentCode;
        }

        public Object getAreaCode() {
            return areaCode;
        }

        public Object getKid() {
            return kid;
        }

        public Object getToken() {
            return token;
        }

        public Object getLongitude() {
            return longitude;
        }

        public Object getLatitude() {
            return latitude;
        }

        public Object getBasicMessage() {
            return basicMessage;
        }

        public Object getVgaMessage() {
            return vgaMessage;
        }

        public Object getOrganId() {
            return organId;
        }

        public Object getIsValid() {
            return isValid;
        }

        public Object getUserOrgList() {
            return userOrgList;
        }

        public Object getIsUseCache() {
            return isUseCache;
        }

        public int getIsLegal() {
            return isLegal;
        }

        public int getIsOfficer() {
            return isOfficer;
        }

        public Object getInspectCycle() {
            return inspectCycle;
        }

        public Object getIsDisabled() {
            return isDisabled;
        }

        public int getIsSuper() {
            return isSuper;
        }

        public Object getPhone() {
            return phone;
        }

        public int getSafetySupervisionDepartment() {
            return safetySupervisionDepartment;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setOrganName(Object organName) {
            this.organName = organName;
        }

        public void setLoginName(Object loginName) {
            this.loginName = loginName;
        }

        public void setPassword(Object password) {
            this.password = password;
        }

        public void setUserName(Object userName) {
            this.userName = userName;
        }

        public void setRegMainIndustriesMax(Object regMainIndustriesMax) {
            this.regMainIndustriesMax = regMainIndustriesMax;
        }

        public void setRegMainIndustriesMin(Object regMainIndustriesMin) {
            this.regMainIndustriesMin = regMainIndustriesMin;
        }

        public void setKindName(Object kindName) {
            this.kindName = kindName;
        }

        public void setSubEnterList(Object subEnterList) {
            this.subEnterList = subEnterList;
        }

        public void setIsSelectPhoto(Object isSelectPhoto) {
            this.isSelectPhoto = isSelectPhoto;
        }

        public void setAppoName(Object appoName) {
            this.appoName = appoName;
        }

        public void setIsDispatcher(String isDispatcher) {
            this.isDispatcher = isDispatcher;
        }

        public void setEnterpriseId(int enterpriseId) {
            this.enterpriseId = enterpriseId;
        }

        public void setEnterpriseName(Object enterpriseName) {
            this.enterpriseName = enterpriseName;
        }

        public void setOrganCode(Object organCode) {
            this.organCode = organCode;
        }

        public void setOrgLevel(Object orgLevel) {
            this.orgLevel = orgLevel;
        }

        public void setParentCode(Object parentCode) {
            this.parentCode = parentCode;
        }

        public void setAreaCode(Object areaCode) {
            this.areaCode = areaCode;
        }

        public void setKid(Object kid) {
            this.kid = kid;
        }

        public void setToken(Object token) {
            this.token = token;
        }

        public void setLongitude(Object longitude) {
            this.longitude = longitude;
        }

        public void setLatitude(Object latitude) {
            this.latitude = latitude;
        }

        public void setBasicMessage(Object basicMessage) {
            this.basicMessage = basicMessage;
        }

        public void setVgaMessage(Object vgaMessage) {
            this.vgaMessage = vgaMessage;
        }

        public void setOrganId(Object organId) {
            this.organId = organId;
        }

        public void setIsValid(Object isValid) {
            this.isValid = isValid;
        }

        public void setUserOrgList(Object userOrgList) {
            this.userOrgList = userOrgList;
        }

        public void setIsUseCache(Object isUseCache) {
            this.isUseCache = isUseCache;
        }

        public void setIsLegal(int isLegal) {
            this.isLegal = isLegal;
        }

        public void setIsOfficer(int isOfficer) {
            this.isOfficer = isOfficer;
        }

        public void setInspectCycle(Object inspectCycle) {
            this.inspectCycle = inspectCycle;
        }

        public void setIsDisabled(Object isDisabled) {
            this.isDisabled = isDisabled;
        }

        public void setIsSuper(int isSuper) {
            this.isSuper = isSuper;
        }

        public void setPhone(Object phone) {
            this.phone = phone;
        }

        public void setSafetySupervisionDepartment(int safetySupervisionDepartment) {
            this.safetySupervisionDepartment = safetySupervisionDepartment;
        }
    }
}
