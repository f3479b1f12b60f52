/*
 * Holds the result of a query that returns enterprise records: a numeric status code, a message
 * string and a list of per-record objects. The outer class wraps the list, and each ObjectBean
 * element carries scalar fields plus six lists of nested item beans and one map-like holder. No
 * method computes anything; each getter returns its field and each setter assigns it. Data flows
 * in only through the setters or the outer class's public fields, and out through the getters. No
 * call order is needed, and every field reads as 0 or null until something sets it.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

/**
 * Top-level wrapper pairing a status with a payload list. Its three fields are public and also
 * have get/set pairs, so callers can bypass the setters by writing the fields directly. The
 * accessors add no checks, so both routes give the same result.
 */
public class SelectEnterpriseBean {

    /**
     * Status value as a plain int. A freshly built instance reports 0 until something sets it, so
     * 0 cannot tell an unset code from a real zero status.
     */
    public int code;
    /**
     * Free-text message that accompanies the code; null until assigned, and no length or content
     * rule is applied.
     */
    public String message;
    /**
     * Payload list of records. It stays null, not empty, when nothing assigns it, so readers must
     * null-check before iterating.
     */
    public List<ObjectBean> object;

    /**
     * Returns the stored int unchanged; with no setter call and no direct field write this is 0.
     */
    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Hands back the same List reference the bean holds, not a copy. Adding or removing elements
     * through the returned list changes what later getObject calls see.
     */
    public List<ObjectBean> getObject() {
        return object;
    }

    /**
     * Stores any int with no range check. Negative and zero values are kept as given.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Keeps the caller's list reference as-is. Later changes the caller makes to that list show
     * through this bean, and passing null clears the payload.
     */
    public void setObject(List<ObjectBean> object) {
        this.object = object;
    }

    /**
     * One record in the payload. It has scalar fields, mostly String or int, six typed lists of
     * nested beans, and one OrgLevelMapBean holder. All fields are private and exposed only
     * through plain get/set pairs, so no field depends on another. Setting enterpriseId, for
     * example, leaves enterpriseName untouched.
     */
    public static class ObjectBean {

