/*
 * Holds a three-part result (a status code, message text and one nested record of ninety-nine
 * named values) as plain mutable objects with no logic. The outer class exposes its three fields
 * publicly and also through getters and setters, so direct field access and accessor calls read
 * and write the same storage. The nested ObjectBean keeps its fields private and offers only
 * matching get/set pairs, and each one stores or returns the value unchanged. Nothing is computed,
 * validated, copied or defaulted beyond Java's own field defaults, so unset ints read 0 and unset
 * Strings and the list read null.
 */
package com.brarevex.ee.modle.bean.response;

import java.util.List;

/**
 * Outer envelope. It has no constructor of its own, so the implicit no-argument constructor
 * creates an instance with code 0 and message and object both null until something assigns them.
 */
public class EnterpriseExpandResponse {

    /**
     * Public and also wrapped by accessors. Because the getter and setter add nothing, reading or
     * assigning the field directly has exactly the same effect as calling them. Starts at 0, so a
     * freshly built instance cannot be told apart from one whose code was deliberately set to 0.
     */
    public int code;
    /**
     * Null until assigned. Callers that format or compare it must handle null themselves, since
     * nothing here substitutes an empty string.
     */
    public String message;
    /**
     * Holds a single nested record, not a list. It stays null until set, so any caller that
     * dereferences getObject() needs its own null check.
     */
    public ObjectBean object;

    /**
     * Returns the raw int with no mapping to success or failure; any meaning of particular values
     * is decided by the callers.
     */
    public int getCode() {
        return code;
    }

    /**
     * Accepts any int, including negatives. No range is enforced and no other field changes when
     * the code is set.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Stores the reference as given, null included. Because String is immutable, sharing the
     * reference cannot later alter this object's message.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    public ObjectBean getObject() {
        return object;
    }

    /**
     * Keeps the passed ObjectBean itself rather than a copy. Later setter calls on that same
     * instance are therefore visible through getObject(), and replacing it here drops the previous
     * record from this envelope.
     */
    public void setObject(ObjectBean object) {
        this.object = object;
    }

    /**
     * Static nested, so it can be created without an outer instance, as new
     * EnterpriseExpandResponse.ObjectBean(). All ninety-nine fields are private and reachable only
     * through their get/set pairs.
     */
    public static class ObjectBean {

