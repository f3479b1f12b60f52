/*
 * Holds a login-style response: code, message and an ObjectBean describing the user, enterprise
 * and organisation. Every field is private and reached only through getters and setters. In
 * ObjectBean, most keys whose sample value was null are typed Object, while keys with sample
 * values are String or int. The runtime type of each Object field therefore depends on what fills
 * it in when a value does arrive.
 */
package com.brarevex.ee.modle.bean;

public class LoginOtherRecord {


    /**
     * code : 1
     * message : 接口返回成功
     * object : {"appoName":null,"areaCode":null,"basicMessage":null,"enterpriseId":1,"enterpriseName":null,"id":111,"inspectCycle":null,"isDisabled":null,"isSelectPhoto":null,"isSuper":1,"isUseCache":null,"isValid":null,"kid":null,"kindName":null,"latitude":null,"loginName":null,"longitude":null,"orgLevel":null,"organCode":"5fds53","organId":null,"organName":"几线","parentCode":"855","password":null,"phone":null,"regMainIndustriesMax":null,"regMainIndustriesMin":null,"safetySupervisionDepartment":0,"subEnterList":null,"token":null,"userName":"user01","userOrgList":null,"vgaMessage":null}
     */

    private int code;
    private String message;
    /**
     * Null until setObject is called or a response supplies it, so check it before reading user
     * details.
     */
    private ObjectBean object;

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
     * Thirty-two fields mirror the sample keys. Accessors follow the get/set pattern, including
     * getIs methods for int and Object flags instead of boolean is methods.
     */
    public static class ObjectBean {
        /**
         * appoName : null
         * areaCode : null
         * basicMessage : null
         * enterpriseId : 1
         * enterpriseName : null
         * id : 111
         * inspectCycle : null
         * isDisabled : null
         * isSelectPhoto : null
         * isSuper : 1
         * isUseCache : null
         * isValid : null
         * kid : null
         * kindName : null
         * latitude : null
         * loginName : null
         * longitude : null
         * orgLevel : null
         * organCode : 5fds53
         * organId : null
         * organName : 几线
         * parentCode : 855
         * password : null
         * phone : null
         * regMainIndustriesMax : null
         * regMainIndustriesMin : null
         * safetySupervisionDepartment : 0
         * subEnterList : null
         * token : null
         * userName : user01
         * userOrgList : null
         * vgaMessage : null
         */

        private String appoName;
        /**
         * Object-typed fields have no compile-time type. Cast only after an instanceof check,
         * since the concrete class is decided when the value is filled in.
         */
        private Object areaCode;
        private Object basicMessage;
        /**
         * enterpriseId, id, isSuper and safetySupervisionDepartment are primitive ints, so a
         * missing value reads as 0 and cannot be told apart from a real 0.
         */
        private int enterpriseId;
        private Object enterpriseName;
        private int id;
        private Object inspectCycle;
        private Object isDisabled;
        private Object isSelectPhoto;
        /**
         * isSuper is an int flag, not a boolean; the sample shows 1, and this class defines no
         * meaning for other values.
         */
        private int isSuper;
        private Object isUseCache;
        private Object isValid;
        private Object kid;
        private Object kindName;
        /**
         * latitude and longitude are Object here, not numbers, so any coordinate use needs a type
         * check and a conversion first.
         */
        private Object latitude;
        private Object loginName;
        private Object longitude;
        private Object orgLevel;
        /**
         * organCode and parentCode are Strings, and one sample value mixes letters and digits, so
         * do not assume they parse as numbers.
         */
        private String organCode;
        private Object organId;
        private String organName;
        private String parentCode;
        private Object password;
        private Object phone;
        /**
         * The Max and Min pair are independent Objects set by separate setters; nothing here
         * relates one to the other.
         */
        private Object regMainIndustriesMax;
        private Object regMainIndustriesMin;
        private int safetySupervisionDepartment;
        /**
         * subEnterList and userOrgList are Object rather than List, so a caller must cast the
         * value to whatever collection type it actually holds.
         */
        private Object subEnterList;
        private Object token;
        private String userName;
        private Object userOrgList;
        private Object vgaMessage;

        /**
         * Getters return the stored reference directly, so a mutable value obtained from an Object
         * getter is shared with this bean.
         */
        public String getAppoName() {
            return appoName;
        }

        /**
         * Returns Object; compare it with null before use, since the sample gives null.
         */
        public Object getAreaCode() {
            return areaCode;
        }

        public Object getBasicMessage() {
            return basicMessage;
        }

        public int getEnterpriseId() {
            return enterpriseId;
        }

        public Object getEnterpriseName() {
            return enterpriseName;
        }

        public int getId() {
            return id;
        }

        public Object getInspectCycle() {
            return inspectCycle;
        }

        public Object getIsDisabled() {
            return isDisabled;
        }