        /**
         * Stored as an int and never derived from birthday. The two fields can disagree, since
         * nothing here links them.
         */
        private int age;
        private String appoName;
        private String areaCode;
        private String bannerPhone;
        /**
         * Int value with no declared set of allowed values; any 32-bit int is accepted and
         * returned unchanged.
         */
        private int basicMessage;
        /**
         * Kept as raw text. No date parsing or format check happens in this class, so an empty or
         * malformed string is stored exactly as received.
         */
        private String birthday;
        private int canDailyExam;
        private String cardNo;
        private String certNum;
        private String certPic;
        private String dangerSourceVersion;
        private String dispatcher;
        private int education;
        /**
         * Numeric id held as an int. When unset it reads 0, which callers cannot tell apart from a
         * real id of 0 using this bean alone.
         */
        private int enterpriseId;
        private String enterpriseName;
        private String enterpriseNo;
        /**
         * Int with no unit recorded in the code; whatever number is set is returned as-is.
         */
        private int entirePeriod;
        private String examGroupId;
        private String examGroupName;
        private int gridLevel;
        private int hasSumEnterprise;
        private String hdAreas;
        /**
         * Record id as an int, defaulting to 0. Ids that do not fit in 32 bits cannot be held in
         * this field.
         */
        private int id;
        private String idCard;
        private String idType;
        private String imei;
        private String inTime;
        private String inspDataVersion;
        private String inspectCycle;
        /**
         * This run of is-prefixed fields is declared as int, not boolean. Any int value, not just
         * 0 or 1, can be stored and read back. Nothing here maps them to true or false, so each
         * caller decides how to interpret values such as 2 or -1.
         */
        private int isAccepPerDef;
        private int isBranchLeader;
        private int isChoosePhoto;
        private int isDeleted;
        private int isDisabled;
        private int isDispatcher;
        private int isHdNeedApprove;
        private int isInspForceSign;
        private int isLegal;
        private int isLoginFace;
        private int isOfficer;
        private int isOutSourcing;
        private int isRiskPointOnlineState;
        private int isSafetyOfficer;
        private int isSelectPhoto;
        private int isSuper;
        private int isTryAccount;
        private int isUpDangerChemicalState;
        private int isUseCache;
        private int isValid;
        private String jobPositionCode;
        private String jobPositionName;
        private String kid;
        private String kindName;
        /**
         * Latitude and longitude are both Strings, and no numeric conversion or range check
         * happens here. A value like "abc" is stored and returned unchanged.
         */
        private String latitude;
        private String loginName;
        private String longitude;
        private String medicalAttr;
        private String medicalExcep;
        private int medicalResult;
        private String officerPhone;
        /**
         * orgLevel is an int while orgLevelMap below is a separate object. Setting one never
         * updates the other.
         */
        private int orgLevel;
        /**
         * Typed as OrgLevelMapBean, which declares no fields. An instance holds no data, and only
         * presence versus null can be observed through getOrgLevelMap.
         */
        private OrgLevelMapBean orgLevelMap;
        private String organCode;
        private int organId;
        private String organName;
        private String outReason;
        private String outTime;
        private String parentCode;
        /**
         * Held as a plain String like the other text fields. It is returned unchanged by
         * getPassword and replaced wholesale by setPassword.
         */
        private String password;
        private String phone;
        private String photo;
        private String portrait;
        private String posZqCardNo;
        private int posZqUserId;
        private int positionLevel;
        private String regMainIndustriesMax;
        private String regMainIndustriesMin;
        private String riskPointVersion;
        private int safetySupervisionDepartment;
        private String sex;
        private String shortName;
        private String staffType;
        /**
         * Despite its name, a single String rather than a List. Any splitting into separate ids
         * must happen in the caller.
         */
        private String sumEnterpriseIdList;
        private String tagId;
        /**
         * Plain String with no expiry or format handling in this class; the stored value is
         * returned verbatim.
         */
        private String token;
        private int unitType;
        private String userName;
        private String userVersion;
        private int vgaMessage;
        private String workNo;
        private String zyCard;
        /**
         * The six list fields below start as null. Each setter stores the passed reference without
         * copying, and each getter returns that same reference, so the bean and its callers share
         * one list object. Duplicate or null elements are not filtered.
         */
        private List<HdDefPersonListBean> hdDefPersonList;
        private List<SubEnterListBean> subEnterList;
        private List<SubEnterpriseListBean> subEnterpriseList;
        private List<UserEduListBean> userEduList;
        private List<UserJpkListBean> userJpkList;
        private List<UserOrgListBean> userOrgList;

        /**
         * Each getter in ObjectBean returns its backing field directly, with no defaulting,
         * trimming or copying. An unset String reads null, an unset int reads 0, and an unset list
         * reads null.
         */
        public int getAge() {
            return age;
        }