        private String approvePerson;
        /**
         * An int state with no companion name field in this class. Its default of 0 is
         * indistinguishable from an explicitly stored 0.
         */
        private int approveState;
        private String areaCode;
        private String bannerPhone;
        /**
         * Declared as an int rather than a String even though the name reads like text, so only
         * whole numbers can be held.
         */
        private int basicMessage;
        private int buildUserId;
        private String buildUserName;
        /**
         * A String, while the similarly named isSelectPhoto is an int. The two are separate fields
         * with no link, and setting one never updates the other.
         */
        private String choosePhotoFlag;
        private String contact;
        private String contactMobile;
        private String contactPhone;
        private String dispatcher;
        private String economicType;
        private String enterpriseName;
        private String enterpriseNo;
        private String enterpriseState;
        /**
         * Kept as raw text with no parsing or format check. Date comparisons or arithmetic need
         * the caller to parse it first, and a malformed value is stored as is.
         */
        private String expireDate;
        private String fax;
        private String firstLevel;
        private String fourLevel;
        private String fullScreenCode;
        /**
         * The int-typed numeric and flag fields from here on default to 0, so "not supplied" and
         * "supplied as 0" look the same to any reader of this object.
         */
        private int gridLevel;
        /**
         * Record identifier held as a plain int. Nothing here keeps it unique or non-zero.
         */
        private int id;
        private String industry;
        private String instaShot;
        /**
         * The run of is* fields through isZyFace are ints, not booleans. Any int can be stored, so
         * code that treats them as on/off must decide for itself how to read values other than 0
         * and 1.
         */
        private int isAccepPerDef;
        private int isAcceptWxRpt;
        private int isCross;
        private int isDisabled;
        private int isFace;
        private int isGrid;
        private int isHdInform;
        private int isHdNeedApprove;
        private int isLoginFace;
        private int isMaturity;
        private int isNeedTaskWarn;
        private int isNoticeSendmsg;
        private int isOpen;
        private int isPayment;
        private int isSelectPhoto;
        private int isUpHefei;
        private int isUseCache;
        private int isWxPay;
        private int isZyFace;
        /**
         * Time value carried as an unparsed String, like expireDate, onlineDate and setTime. No
         * shared format is enforced across these fields.
         */
        private String lastInspectionTime;
        /**
         * Coordinates are Strings rather than numbers. Conversion to double, and handling of null
         * or non-numeric text, falls to whoever uses latitude and longitude.
         */
        private String latitude;
        private String legalPerson;
        private String legalPhone;
        private String license;
        private String longitude;
        private String mainIndustry;
        private String note;
        private String officerPhone;
        private String onlineDate;
        private String organizationCode;
        /**
         * Stored and returned exactly as set, with no transformation, the same as every other
         * String field in this class.
         */
        private String password;
        private String postal;
        private String professionalTypes;
        private String qyCharacter;
        private String regAddress;
        private String regArea;
        private String regCity;
        private String regInstitutions;
        private String regMainIndustriesMax;
        private String regMainIndustriesMin;
        private String regProvince;
        private String regStreet;
        /**
         * regType is an int, while regTypeMax and regTypeMin are Strings. The three are
         * independent fields, and nothing keeps them consistent with one another.
         */
        private int regType;
        private String regTypeMax;
        private String regTypeMin;
        private String regVillage;
        private String remark;
        private String riskLevel;
        /**
         * A single role id and role name sit alongside the sysRoleIds list and sysRoleName. None
         * of these are cross-checked, so they can disagree.
         */
        private int roleId;
        private String roleName;
        private String safetyGrade;
        private String safetyOfficer;
        private String safetyUser;
        private String salesman;
        private String scale;
        private String secondLevel;
        private String sendFlagOverTimeTask;
        private String serialNumber;
        private String setTime;
        private String shortName;
        private int sid;
        private String specialType;
        private String sysRoleName;
        private int tasksCanPoint;
        private String threeLevel;
        private int type;
        private String unitCode;
        private int unitType;
        private int userId;
        private String userName;
        private int vgaMessage;
        private String viceIndustryMax;
        private String viceIndustryMin;
        /**
         * The only collection field. It is null until set, and because the setter keeps the
         * caller's list, the list's size, order and duplicates are whatever the supplier provided.
         */
        private List<Integer> sysRoleIds;

        /**
         * Like every getter in this class, returns the stored field directly with no defaulting,
         * so null comes back for an unset String.
         */
        public String getApprovePerson() {
            return approvePerson;
        }

        /**
         * Like every setter in this class, assigns without checks or side effects. Passing null
         * clears the value.
         */
        public void setApprovePerson(String approvePerson) {
            this.approvePerson = approvePerson;
        }

        public int getApproveState() {
            return approveState;
        }