        public Object getIsSelectPhoto() {
            return isSelectPhoto;
        }

        public int getIsSuper() {
            return isSuper;
        }

        public Object getIsUseCache() {
            return isUseCache;
        }

        public Object getIsValid() {
            return isValid;
        }

        public Object getKid() {
            return kid;
        }

        public Object getKindName() {
            return kindName;
        }

        public Object getLatitude() {
            return latitude;
        }

        public Object getLoginName() {
            return loginName;
        }

        public Object getLongitude() {
            return longitude;
        }

        public Object getOrgLevel() {
            return orgLevel;
        }

        public String getOrganCode() {
            return organCode;
        }

        public Object getOrganId() {
            return organId;
        }

        public String getOrganName() {
            return organName;
        }

        public String getParentCode() {
            return parentCode;
        }

        public Object getPassword() {
            return password;
        }

        public Object getPhone() {
            return phone;
        }

        public Object getRegMainIndustriesMax() {
            return regMainIndustriesMax;
        }

        public Object getRegMainIndustriesMin() {
            return regMainIndustriesMin;
        }

        public int getSafetySupervisionDepartment() {
            return safetySupervisionDepartment;
        }

        public Object getSubEnterList() {
            return subEnterList;
        }

        public Object getToken() {
            return token;
        }

        public String getUserName() {
            return userName;
        }

        public Object getUserOrgList() {
            return userOrgList;
        }

        public Object getVgaMessage() {
            return vgaMessage;
        }

        /**
         * Setters assign without validation, so null, empty or out-of-range values are stored as
         * given.
         */
        public void setAppoName(String appoName) {
            this.appoName = appoName;
        }

        /**
         * Accepts any Object, so the compiler will not catch a value of the wrong type being
         * stored in areaCode.
         */
        public void setAreaCode(Object areaCode) {
            this.areaCode = areaCode;
        }

        public void setBasicMessage(Object basicMessage) {
            this.basicMessage = basicMessage;
        }

        public void setEnterpriseId(int enterpriseId) {
            this.enterpriseId = enterpriseId;
        }

        public void setEnterpriseName(Object enterpriseName) {
            this.enterpriseName = enterpriseName;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setInspectCycle(Object inspectCycle) {
            this.inspectCycle = inspectCycle;
        }

        public void setIsDisabled(Object isDisabled) {
            this.isDisabled = isDisabled;
        }

        public void setIsSelectPhoto(Object isSelectPhoto) {
            this.isSelectPhoto = isSelectPhoto;
        }

        /**
         * Takes a primitive int, so null cannot be stored; a caller holding an Integer must unbox
         * it first, and unboxing null throws a NullPointerException.
         */
        public void setIsSuper(int isSuper) {
            this.isSuper = isSuper;
        }

        public void setIsUseCache(Object isUseCache) {
            this.isUseCache = isUseCache;
        }

        public void setIsValid(Object isValid) {
            this.isValid = isValid;
        }

        public void setKid(Object kid) {
            this.kid = kid;
        }

        public void setKindName(Object kindName) {
            this.kindName = kindName;
        }

        /**
         * The latitude and longitude setters are independent; updating one without the other
         * leaves a mismatched pair.
         */
        public void setLatitude(Object latitude) {
            this.latitude = latitude;
        }

        public void setLoginName(Object loginName) {
            this.loginName = loginName;
        }

        public void setLongitude(Object longitude) {
            this.longitude = longitude;
        }

        public void setOrgLevel(Object orgLevel) {
            this.orgLevel = orgLevel;
        }

        public void setOrganCode(String organCode) {
            this.organCode = organCode;
        }

        public void setOrganId(Object organId) {
            this.organId = organId;
        }

        public void setOrganName(String organName) {
            this.organName = organName;
        }

        public void setParentCode(String parentCode) {
            this.parentCode = parentCode;
        }

        public void setPassword(Object password) {
            this.password = password;
        }

        public void setPhone(Object phone) {
            this.phone = phone;
        }

        public void setRegMainIndustriesMax(Object regMainIndustriesMax) {
            this.regMainIndustriesMax = regMainIndustriesMax;
        }

        public void setRegMainIndustriesMin(Object regMainIndustriesMin) {
            this.regMainIndustriesMin = regMainIndustriesMin;
        }

        public void setSafetySupervisionDepartment(int safetySupervisionDepartment) {
            this.safetySupervisionDepartment = safetySupervisionDepartment;
        }

        public void setSubEnterList(Object subEnterList) {
            this.subEnterList = subEnterList;
        }

        public void setToken(Object token) {
            this.token = token;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setUserOrgList(Object userOrgList) {
            this.userOrgList = userOrgList;
        }

        public void setVgaMessage(Object vgaMessage) {
            this.vgaMessage = vgaMessage;
        }
    }
}