        public String getAppoName() {
            return appoName;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public String getBannerPhone() {
            return bannerPhone;
        }

        public int getBasicMessage() {
            return basicMessage;
        }

        public String getBirthday() {
            return birthday;
        }

        public int getCanDailyExam() {
            return canDailyExam;
        }

        public String getCardNo() {
            return cardNo;
        }

        public String getCertNum() {
            return certNum;
        }

        public String getCertPic() {
            return certPic;
        }

        public String getDangerSourceVersion() {
            return dangerSourceVersion;
        }

        public String getDispatcher() {
            return dispatcher;
        }

        public int getEducation() {
            return education;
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

        public int getEntirePeriod() {
            return entirePeriod;
        }

        public String getExamGroupId() {
            return examGroupId;
        }

        public String getExamGroupName() {
            return examGroupName;
        }

        public int getGridLevel() {
            return gridLevel;
        }

        public int getHasSumEnterprise() {
            return hasSumEnterprise;
        }

        public String getHdAreas() {
            return hdAreas;
        }

        public int getId() {
            return id;
        }

        public String getIdCard() {
            return idCard;
        }

        public String getIdType() {
            return idType;
        }

        public String getImei() {
            return imei;
        }

        public String getInTime() {
            return inTime;
        }

        public String getInspDataVersion() {
            return inspDataVersion;
        }

        public String getInspectCycle() {
            return inspectCycle;
        }

        /**
         * Getters for the is-prefixed int fields are named getIsX, so under JavaBeans naming the
         * property appears as "isX". A boolean-style isX() accessor would not be matched for these
         * int fields.
         */
        public int getIsAccepPerDef() {
            return isAccepPerDef;
        }

        public int getIsBranchLeader() {
            return isBranchLeader;
        }

        public int getIsChoosePhoto() {
            return isChoosePhoto;
        }

        public int getIsDeleted() {
            return isDeleted;
        }

        public int getIsDisabled() {
            return isDisabled;
        }

        public int getIsDispatcher() {
            return isDispatcher;
        }

        public int getIsHdNeedApprove() {
            return isHdNeedApprove;
        }

        public int getIsInspForceSign() {
            return isInspForceSign;
        }

        public int getIsLegal() {
            return isLegal;
        }

        public int getIsLoginFace() {
            return isLoginFace;
        }

        public int getIsOfficer() {
            return isOfficer;
        }

        public int getIsOutSourcing() {
            return isOutSourcing;
        }

        public int getIsRiskPointOnlineState() {
            return isRiskPointOnlineState;
        }

        public int getIsSafetyOfficer() {
            return isSafetyOfficer;
        }

        public int getIsSelectPhoto() {
            return isSelectPhoto;
        }

        public int getIsSuper() {
            return isSuper;
        }

        public int getIsTryAccount() {
            return isTryAccount;
        }

        public int getIsUpDangerChemicalState() {
            return isUpDangerChemicalState;
        }

        public int getIsUseCache() {
            return isUseCache;
        }

        public int getIsValid() {
            return isValid;
        }

        public String getJobPositionCode() {
            return jobPositionCode;
        }

        public String getJobPositionName() {
            return jobPositionName;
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

        public String getMedicalAttr() {
            return medicalAttr;
        }

        public String getMedicalExcep() {
            return medicalExcep;
        }

        public int getMedicalResult() {
            return medicalResult;
        }

        public String getOfficerPhone() {
            return officerPhone;
        }

        public int getOrgLevel() {
            return orgLevel;
        }

        /**
         * Returns the OrgLevelMapBean reference or null. Because that class has no fields, a
         * non-null result carries no further data.
         */
        public OrgLevelMapBean getOrgLevelMap() {
            return orgLevelMap;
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

        public String getOutReason() {
            return outReason;
        }

        public String getOutTime() {
            return outTime;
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

        public String getPortrait() {
            return portrait;
        }

        public String getPosZqCardNo() {
            return posZqCardNo;
        }

        public int getPosZqUserId() {
            return posZqUserId;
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

        public String getRiskPointVersion() {
            return riskPointVersion;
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

        public String getStaffType() {
            return staffType;
        }

        /**
         * Returns the raw String exactly as set; no list parsing is performed.
         */
        public String getSumEnterpriseIdList() {
            return sumEnterpriseIdList;
        }

        public String getTagId() {
            return tagId;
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

        public String getUserVersion() {
            return userVersion;
        }

        public int getVgaMessage() {
            return vgaMessage;
        }

        public String getWorkNo() {
            return workNo;
        }

        public String getZyCard() {
            return zyCard;
        }

        /**
         * Returns the live list reference. Mutating it changes this record's hdDefPersonList for
         * every other holder of the same list.
         */
        public List<HdDefPersonListBean> getHdDefPersonList() {
            return hdDefPersonList;
        }

        public List<SubEnterListBean> getSubEnterList() {
            return subEnterList;
        }

        public List<SubEnterpriseListBean> getSubEnterpriseList() {
            return subEnterpriseList;
        }

        public List<UserEduListBean> getUserEduList() {
            return userEduList;
        }

        public List<UserJpkListBean> getUserJpkList() {
            return userJpkList;
        }

        public List<UserOrgListBean> getUserOrgList() {
            return userOrgList;
        }

        /**
         * Each setter in ObjectBean assigns its argument directly. There is no validation, no null
         * rejection and no copying, so setting a field to null or 0 is accepted like any other
         * value.
         */
        public void setAge(int age) {
            this.age = age;
        }

        public void setAppoName(String appoName) {
            this.appoName = appoName;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public void setBannerPhone(String bannerPhone) {
            this.bannerPhone = bannerPhone;
        }

        public void setBasicMessage(int basicMessage) {
            this.basicMessage = basicMessage;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setCanDailyExam(int canDailyExam) {
            this.canDailyExam = canDailyExam;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public void setCertNum(String certNum) {
            this.certNum = certNum;
        }

        public void setCertPic(String certPic) {
            this.certPic = certPic;
        }

        public void setDangerSourceVersion(String dangerSourceVersion) {
            this.dangerSourceVersion = dangerSourceVersion;
        }

        public void setDispatcher(String dispatcher) {
            this.dispatcher = dispatcher;
        }

        public void setEducation(int education) {
            this.education = education;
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

        public void setEntirePeriod(int entirePeriod) {
            this.entirePeriod = entirePeriod;
        }

        public void setExamGroupId(String examGroupId) {
            this.examGroupId = examGroupId;
        }

        public void setExamGroupName(String examGroupName) {
            this.examGroupName = examGroupName;
        }

        public void setGridLevel(int gridLevel) {
            this.gridLevel = gridLevel;
        }

        public void setHasSumEnterprise(int hasSumEnterprise) {
            this.hasSumEnterprise = hasSumEnterprise;
        }

        public void setHdAreas(String hdAreas) {
            this.hdAreas = hdAreas;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public void setIdType(String idType) {
            this.idType = idType;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }

        public void setInTime(String inTime) {
            this.inTime = inTime;
        }

        public void setInspDataVersion(String inspDataVersion) {
            this.inspDataVersion = inspDataVersion;
        }

        public void setInspectCycle(String inspectCycle) {
            this.inspectCycle = inspectCycle;
        }

        /**
         * Stores the given int verbatim; values outside 0 and 1 are not rejected.
         */
        public void setIsAccepPerDef(int isAccepPerDef) {
            this.isAccepPerDef = isAccepPerDef;
        }

        public void setIsBranchLeader(int isBranchLeader) {
            this.isBranchLeader = isBranchLeader;
        }

        public void setIsChoosePhoto(int isChoosePhoto) {
            this.isChoosePhoto = isChoosePhoto;
        }

        public void setIsDeleted(int isDeleted) {
            this.isDeleted = isDeleted;
        }

        public void setIsDisabled(int isDisabled) {
            this.isDisabled = isDisabled;
        }

        public void setIsDispatcher(int isDispatcher) {
            this.isDispatcher = isDispatcher;
        }

        public void setIsHdNeedApprove(int isHdNeedApprove) {
            this.isHdNeedApprove = isHdNeedApprove;
        }

        public void setIsInspForceSign(int isInspForceSign) {
            this.isInspForceSign = isInspForceSign;
        }

        public void setIsLegal(int isLegal) {
            this.isLegal = isLegal;
        }

        public void setIsLoginFace(int isLoginFace) {
            this.isLoginFace = isLoginFace;
        }

        public void setIsOfficer(int isOfficer) {
            this.isOfficer = isOfficer;
        }

        public void setIsOutSourcing(int isOutSourcing) {
            this.isOutSourcing = isOutSourcing;
        }

        public void setIsRiskPointOnlineState(int isRiskPointOnlineState) {
            this.isRiskPointOnlineState = isRiskPointOnlineState;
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

        public void setIsTryAccount(int isTryAccount) {
            this.isTryAccount = isTryAccount;
        }

        public void setIsUpDangerChemicalState(int isUpDangerChemicalState) {
            this.isUpDangerChemicalState = isUpDangerChemicalState;
        }

        public void setIsUseCache(int isUseCache) {
            this.isUseCache = isUseCache;
        }

        public void setIsValid(int isValid) {
            this.isValid = isValid;
        }

        public void setJobPositionCode(String jobPositionCode) {
            this.jobPositionCode = jobPositionCode;
        }

        public void setJobPositionName(String jobPositionName) {
            this.jobPositionName = jobPositionName;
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

        public void setMedicalAttr(String medicalAttr) {
            this.medicalAttr = medicalAttr;
        }

        public void setMedicalExcep(String medicalExcep) {
            this.medicalExcep = medicalExcep;
        }

        public void setMedicalResult(int medicalResult) {
            this.medicalResult = medicalResult;
        }

        public void setOfficerPhone(String officerPhone) {
            this.officerPhone = officerPhone;
        }

        public void setOrgLevel(int orgLevel) {
            this.orgLevel = orgLevel;
        }

        /**
         * Replaces the holder reference; passing null leaves getOrgLevelMap returning null.
         */
        public void setOrgLevelMap(OrgLevelMapBean orgLevelMap) {
            this.orgLevelMap = orgLevelMap;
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

        public void setOutReason(String outReason) {
            this.outReason = outReason;
        }

        public void setOutTime(String outTime) {
            this.outTime = outTime;
        }

        public void setParentCode(String parentCode) {
            this.parentCode = parentCode;
        }

        /**
         * Overwrites the stored String with the argument, null included; no transformation is
         * applied before storing.
         */
        public void setPassword(String password) {
            this.password = password;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        public void setPosZqCardNo(String posZqCardNo) {
            this.posZqCardNo = posZqCardNo;
        }

        public void setPosZqUserId(int posZqUserId) {
            this.posZqUserId = posZqUserId;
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

        public void setRiskPointVersion(String riskPointVersion) {
            this.riskPointVersion = riskPointVersion;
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

        public void setStaffType(String staffType) {
            this.staffType = staffType;
        }

        /**
         * Accepts a single String; no list structure is built from it.
         */
        public void setSumEnterpriseIdList(String sumEnterpriseIdList) {
            this.sumEnterpriseIdList = sumEnterpriseIdList;
        }

        public void setTagId(String tagId) {
            this.tagId = tagId;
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

        public void setUserVersion(String userVersion) {
            this.userVersion = userVersion;
        }

        public void setVgaMessage(int vgaMessage) {
            this.vgaMessage = vgaMessage;
        }

        public void setWorkNo(String workNo) {
            this.workNo = workNo;
        }

        public void setZyCard(String zyCard) {
            this.zyCard = zyCard;
        }

        /**
         * Stores the caller's list reference, so later edits the caller makes to that list are
         * visible through getHdDefPersonList.
         */
        public void setHdDefPersonList(List<HdDefPersonListBean> hdDefPersonList) {
            this.hdDefPersonList = hdDefPersonList;
        }

        public void setSubEnterList(List<SubEnterListBean> subEnterList) {
            this.subEnterList = subEnterList;
        }

        public void setSubEnterpriseList(List<SubEnterpriseListBean> subEnterpriseList) {
            this.subEnterpriseList = subEnterpriseList;
        }

        /**
         * The education list is shared by reference like the other list setters; nothing
         * cross-checks its elements' userId against this record's id.
         */
        public void setUserEduList(List<UserEduListBean> userEduList) {
            this.userEduList = userEduList;
        }

        public void setUserJpkList(List<UserJpkListBean> userJpkList) {
            this.userJpkList = userJpkList;
        }

        public void setUserOrgList(List<UserOrgListBean> userOrgList) {
            this.userOrgList = userOrgList;
        }

        /**
         * Declares no fields and no methods. Any data meant to fill it has nowhere to be stored,
         * so only whether a reference is present survives.
         */
        public static class OrgLevelMapBean {
        }

        /**
         * Item type for hdDefPersonList. Its six fields have plain accessors. Values such as
         * enterId are independent of the enclosing record's enterpriseId, because nothing in the
         * code links them.
         */
        public static class HdDefPersonListBean {

            /**
             * cate and classify are separate ints, and classifyName is a String. Setting classify
             * does not update classifyName, so the two can drift apart.
             */
            private int cate;
            private int classify;
            private String classifyName;
            private int enterId;
            private int id;
            /**
             * Stored as a single String, not a list, so any multi-value content stays as one text
             * value.
             */
            private String person;

            public int getCate() {
                return cate;
            }

            public int getClassify() {
                return classify;
            }

            public String getClassifyName() {
                return classifyName;
            }

            public int getEnterId() {
                return enterId;
            }

            public int getId() {
                return id;
            }

            public String getPerson() {
                return person;
            }

            /**
             * Setters here assign directly with no checks; an unset int reads 0 and an unset
             * String reads null.
             */
            public void setCate(int cate) {
                this.cate = cate;
            }

            public void setClassify(int classify) {
                this.classify = classify;
            }

            public void setClassifyName(String classifyName) {
                this.classifyName = classifyName;
            }

            public void setEnterId(int enterId) {
                this.enterId = enterId;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setPerson(String person) {
                this.person = person;
            }
        }

        /**
         * Item type for subEnterList. It holds three references whose types are the empty classes
         * nested below, so each element can carry only the presence or absence of those three
         * objects and no values.
         */
        public static class SubEnterListBean {

            /**
             * Each of the three fields uses its own empty nested type. They cannot be assigned
             * across one another, because the types differ even though they declare nothing.
             */
            private AdditionalProp1Bean additionalProp1;
            private AdditionalProp2Bean additionalProp2;
            private AdditionalProp3Bean additionalProp3;

            public AdditionalProp1Bean getAdditionalProp1() {
                return additionalProp1;
            }

            public AdditionalProp2Bean getAdditionalProp2() {
                return additionalProp2;
            }

            public AdditionalProp3Bean getAdditionalProp3() {
                return additionalProp3;
            }

            /**
             * Stores the given reference, null included, without any check.
             */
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
             * Empty holder with no fields, as are its two siblings below. An instance records
             * nothing beyond its existence.
             */
            public static class AdditionalProp1Bean {
            }

            public static class AdditionalProp2Bean {
            }

            public static class AdditionalProp3Bean {
            }
        }

        /**
         * Same shape as SubEnterListBean, but its nested types are separate classes. An element of
         * one list type cannot be placed in the other list, even though both carry no data.
         */
        public static class SubEnterpriseListBean {

            private AdditionalProp1Bean additionalProp1;
            private AdditionalProp2Bean additionalProp2;
            private AdditionalProp3Bean additionalProp3;

            public AdditionalProp1Bean getAdditionalProp1() {
                return additionalProp1;
            }

            public AdditionalProp2Bean getAdditionalProp2() {
                return additionalProp2;
            }

            public AdditionalProp3Bean getAdditionalProp3() {
                return additionalProp3;
            }

            /**
             * Plain assignment like the other setters; the previous reference is simply replaced.
             */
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
             * Another field-less holder, distinct from the like-named class inside
             * SubEnterListBean.
             */
            public static class AdditionalProp1Bean {
            }

            public static class AdditionalProp2Bean {
            }

            public static class AdditionalProp3Bean {
            }
        }

        /**
         * Item type for userEduList. It has twelve fields with direct accessors and no checks
         * between them, for example between the two date fields.
         */
        public static class UserEduListBean {

            /**
             * admissionDate and graduationDate are Strings with no parsing. Whether one comes
             * before the other is never checked.
             */
            private String admissionDate;
            private String certAttr;
            private String certNum;
            /**
             * degree and qualifications are ints with no defined set of values here; any int is
             * kept.
             */
            private int degree;
            private int enterId;
            private String graduationDate;
            private int id;
            private String major;
            private int qualifications;
            private String school;
            private String studyForm;
            /**
             * Numeric user reference; it reads 0 when unset and is not checked against any other
             * record.
             */
            private int userId;

            public String getAdmissionDate() {
                return admissionDate;
            }

            public String getCertAttr() {
                return certAttr;
            }

            public String getCertNum() {
                return certNum;
            }

            public int getDegree() {
                return degree;
            }

            public int getEnterId() {
                return enterId;
            }

            public String getGraduationDate() {
                return graduationDate;
            }

            public int getId() {
                return id;
            }

            public String getMajor() {
                return major;
            }

            public int getQualifications() {
                return qualifications;
            }

            public String getSchool() {
                return school;
            }

            public String getStudyForm() {
                return studyForm;
            }

            public int getUserId() {
                return userId;
            }

            /**
             * Assigns the text as given, so an empty string and null both pass through.
             */
            public void setAdmissionDate(String admissionDate) {
                this.admissionDate = admissionDate;
            }

            public void setCertAttr(String certAttr) {
                this.certAttr = certAttr;
            }

            public void setCertNum(String certNum) {
                this.certNum = certNum;
            }

            public void setDegree(int degree) {
                this.degree = degree;
            }

            public void setEnterId(int enterId) {
                this.enterId = enterId;
            }

            public void setGraduationDate(String graduationDate) {
                this.graduationDate = graduationDate;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setMajor(String major) {
                this.major = major;
            }

            public void setQualifications(int qualifications) {
                this.qualifications = qualifications;
            }

            public void setSchool(String school) {
                this.school = school;
            }

            public void setStudyForm(String studyForm) {
                this.studyForm = studyForm;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }
        }

        /**
         * Item type for userJpkList. The score fields are Strings while isPass is an int, and
         * nothing here derives isPass from the scores.
         */
        public static class UserJpkListBean {

            private String cname;
            private String createTime;
            /**
             * Pass flag stored as an int. It is set independently of score and passScore, so a
             * record can say passed while its score text says otherwise.
             */
            private int isPass;
            /**
             * passScore, score and totalScore are text. Comparing them numerically requires the
             * caller to parse each one, and parsing may fail on empty or non-numeric strings.
             */
            private String passScore;
            private String pname;
            private String score;
            private String totalScore;

            public String getCname() {
                return cname;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getIsPass() {
                return isPass;
            }

            public String getPassScore() {
                return passScore;
            }

            public String getPname() {
                return pname;
            }

            public String getScore() {
                return score;
            }

            public String getTotalScore() {
                return totalScore;
            }

            public void setCname(String cname) {
                this.cname = cname;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            /**
             * Stores any int; no 0/1 restriction is enforced.
             */
            public void setIsPass(int isPass) {
                this.isPass = isPass;
            }

            public void setPassScore(String passScore) {
                this.passScore = passScore;
            }

            public void setPname(String pname) {
                this.pname = pname;
            }

            /**
             * Accepts any text, including non-numeric or empty values, unchanged.
             */
            public void setScore(String score) {
                this.score = score;
            }

            public void setTotalScore(String totalScore) {
                this.totalScore = totalScore;
            }
        }

        /**
         * Item type for userOrgList. Several field names match ObjectBean's own fields, such as
         * organId, organName and kid. The values are held separately in each element, so changing
         * one never updates the other.
         */
        public static class UserOrgListBean {

            private String appoName;
            private int enterpriseId;
            private int id;
            /**
             * isDefault and isManager are ints, not booleans. Nothing stops several list elements
             * from each having isDefault set, since no cross-element rule exists here.
             */
            private int isDefault;
            private int isManager;
            private String kid;
            private String kindName;
            /**
             * An int level stored per element, unrelated in code to the enclosing record's
             * orgLevel or orgLevelMap.
             */
            private int orgLevel;
            private String organCode;
            private int organId;
            private String organName;
            /**
             * Numeric user reference that defaults to 0 and is not matched against the outer
             * record's id.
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
             * Assigns the value with no check against other elements in the same list.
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

            /**
             * Final setter; like the rest it stores the argument unchanged and returns nothing.
             */
            public void setUserId(int userId) {
                this.userId = userId;
            }
        }
    }
}