        public void setApproveState(int approveState) {
            this.approveState = approveState;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public String getBannerPhone() {
            return bannerPhone;
        }

        public void setBannerPhone(String bannerPhone) {
            this.bannerPhone = bannerPhone;
        }

        public int getBasicMessage() {
            return basicMessage;
        }

        public void setBasicMessage(int basicMessage) {
            this.basicMessage = basicMessage;
        }

        public int getBuildUserId() {
            return buildUserId;
        }

        public void setBuildUserId(int buildUserId) {
            this.buildUserId = buildUserId;
        }

        public String getBuildUserName() {
            return buildUserName;
        }

        public void setBuildUserName(String buildUserName) {
            this.buildUserName = buildUserName;
        }

        public String getChoosePhotoFlag() {
            return choosePhotoFlag;
        }

        public void setChoosePhotoFlag(String choosePhotoFlag) {
            this.choosePhotoFlag = choosePhotoFlag;
        }

        public String getContact() {
            return contact;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public String getContactMobile() {
            return contactMobile;
        }

        public void setContactMobile(String contactMobile) {
            this.contactMobile = contactMobile;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        public String getDispatcher() {
            return dispatcher;
        }

        public void setDispatcher(String dispatcher) {
            this.dispatcher = dispatcher;
        }

        public String getEconomicType() {
            return economicType;
        }

        public void setEconomicType(String economicType) {
            this.economicType = economicType;
        }

        public String getEnterpriseName() {
            return enterpriseName;
        }

        public void setEnterpriseName(String enterpriseName) {
            this.enterpriseName = enterpriseName;
        }

        public String getEnterpriseNo() {
            return enterpriseNo;
        }

        public void setEnterpriseNo(String enterpriseNo) {
            this.enterpriseNo = enterpriseNo;
        }

        public String getEnterpriseState() {
            return enterpriseState;
        }

        public void setEnterpriseState(String enterpriseState) {
            this.enterpriseState = enterpriseState;
        }

        public String getExpireDate() {
            return expireDate;
        }

        public void setExpireDate(String expireDate) {
            this.expireDate = expireDate;
        }

        public String getFax() {
            return fax;
        }

        public void setFax(String fax) {
            this.fax = fax;
        }

        public String getFirstLevel() {
            return firstLevel;
        }

        public void setFirstLevel(String firstLevel) {
            this.firstLevel = firstLevel;
        }

        public String getFourLevel() {
            return fourLevel;
        }

        public void setFourLevel(String fourLevel) {
            this.fourLevel = fourLevel;
        }

        public String getFullScreenCode() {
            return fullScreenCode;
        }

        public void setFullScreenCode(String fullScreenCode) {
            this.fullScreenCode = fullScreenCode;
        }

        public int getGridLevel() {
            return gridLevel;
        }

        public void setGridLevel(int gridLevel) {
            this.gridLevel = gridLevel;
        }

        /**
         * Returns 0 when id was never set.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getIndustry() {
            return industry;
        }

        public void setIndustry(String industry) {
            this.industry = industry;
        }

        public String getInstaShot() {
            return instaShot;
        }

        public void setInstaShot(String instaShot) {
            this.instaShot = instaShot;
        }

        /**
         * Returns the raw int flag. A stored 2 comes back as 2, not normalized to 1.
         */
        public int getIsAccepPerDef() {
            return isAccepPerDef;
        }

        public void setIsAccepPerDef(int isAccepPerDef) {
            this.isAccepPerDef = isAccepPerDef;
        }

        public int getIsAcceptWxRpt() {
            return isAcceptWxRpt;
        }

        public void setIsAcceptWxRpt(int isAcceptWxRpt) {
            this.isAcceptWxRpt = isAcceptWxRpt;
        }

        public int getIsCross() {
            return isCross;
        }

        public void setIsCross(int isCross) {
            this.isCross = isCross;
        }

        public int getIsDisabled() {
            return isDisabled;
        }

        public void setIsDisabled(int isDisabled) {
            this.isDisabled = isDisabled;
        }

        public int getIsFace() {
            return isFace;
        }

        public void setIsFace(int isFace) {
            this.isFace = isFace;
        }

        public int getIsGrid() {
            return isGrid;
        }

        public void setIsGrid(int isGrid) {
            this.isGrid = isGrid;
        }

        public int getIsHdInform() {
            return isHdInform;
        }

        public void setIsHdInform(int isHdInform) {
            this.isHdInform = isHdInform;
        }

        public int getIsHdNeedApprove() {
            return isHdNeedApprove;
        }

        public void setIsHdNeedApprove(int isHdNeedApprove) {
            this.isHdNeedApprove = isHdNeedApprove;
        }

        public int getIsLoginFace() {
            return isLoginFace;
        }

        public void setIsLoginFace(int isLoginFace) {
            this.isLoginFace = isLoginFace;
        }

        public int getIsMaturity() {
            return isMaturity;
        }

        public void setIsMaturity(int isMaturity) {
            this.isMaturity = isMaturity;
        }

        public int getIsNeedTaskWarn() {
            return isNeedTaskWarn;
        }

        public void setIsNeedTaskWarn(int isNeedTaskWarn) {
            this.isNeedTaskWarn = isNeedTaskWarn;
        }

        public int getIsNoticeSendmsg() {
            return isNoticeSendmsg;
        }

        public void setIsNoticeSendmsg(int isNoticeSendmsg) {
            this.isNoticeSendmsg = isNoticeSendmsg;
        }

        public int getIsOpen() {
            return isOpen;
        }

        public void setIsOpen(int isOpen) {
            this.isOpen = isOpen;
        }

        public int getIsPayment() {
            return isPayment;
        }

        public void setIsPayment(int isPayment) {
            this.isPayment = isPayment;
        }

        public int getIsSelectPhoto() {
            return isSelectPhoto;
        }

        public void setIsSelectPhoto(int isSelectPhoto) {
            this.isSelectPhoto = isSelectPhoto;
        }

        public int getIsUpHefei() {
            return isUpHefei;
        }

        public void setIsUpHefei(int isUpHefei) {
            this.isUpHefei = isUpHefei;
        }

        public int getIsUseCache() {
            return isUseCache;
        }

        public void setIsUseCache(int isUseCache) {
            this.isUseCache = isUseCache;
        }

        /**
         * Reads the same kind of int flag as the other is* getters. No combined checks between
         * flags are made here.
         */
        public int getIsWxPay() {
            return isWxPay;
        }

        public void setIsWxPay(int isWxPay) {
            this.isWxPay = isWxPay;
        }

        public int getIsZyFace() {
            return isZyFace;
        }

        public void setIsZyFace(int isZyFace) {
            this.isZyFace = isZyFace;
        }

        public String getLastInspectionTime() {
            return lastInspectionTime;
        }

        public void setLastInspectionTime(String lastInspectionTime) {
            this.lastInspectionTime = lastInspectionTime;
        }

        /**
         * Returns the coordinate text unchanged. For example, a stored value of "31.8" comes back
         * as the String "31.8" and still needs Double.parseDouble before any arithmetic.
         */
        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLegalPerson() {
            return legalPerson;
        }

        public void setLegalPerson(String legalPerson) {
            this.legalPerson = legalPerson;
        }

        public String getLegalPhone() {
            return legalPhone;
        }

        public void setLegalPhone(String legalPhone) {
            this.legalPhone = legalPhone;
        }

        public String getLicense() {
            return license;
        }

        public void setLicense(String license) {
            this.license = license;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getMainIndustry() {
            return mainIndustry;
        }

        public void setMainIndustry(String mainIndustry) {
            this.mainIndustry = mainIndustry;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getOfficerPhone() {
            return officerPhone;
        }

        public void setOfficerPhone(String officerPhone) {
            this.officerPhone = officerPhone;
        }

        public String getOnlineDate() {
            return onlineDate;
        }

        public void setOnlineDate(String onlineDate) {
            this.onlineDate = onlineDate;
        }

        public String getOrganizationCode() {
            return organizationCode;
        }

        public void setOrganizationCode(String organizationCode) {
            this.organizationCode = organizationCode;
        }

        /**
         * Hands back the stored String unchanged. This class performs no hashing, masking or
         * clearing of it.
         */
        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getPostal() {
            return postal;
        }

        public void setPostal(String postal) {
            this.postal = postal;
        }

        public String getProfessionalTypes() {
            return professionalTypes;
        }

        public void setProfessionalTypes(String professionalTypes) {
            this.professionalTypes = professionalTypes;
        }

        public String getQyCharacter() {
            return qyCharacter;
        }

        public void setQyCharacter(String qyCharacter) {
            this.qyCharacter = qyCharacter;
        }

        public String getRegAddress() {
            return regAddress;
        }

        public void setRegAddress(String regAddress) {
            this.regAddress = regAddress;
        }

        public String getRegArea() {
            return regArea;
        }

        public void setRegArea(String regArea) {
            this.regArea = regArea;
        }

        public String getRegCity() {
            return regCity;
        }

        public void setRegCity(String regCity) {
            this.regCity = regCity;
        }

        public String getRegInstitutions() {
            return regInstitutions;
        }

        public void setRegInstitutions(String regInstitutions) {
            this.regInstitutions = regInstitutions;
        }

        public String getRegMainIndustriesMax() {
            return regMainIndustriesMax;
        }

        public void setRegMainIndustriesMax(String regMainIndustriesMax) {
            this.regMainIndustriesMax = regMainIndustriesMax;
        }

        public String getRegMainIndustriesMin() {
            return regMainIndustriesMin;
        }

        public void setRegMainIndustriesMin(String regMainIndustriesMin) {
            this.regMainIndustriesMin = regMainIndustriesMin;
        }

        public String getRegProvince() {
            return regProvince;
        }

        public void setRegProvince(String regProvince) {
            this.regProvince = regProvince;
        }

        public String getRegStreet() {
            return regStreet;
        }

        public void setRegStreet(String regStreet) {
            this.regStreet = regStreet;
        }

        /**
         * Returns only the int field. The String-typed regTypeMax and regTypeMin are read through
         * their own getters.
         */
        public int getRegType() {
            return regType;
        }

        public void setRegType(int regType) {
            this.regType = regType;
        }

        public String getRegTypeMax() {
            return regTypeMax;
        }

        public void setRegTypeMax(String regTypeMax) {
            this.regTypeMax = regTypeMax;
        }

        public String getRegTypeMin() {
            return regTypeMin;
        }

        public void setRegTypeMin(String regTypeMin) {
            this.regTypeMin = regTypeMin;
        }

        public String getRegVillage() {
            return regVillage;
        }

        public void setRegVillage(String regVillage) {
            this.regVillage = regVillage;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getRiskLevel() {
            return riskLevel;
        }

        public void setRiskLevel(String riskLevel) {
            this.riskLevel = riskLevel;
        }

        public int getRoleId() {
            return roleId;
        }

        public void setRoleId(int roleId) {
            this.roleId = roleId;
        }

        public String getRoleName() {
            return roleName;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }

        public String getSafetyGrade() {
            return safetyGrade;
        }

        public void setSafetyGrade(String safetyGrade) {
            this.safetyGrade = safetyGrade;
        }

        public String getSafetyOfficer() {
            return safetyOfficer;
        }

        public void setSafetyOfficer(String safetyOfficer) {
            this.safetyOfficer = safetyOfficer;
        }

        public String getSafetyUser() {
            return safetyUser;
        }

        public void setSafetyUser(String safetyUser) {
            this.safetyUser = safetyUser;
        }

        public String getSalesman() {
            return salesman;
        }

        public void setSalesman(String salesman) {
            this.salesman = salesman;
        }

        public String getScale() {
            return scale;
        }

        public void setScale(String scale) {
            this.scale = scale;
        }

        public String getSecondLevel() {
            return secondLevel;
        }

        public void setSecondLevel(String secondLevel) {
            this.secondLevel = secondLevel;
        }

        public String getSendFlagOverTimeTask() {
            return sendFlagOverTimeTask;
        }

        public void setSendFlagOverTimeTask(String sendFlagOverTimeTask) {
            this.sendFlagOverTimeTask = sendFlagOverTimeTask;
        }

        public String getSerialNumber() {
            return serialNumber;
        }

        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }

        public String getSetTime() {
            return setTime;
        }

        public void setSetTime(String setTime) {
            this.setTime = setTime;
        }

        public String getShortName() {
            return shortName;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }

        /**
         * Separate from id and userId. The three ints are independent, and this getter returns
         * only sid.
         */
        public int getSid() {
            return sid;
        }

        public void setSid(int sid) {
            this.sid = sid;
        }

        public String getSpecialType() {
            return specialType;
        }

        public void setSpecialType(String specialType) {
            this.specialType = specialType;
        }

        public String getSysRoleName() {
            return sysRoleName;
        }

        public void setSysRoleName(String sysRoleName) {
            this.sysRoleName = sysRoleName;
        }

        public int getTasksCanPoint() {
            return tasksCanPoint;
        }

        public void setTasksCanPoint(int tasksCanPoint) {
            this.tasksCanPoint = tasksCanPoint;
        }

        public String getThreeLevel() {
            return threeLevel;
        }

        public void setThreeLevel(String threeLevel) {
            this.threeLevel = threeLevel;
        }

        /**
         * Plain int; the name collides with no Java keyword, so it is accessed as getType() and
         * setType(int).
         */
        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getUnitCode() {
            return unitCode;
        }

        public void setUnitCode(String unitCode) {
            this.unitCode = unitCode;
        }

        public int getUnitType() {
            return unitType;
        }

        public void setUnitType(int unitType) {
            this.unitType = unitType;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public int getVgaMessage() {
            return vgaMessage;
        }

        public void setVgaMessage(int vgaMessage) {
            this.vgaMessage = vgaMessage;
        }

        public String getViceIndustryMax() {
            return viceIndustryMax;
        }

        public void setViceIndustryMax(String viceIndustryMax) {
            this.viceIndustryMax = viceIndustryMax;
        }

        public String getViceIndustryMin() {
            return viceIndustryMin;
        }

        public void setViceIndustryMin(String viceIndustryMin) {
            this.viceIndustryMin = viceIndustryMin;
        }

        /**
         * Returns the stored list itself, not a copy. Adding to or removing from the returned list
         * changes this object's contents, and a null return means no list was ever set.
         */
        public List<Integer> getSysRoleIds() {
            return sysRoleIds;
        }

        /**
         * Keeps the caller's list reference. Later edits the caller makes to that list show up
         * through getSysRoleIds(), and passing null resets the field to unset.
         */
        public void setSysRoleIds(List<Integer> sysRoleIds) {
            this.sysRoleIds = sysRoleIds;
        }
    }
}
