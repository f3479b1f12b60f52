/*
 * Holds a result made of an integer code, a message and one nested payload describing a user
 * account. The payload covers login name, password, token, organisation and enterprise
 * identifiers, location strings and many int flags, plus two lists of nested entries. The outer
 * fields are public and also have accessors, while every nested field is private behind getters
 * and setters that store arguments as given. Nothing validates, copies or derives values: lists
 * are kept by reference, and any field left unset stays 0 or null.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class PersonalSign {
    /**
     * Public, so code may read or assign it directly; the accessors below add no behaviour over
     * direct access.
     */
    public int code;
    /**
     * Null until set; no default text is supplied.
     */
    public String message;
    /**
     * Holds the payload reference as given. Reading object before any assignment yields null, so
     * callers must check it before reaching nested fields.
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
     * Static nested payload that can be created on its own and attached with setObject; it is null
     * on the outer object until then.
     */
    public static class ObjectBean {

        private String appoName;
        private String areaCode;
        /**
         * basicMessage and vgaMessage are ints despite their names, so they hold numbers, not
         * text.
         */
        private int basicMessage;
        private String dispatcher;
        /**
         * enterpriseId, enterpriseName and enterpriseNo are set separately, so nothing ties the
         * numeric id to the two strings.
         */
        private int enterpriseId;
        private String enterpriseName;
        private String enterpriseNo;
        /**
         * gridLevel, orgLevel and positionLevel are unbounded ints; the class accepts negatives
         * and any size without complaint.
         */
        private int gridLevel;
        private int id;
        private String idCard;
        private String inspectCycle;
        /**
         * The is-prefixed fields are ints rather than booleans, so any value fits and this class
         * enforces no meaning for a given number.
         */
        private int isDisabled;
        /**
         * isDispatcher and dispatcher are separate fields, one int and one String, and setting one
         * leaves the other unchanged.
         */
        private int isDispatcher;
        private int isLegal;
        private int isOfficer;
        private int isSafetyOfficer;
        /**
         * isSelectPhoto and photo are likewise independent: a photo string may be present whatever
         * the flag holds.
         */
        private int isSelectPhoto;
        private int isSuper;
        /**
         * isUseCache is only a stored int; no caching behaviour exists in this class.
         */
        private int isUseCache;
        /**
         * isValid and isDisabled are stored independently, so the class does not prevent them from
         * holding values that contradict each other.
         */
        private int isValid;
        private String kid;
        private String kindName;
        /**
         * Latitude and longitude are strings. Any numeric use needs parsing, and a null or
         * malformed value only shows up at that point.
         */
        private String latitude;
        private String loginName;
        private String longitude;
        private String officerPhone;
        private int orgLevel;
        /**
         * organId, organCode, organName and parentCode each change only through their own setter,
         * so a caller updating one organisation must set all of them itself.
         */
        private String organCode;
        private int organId;
        private String organName;
        private String parentCode;
        private String password;
        private String phone;
        private String photo;
        private int positionLevel;
        /**
         * The max and min industry fields are independent strings; nothing here checks that they
         * form a valid pair or range.
         */
        private String regMainIndustriesMax;
        private String regMainIndustriesMin;
        private int safetySupervisionDepartment;
        private String sex;
        private String shortName;
        /**
         * Both lists are stored and returned by reference, so changes a caller makes to a returned
         * list show up in this bean. Either list is null until set.
         */
        private List<SubEnterListBean> subEnterList;
        /**
         * token is a String kept as given, with no expiry or format handling in this class.
         */
        private String token;
        private int unitType;
        /**
         * userName and loginName are two distinct fields; setting one does not fill in the other.
         */
        private String userName;
        private List<UserOrgListBean> userOrgList;
        private int vgaMessage;


        /**
         * With no constructor declared, only the implicit no-argument one exists. Instances
         * therefore start with every field at its default and are filled through the setters.
         */
        public String getAppoName() {
            return appoName;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public int getBasicMessage() {
            return basicMessage;
        }

        public String getDispatcher() {
            return dispatcher;
        }

        public int getEnterpriseId() {
            return enterpriseId;
        }

        public String getEnterpriseName() {
            return enterpriseName;
        }

        public String getEnterpriseNo() {
            return enterpriseNo;
        }

        public int getGridLevel() {
            return gridLevel;
        }

        public int getId() {
            return id;
        }

        public String getIdCard() {
            return idCard;
        }

        public String getInspectCycle() {
            return inspectCycle;
        }

        public int getIsDisabled() {
            return isDisabled;
        }

        public int getIsDispatcher() {
            return isDispatcher;
        }

        public int getIsLegal() {
            return isLegal;
        }

        public int getIsOfficer() {
            return isOfficer;
        }

        public int getIsSafetyOfficer() {
            return isSafetyOfficer;
        }

        public int getIsSelectPhoto() {
            return isSelectPhoto;
        }

        /**
         * Each int getter returns the stored value, giving 0 for any field that was never set.
         */
        public int getIsSuper() {
            return isSuper;
        }

        public int getIsUseCache() {
            return isUseCache;
        }

        public int getIsValid() {
            return isValid;
        }

        public String getKid() {
            return kid;
        }

        public String getKindName() {
            return kindName;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLoginName() {
            return loginName;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getOfficerPhone() {
            return officerPhone;
        }

        public int getOrgLevel() {
            return orgLevel;
        }

        public String getOrganCode() {
            return organCode;
        }

        public int getOrganId() {
            return organId;
        }

        public String getOrganName() {
            return organName;
        }

        public String getParentCode() {
            return parentCode;
        }

        public String getPassword() {
            return password;
        }

        public String getPhone() {
            return phone;
        }

        public String getPhoto() {
            return photo;
        }

        public int getPositionLevel() {
            return positionLevel;
        }

        public String getRegMainIndustriesMax() {
            return regMainIndustriesMax;
        }

        public String getRegMainIndustriesMin() {
            return regMainIndustriesMin;
        }

        public int getSafetySupervisionDepartment() {
            return safetySupervisionDepartment;
        }

        public String getSex() {
            return sex;
        }

        public String getShortName() {
            return shortName;
        }

        public List<SubEnterListBean> getSubEnterList() {
            return subEnterList;
        }

        public String getToken() {
            return token;
        }

        public int getUnitType() {
            return unitType;
        }

        public String getUserName() {
            return userName;
        }

        /**
         * Entries come back in whatever order the stored list has; this class neither sorts nor
         * filters them.
         */
        public List<UserOrgListBean> getUserOrgList() {
            return userOrgList;
        }

        public int getVgaMessage() {
            return vgaMessage;
        }

        /**
         * Setters perform plain assignment with no trimming, validation or null checks, so empty
         * or null strings are stored as passed.
         */
        public void setAppoName(String appoName) {
            this.appoName = appoName;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public void setBasicMessage(int basicMessage) {
            this.basicMessage = basicMessage;
        }

        public void setDispatcher(String dispatcher) {
            this.dispatcher = dispatcher;
        }

        public void setEnterpriseId(int enterpriseId) {
            this.enterpriseId = enterpriseId;
        }

        public void setEnterpriseName(String enterpriseName) {
            this.enterpriseName = enterpriseName;
        }

        public void setEnterpriseNo(String enterpriseNo) {
            this.enterpriseNo = enterpriseNo;
        }

        public void setGridLevel(int gridLevel) {
            this.gridLevel = gridLevel;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public void setInspectCycle(String inspectCycle) {
            this.inspectCycle = inspectCycle;
        }

        public void setIsDisabled(int isDisabled) {
            this.isDisabled = isDisabled;
        }

        public void setIsDispatcher(int isDispatcher) {
            this.isDispatcher = isDispatcher;
        }

        public void setIsLegal(int isLegal) {
            this.isLegal = isLegal;
        }

        public void setIsOfficer(int isOfficer) {
            this.isOfficer = isOfficer;
        }

        public void setIsSafetyOfficer(int isSafetyOfficer) {
            this.isSafetyOfficer = isSafetyOfficer;
        }

        public void setIsSelectPhoto(int isSelectPhoto) {
            this.isSelectPhoto = isSelectPhoto;
        }

        public void setIsSuper(int isSuper) {
            this.isSuper = isSuper;
        }

        public void setIsUseCache(int isUseCache) {
            this.isUseCache = isUseCache;
        }

        public void setIsValid(int isValid) {
            this.isValid = isValid;
        }

        public void setKid(String kid) {
            this.kid = kid;
        }

        public void setKindName(String kindName) {
            this.kindName = kindName;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLoginName(String loginName) {
            this.loginName = loginName;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setOfficerPhone(String officerPhone) {
            this.officerPhone = officerPhone;
        }

        public void setOrgLevel(int orgLevel) {
            this.orgLevel = orgLevel;
        }

        public void setOrganCode(String organCode) {
            this.organCode = organCode;
        }

        public void setOrganId(int organId) {
            this.organId = organId;
        }

        public void setOrganName(String organName) {
            this.organName = organName;
        }

        public void setParentCode(String parentCode) {
            this.parentCode = parentCode;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public void setPositionLevel(int positionLevel) {
            this.positionLevel = positionLevel;
        }

        public void setRegMainIndustriesMax(String regMainIndustriesMax) {
            this.regMainIndustriesMax = regMainIndustriesMax;
        }

        public void setRegMainIndustriesMin(String regMainIndustriesMin) {
            this.regMainIndustriesMin = regMainIndustriesMin;
        }

        public void setSafetySupervisionDepartment(int safetySupervisionDepartment) {
            this.safetySupervisionDepartment = safetySupervisionDepartment;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }

        /**
         * Stores the given reference even when it is null, replacing any earlier list without
         * merging.
         */
        public void setSubEnterList(List<SubEnterListBean> subEnterList) {
            this.subEnterList = subEnterList;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setUnitType(int unitType) {
            this.unitType = unitType;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setUserOrgList(List<UserOrgListBean> userOrgList) {
            this.userOrgList = userOrgList;
        }

        public void setVgaMessage(int vgaMessage) {
            this.vgaMessage = vgaMessage;
        }

        /**
         * Carries three references to field-less nested types, so an entry's only content is which
         * of the three references are non-null.
         */
        public static class SubEnterListBean {
            private AdditionalProp1Bean additionalProp1;
            private AdditionalProp2Bean additionalProp2;
            private AdditionalProp3Bean additionalProp3;

            /**
             * Returns the stored reference, which is null unless setAdditionalProp1 was called.
             */
            public AdditionalProp1Bean getAdditionalProp1() {
                return additionalProp1;
            }

            public AdditionalProp2Bean getAdditionalProp2() {
                return additionalProp2;
            }

            public AdditionalProp3Bean getAdditionalProp3() {
                return additionalProp3;
            }

            public void setAdditionalProp1(AdditionalProp1Bean additionalProp1) {
                this.additionalProp1 = additionalProp1;
            }

            public void setAdditionalProp2(AdditionalProp2Bean additionalProp2) {
                this.additionalProp2 = additionalProp2;
            }

            public void setAdditionalProp3(AdditionalProp3Bean additionalProp3) {
                this.additionalProp3 = additionalProp3;
            }

            /**
             * Declares no fields or methods, so every instance holds no state and any two
             * instances differ only by identity.
             */
            public static class AdditionalProp1Bean {
            }

            public static class AdditionalProp2Bean {
            }

            public static class AdditionalProp3Bean {
            }
        }

        /**
         * Entry of userOrgList. It repeats several names found on ObjectBean, such as organId,
         * organCode, organName, orgLevel, kid and appoName, but its values are stored separately
         * and are not kept in step with the top-level ones.
         */
        public static class UserOrgListBean {
            private String appoName;
            private int enterpriseId;
            private int id;
            /**
             * isDefault and isManager are ints; nothing here ensures that at most one entry in a
             * list has isDefault set.
             */
            private int isDefault;
            private int isManager;
            private String kid;
            private String kindName;
            private int orgLevel;
            private String organCode;
            private int organId;
            private String organName;
            /**
             * userId is a plain int, and this class enforces no link to ObjectBean.id.
             */
            private int userId;

            public String getAppoName() {
                return appoName;
            }

            public int getEnterpriseId() {
                return enterpriseId;
            }

            public int getId() {
                return id;
            }

            /**
             * Returns 0 for an entry whose isDefault was never set.
             */
            public int getIsDefault() {
                return isDefault;
            }

            public int getIsManager() {
                return isManager;
            }

            public String getKid() {
                return kid;
            }

            public String getKindName() {
                return kindName;
            }

            public int getOrgLevel() {
                return orgLevel;
            }

            public String getOrganCode() {
                return organCode;
            }

            public int getOrganId() {
                return organId;
            }

            public String getOrganName() {
                return organName;
            }

            public int getUserId() {
                return userId;
            }

            public void setAppoName(String appoName) {
                this.appoName = appoName;
            }

            public void setEnterpriseId(int enterpriseId) {
                this.enterpriseId = enterpriseId;
            }

            public void setId(int id) {
                this.id = id;
            }

            /**
             * Accepts any int, including values other than 0 and 1.
             */
            public void setIsDefault(int isDefault) {
                this.isDefault = isDefault;
            }

            public void setIsManager(int isManager) {
                this.isManager = isManager;
            }

            public void setKid(String kid) {
                this.kid = kid;
            }

            public void setKindName(String kindName) {
                this.kindName = kindName;
            }

            public void setOrgLevel(int orgLevel) {
                this.orgLevel = orgLevel;
            }

            public void setOrganCode(String organCode) {
                this.organCode = organCode;
            }

            public void setOrganId(int organId) {
                this.organId = organId;
            }

            public void setOrganName(String organName) {
                this.organName = organName;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }
        }
    }
}
