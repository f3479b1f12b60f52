/*
 * Holds one enterprise record, plus a list of child enterprise records, as mutable fields with
 * getters and setters, and lets both travel through an Android Parcel.
 * EnterpriseInfoBean.writeToParcel writes the fields in a fixed order and embeds the child list
 * with writeTypedList. The protected Parcel constructor reads the values back in the same order
 * and rebuilds each child through SubEnterpriseListBean.CREATOR, which reads the layout set by the
 * child's own writeToParcel. Each writer and reader pair must stay in step, because a field added,
 * dropped or retyped on one side only shifts every later value. Neither class puts sysRoleIds into
 * the parcel.
 */
package com.brarevex.ee.modle;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Keeps counters and flags mostly as int and most other values as String, and the parcel format
 * follows those Java types exactly. Retyping a field therefore means changing the matching
 * readInt/readString and writeInt/writeString calls together. The only constructor takes a Parcel
 * and is protected, so code outside this package and its subclasses gets instances through the
 * public CREATOR.
 */
public class EnterpriseInfoBean implements Parcelable {

    /**
     * Fields up to viceIndustryMin are declared alphabetically, and both the Parcel constructor
     * and writeToParcel walk them in that same order, which makes the three lists easy to check
     * against each other when one changes.
     */
    private String approvePerson;
    private int approveState;
    private String areaCode;
    private String bannerPhone;
    private int basicMessage;
    private int buildUserId;
    private String buildUserName;
    private String businessScope;
    private String choosePhotoFlag;
    private String contact;
    private String contactMobile;
    private String contactPhone;
    private String dispatcher;
    private String economicType;
    private String employeeNum;
    private String enterpriseName;
    private String enterpriseNo;
    private String enterpriseState;
    private String expireDate;
    private String fax;
    private String firstLevel;
    private String fourLevel;
    private String fullScreenCode;
    private int gridLevel;
    private int id;
    private String industry;
    private String instaShot;
    /**
     * The is... flags are mostly int, but isAmmoniaRefrigeration, isDustEx and isLimitSpace are
     * String. A value of 1 in isCross travels as a four-byte int, while isDustEx travels as a
     * length-prefixed string that may also be null.
     */
    private int isAccepPerDef;
    private int isAcceptWxRpt;
    private String isAmmoniaRefrigeration;
    private int isCross;
    private int isDisabled;
    private String isDustEx;
    private int isFace;
    private int isGrid;
    private int isHdInform;
    private int isHdNeedApprove;
    private String isLimitSpace;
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
    private String lastInspectionTime;
    private String lastYearOperatingIncome;
    private String latitude;
    private String legalPerson;
    private String legalPhone;
    private String legalRepresentative;
    private String license;
    private String longitude;
    private String mainIndustry;
    private String note;
    private String officerPhone;
    private String onlineDate;
    private String operatingStatus;
    private String organizationCode;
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
    private int regType;
    private String regTypeMax;
    private String regTypeMin;
    private String regVillage;
    private String remark;
    private String riskLevel;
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
    /**
     * Child records. A null list survives a parcel round trip as null, because writeTypedList
     * writes a negative count for it and createTypedArrayList turns that count back into null.
     */
    private List<SubEnterpriseListBean> subEnterpriseList;
    /**
     * Only its getter and setter touch this list. Neither writeToParcel nor the Parcel constructor
     * handles it, so a bean rebuilt through CREATOR has it null.
     */
    private List<Integer> sysRoleIds;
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
     * These three ...Str fields sit outside the alphabetical run, are the last three values
     * written and read in the parcel, and have their accessors at the very end of the class.
     */
    private String regProvinceStr;
    private String regCityStr;
    private String regAreaStr;

    /**
     * Rebuilds the bean from the bytes writeToParcel produced, reading each value in the order it
     * was written. A Parcel carries no field names, so position alone decides which value lands in
     * which field. For example, the stream opens with approvePerson as a string and approveState
     * as an int. If approvePerson was null, readString returns null and the following readInt
     * yields the approveState number, say 2. Reading an int where a string was written would
     * consume the string's length word and shift every later field.
     */
    protected EnterpriseInfoBean(Parcel in) {
        approvePerson = in.readString();
        approveState = in.readInt();
        areaCode = in.readString();
        bannerPhone = in.readString();
        // basicMessage and buildUserId are ints, so two readInt calls sit here between string
        // reads, matching the two writeInt calls at the same position in writeToParcel.
        basicMessage = in.readInt();
        buildUserId = in.readInt();
        buildUserName = in.readString();
        businessScope = in.readString();
        choosePhotoFlag = in.readString();
        contact = in.readString();
        contactMobile = in.readString();
        contactPhone = in.readString();
        dispatcher = in.readString();
        economicType = in.readString();
        employeeNum = in.readString();
        enterpriseName = in.readString();
        enterpriseNo = in.readString();
        enterpriseState = in.readString();
        expireDate = in.readString();
        fax = in.readString();
        firstLevel = in.readString();
        fourLevel = in.readString();
        fullScreenCode = in.readString();
        // gridLevel and id are the next int pair. The writer emits them right after
        // fullScreenCode, so they must be read right after it as well.
        gridLevel = in.readInt();
        id = in.readInt();
        industry = in.readString();
        instaShot = in.readString();
        isAccepPerDef = in.readInt();
        isAcceptWxRpt = in.readInt();
        // isAmmoniaRefrigeration is a String among int flags, so it is read with readString, as
        // are isDustEx and isLimitSpace further down.
        isAmmoniaRefrigeration = in.readString();
        isCross = in.readInt();
        isDisabled = in.readInt();
        isDustEx = in.readString();
        isFace = in.readInt();
        isGrid = in.readInt();
        isHdInform = in.readInt();
        isHdNeedApprove = in.readInt();
        isLimitSpace = in.readString();
        // From isLoginFace through isZyFace every flag is an int, giving eleven consecutive
        // readInt calls that mirror eleven consecutive writeInt calls in writeToParcel.
        isLoginFace = in.readInt();
        isMaturity = in.readInt();
        isNeedTaskWarn = in.readInt();
        isNoticeSendmsg = in.readInt();
        isOpen = in.readInt();
        isPayment = in.readInt();
        isSelectPhoto = in.readInt();
        isUpHefei = in.readInt();
        isUseCache = in.readInt();
        isWxPay = in.readInt();
        isZyFace = in.readInt();
        lastInspectionTime = in.readString();
        lastYearOperatingIncome = in.readString();
        latitude = in.readString();
        legalPerson = in.readString();
        legalPhone = in.readString();
        legalRepresentative = in.readString();
        license = in.readString();
        longitude = in.readString();
        mainIndustry = in.readString();
        note = in.readString();
        officerPhone = in.readString();
        onlineDate = in.readString();
        operatingStatus = in.readString();
        organizationCode = in.readString();
        password = in.readString();
        postal = in.readString();
        professionalTypes = in.readString();
        qyCharacter = in.readString();
        regAddress = in.readString();
        regArea = in.readString();
        regCity = in.readString();
        regInstitutions = in.readString();
        regMainIndustriesMax = in.readString();
        regMainIndustriesMin = in.readString();
        regProvince = in.readString();
        regStreet = in.readString();
        // regType is an int while its neighbours regTypeMax and regTypeMin are Strings. The order
        // int, String, String must match the writer.
        regType = in.readInt();
        regTypeMax = in.readString();
        regTypeMin = in.readString();
        regVillage = in.readString();
        remark = in.readString();
        riskLevel = in.readString();
        // roleId is read as an int and roleName as a String, in that order.
        roleId = in.readInt();
        roleName = in.readString();
        safetyGrade = in.readString();
        safetyOfficer = in.readString();
        safetyUser = in.readString();
        salesman = in.readString();
        scale = in.readString();
        secondLevel = in.readString();
        sendFlagOverTimeTask = in.readString();
        serialNumber = in.readString();
        setTime = in.readString();
        shortName = in.readString();
        // sid is read as an int between the String fields shortName and specialType.
        sid = in.readInt();
        specialType = in.readString();
        // Reads the child count, then each child through SubEnterpriseListBean.CREATOR, which
        // starts at the current position and consumes exactly that child's values. A count of zero
        // gives an empty ArrayList and a negative count gives null. With two children, the stream
        // holds 2 followed by two marked child records, and reading resumes at sysRoleName once
        // both are decoded.
        subEnterpriseList = in.createTypedArrayList(SubEnterpriseListBean.CREATOR);
        // sysRoleIds is skipped: the value after the children is sysRoleName, matching
        // writeToParcel, so sysRoleIds stays at its default null.
        sysRoleName = in.readString();
        // tasksCanPoint, type, unitType, userId and vgaMessage are ints and are interleaved with
        // String reads exactly as the writer interleaves them.
        tasksCanPoint = in.readInt();
        threeLevel = in.readString();
        type = in.readInt();
        unitCode = in.readString();
        unitType = in.readInt();
        userId = in.readInt();
        userName = in.readString();
        vgaMessage = in.readInt();
        viceIndustryMax = in.readString();
        viceIndustryMin = in.readString();
        regProvinceStr = in.readString();
        regCityStr = in.readString();
        // regAreaStr is the final value read. Anything appended to writeToParcel must be read
        // after this line, in the same order and with the same type.
        regAreaStr = in.readString();
    }

    /**
     * Accessors from here on return the field directly, with no conversion. A String getter yields
     * null when nothing was set or a null string came through the parcel, and an int getter yields
     * 0 by default.
     */
    public String getApprovePerson() {
        return approvePerson;
    }

    public int getApproveState() {
        return approveState;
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

    public int getBuildUserId() {
        return buildUserId;
    }

    public String getBuildUserName() {
        return buildUserName;
    }

    public String getBusinessScope() {
        return businessScope;
    }

    public String getChoosePhotoFlag() {
        return choosePhotoFlag;
    }

    public String getContact() {
        return contact;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getDispatcher() {
        return dispatcher;
    }

    public String getEconomicType() {
        return economicType;
    }

    public String getEmployeeNum() {
        return employeeNum;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public String getEnterpriseNo() {
        return enterpriseNo;
    }

    public String getEnterpriseState() {
        return enterpriseState;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public String getFax() {
        return fax;
    }

    public String getFirstLevel() {
        return firstLevel;
    }

    public String getFourLevel() {
        return fourLevel;
    }

    public String getFullScreenCode() {
        return fullScreenCode;
    }

    public int getGridLevel() {
        return gridLevel;
    }

    public int getId() {
        return id;
    }

    public String getIndustry() {
        return industry;
    }

    public String getInstaShot() {
        return instaShot;
    }

    public int getIsAccepPerDef() {
        return isAccepPerDef;
    }

    public int getIsAcceptWxRpt() {
        return isAcceptWxRpt;
    }

    public String getIsAmmoniaRefrigeration() {
        return isAmmoniaRefrigeration;
    }

    public int getIsCross() {
        return isCross;
    }

    public int getIsDisabled() {
        return isDisabled;
    }

    public String getIsDustEx() {
        return isDustEx;
    }

    public int getIsFace() {
        return isFace;
    }

    public int getIsGrid() {
        return isGrid;
    }

    public int getIsHdInform() {
        return isHdInform;
    }

    public int getIsHdNeedApprove() {
        return isHdNeedApprove;
    }

    public String getIsLimitSpace() {
        return isLimitSpace;
    }

    public int getIsLoginFace() {
        return isLoginFace;
    }

    public int getIsMaturity() {
        return isMaturity;
    }

    public int getIsNeedTaskWarn() {
        return isNeedTaskWarn;
    }

    public int getIsNoticeSendmsg() {
        return isNoticeSendmsg;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public int getIsPayment() {
        return isPayment;
    }

    public int getIsSelectPhoto() {
        return isSelectPhoto;
    }

    public int getIsUpHefei() {
        return isUpHefei;
    }

    public int getIsUseCache() {
        return isUseCache;
    }

    public int getIsWxPay() {
        return isWxPay;
    }

    public int getIsZyFace() {
        return isZyFace;
    }

    public String getLastInspectionTime() {
        return lastInspectionTime;
    }

    public String getLastYearOperatingIncome() {
        return lastYearOperatingIncome;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public String getLegalPhone() {
        return legalPhone;
    }

    public String getLegalRepresentative() {
        return legalRepresentative;
    }

    public String getLicense() {
        return license;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMainIndustry() {
        return mainIndustry;
    }

    public String getNote() {
        return note;
    }

    public String getOfficerPhone() {
        return officerPhone;
    }

    public String getOnlineDate() {
        return onlineDate;
    }

    public String getOperatingStatus() {
        return operatingStatus;
    }

    public String getOrganizationCode() {
        return organizationCode;
    }

    public String getPassword() {
        return password;
    }

    public String getPostal() {
        return postal;
    }

    public String getProfessionalTypes() {
        return professionalTypes;
    }

    public String getQyCharacter() {
        return qyCharacter;
    }

    public String getRegAddress() {
        return regAddress;
    }

    public String getRegArea() {
        return regArea;
    }

    public String getRegCity() {
        return regCity;
    }

    public String getRegInstitutions() {
        return regInstitutions;
    }

    public String getRegMainIndustriesMax() {
        return regMainIndustriesMax;
    }

    public String getRegMainIndustriesMin() {
        return regMainIndustriesMin;
    }

    public String getRegProvince() {
        return regProvince;
    }

    public String getRegStreet() {
        return regStreet;
    }

    public int getRegType() {
        return regType;
    }

    public String getRegTypeMax() {
        return regTypeMax;
    }

    public String getRegTypeMin() {
        return regTypeMin;
    }

    public String getRegVillage() {
        return regVillage;
    }

    public String getRemark() {
        return remark;
    }

    public String getRiskLevel() {
        return riskLevel;
    }

    public int getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getSafetyGrade() {
        return safetyGrade;
    }

    public String getSafetyOfficer() {
        return safetyOfficer;
    }

    public String getSafetyUser() {
        return safetyUser;
    }

    public String getSalesman() {
        return salesman;
    }

    public String getScale() {
        return scale;
    }

    public String getSecondLevel() {
        return secondLevel;
    }

    public String getSendFlagOverTimeTask() {
        return sendFlagOverTimeTask;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getSetTime() {
        return setTime;
    }

    public String getShortName() {
        return shortName;
    }

    public int getSid() {
        return sid;
    }

    public String getSpecialType() {
        return specialType;
    }

    /**
     * Returns the stored list itself, not a copy. Changes a caller makes to it are seen by this
     * bean and by any later writeToParcel.
     */
    public List<SubEnterpriseListBean> getSubEnterpriseList() {
        return subEnterpriseList;
    }

    /**
     * Returns whatever the setter stored. On a bean rebuilt from a parcel this is null, because
     * the list is not serialised.
     */
    public List<Integer> getSysRoleIds() {
        return sysRoleIds;
    }

    public String getSysRoleName() {
        return sysRoleName;
    }

    public int getTasksCanPoint() {
        return tasksCanPoint;
    }

    public String getThreeLevel() {
        return threeLevel;
    }

    public int getType() {
        return type;
    }

    public String getUnitCode() {
        return unitCode;
    }

    public int getUnitType() {
        return unitType;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public int getVgaMessage() {
        return vgaMessage;
    }

    public String getViceIndustryMax() {
        return viceIndustryMax;
    }

    public String getViceIndustryMin() {
        return viceIndustryMin;
    }

    /**
     * Setters assign without checks. Any int value or null String is accepted and later written
     * out unchanged by writeToParcel.
     */
    public void setApprovePerson(String approvePerson) {
        this.approvePerson = approvePerson;
    }

    public void setApproveState(int approveState) {
        this.approveState = approveState;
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

    public void setBuildUserId(int buildUserId) {
        this.buildUserId = buildUserId;
    }

    public void setBuildUserName(String buildUserName) {
        this.buildUserName = buildUserName;
    }

    public void setBusinessScope(String businessScope) {
        this.businessScope = businessScope;
    }

    public void setChoosePhotoFlag(String choosePhotoFlag) {
        this.choosePhotoFlag = choosePhotoFlag;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setContactMobile(String contactMobile) {
        this.contactMobile = contactMobile;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setDispatcher(String dispatcher) {
        this.dispatcher = dispatcher;
    }

    public void setEconomicType(String economicType) {
        this.economicType = economicType;
    }

    public void setEmployeeNum(String employeeNum) {
        this.employeeNum = employeeNum;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public void setEnterpriseNo(String enterpriseNo) {
        this.enterpriseNo = enterpriseNo;
    }

    public void setEnterpriseState(String enterpriseState) {
        this.enterpriseState = enterpriseState;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public void setFirstLevel(String firstLevel) {
        this.firstLevel = firstLevel;
    }

    public void setFourLevel(String fourLevel) {
        this.fourLevel = fourLevel;
    }

    public void setFullScreenCode(String fullScreenCode) {
        this.fullScreenCode = fullScreenCode;
    }

    public void setGridLevel(int gridLevel) {
        this.gridLevel = gridLevel;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public void setInstaShot(String instaShot) {
        this.instaShot = instaShot;
    }

    public void setIsAccepPerDef(int isAccepPerDef) {
        this.isAccepPerDef = isAccepPerDef;
    }

    public void setIsAcceptWxRpt(int isAcceptWxRpt) {
        this.isAcceptWxRpt = isAcceptWxRpt;
    }

    public void setIsAmmoniaRefrigeration(String isAmmoniaRefrigeration) {
        this.isAmmoniaRefrigeration = isAmmoniaRefrigeration;
    }

    public void setIsCross(int isCross) {
        this.isCross = isCross;
    }

    public void setIsDisabled(int isDisabled) {
        this.isDisabled = isDisabled;
    }

    public void setIsDustEx(String isDustEx) {
        this.isDustEx = isDustEx;
    }

    public void setIsFace(int isFace) {
        this.isFace = isFace;
    }

    public void setIsGrid(int isGrid) {
        this.isGrid = isGrid;
    }

    public void setIsHdInform(int isHdInform) {
        this.isHdInform = isHdInform;
    }

    public void setIsHdNeedApprove(int isHdNeedApprove) {
        this.isHdNeedApprove = isHdNeedApprove;
    }

    public void setIsLimitSpace(String isLimitSpace) {
        this.isLimitSpace = isLimitSpace;
    }

    public void setIsLoginFace(int isLoginFace) {
        this.isLoginFace = isLoginFace;
    }

    public void setIsMaturity(int isMaturity) {
        this.isMaturity = isMaturity;
    }

    public void setIsNeedTaskWarn(int isNeedTaskWarn) {
        this.isNeedTaskWarn = isNeedTaskWarn;
    }

    public void setIsNoticeSendmsg(int isNoticeSendmsg) {
        this.isNoticeSendmsg = isNoticeSendmsg;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public void setIsPayment(int isPayment) {
        this.isPayment = isPayment;
    }

    public void setIsSelectPhoto(int isSelectPhoto) {
        this.isSelectPhoto = isSelectPhoto;
    }

    public void setIsUpHefei(int isUpHefei) {
        this.isUpHefei = isUpHefei;
    }

    public void setIsUseCache(int isUseCache) {
        this.isUseCache = isUseCache;
    }

    public void setIsWxPay(int isWxPay) {
        this.isWxPay = isWxPay;
    }

    public void setIsZyFace(int isZyFace) {
        this.isZyFace = isZyFace;
    }

    public void setLastInspectionTime(String lastInspectionTime) {
        this.lastInspectionTime = lastInspectionTime;
    }

    public void setLastYearOperatingIncome(String lastYearOperatingIncome) {
        this.lastYearOperatingIncome = lastYearOperatingIncome;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLegalPerson(String legalPerson) {
        this.legalPerson = legalPerson;
    }

    public void setLegalPhone(String legalPhone) {
        this.legalPhone = legalPhone;
    }

    public void setLegalRepresentative(String legalRepresentative) {
        this.legalRepresentative = legalRepresentative;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMainIndustry(String mainIndustry) {
        this.mainIndustry = mainIndustry;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setOfficerPhone(String officerPhone) {
        this.officerPhone = officerPhone;
    }

    public void setOnlineDate(String onlineDate) {
        this.onlineDate = onlineDate;
    }

    public void setOperatingStatus(String operatingStatus) {
        this.operatingStatus = operatingStatus;
    }

    public void setOrganizationCode(String organizationCode) {
        this.organizationCode = organizationCode;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPostal(String postal) {
        this.postal = postal;
    }

    public void setProfessionalTypes(String professionalTypes) {
        this.professionalTypes = professionalTypes;
    }

    public void setQyCharacter(String qyCharacter) {
        this.qyCharacter = qyCharacter;
    }

    public void setRegAddress(String regAddress) {
        this.regAddress = regAddress;
    }

    public void setRegArea(String regArea) {
        this.regArea = regArea;
    }

    public void setRegCity(String regCity) {
        this.regCity = regCity;
    }

    public void setRegInstitutions(String regInstitutions) {
        this.regInstitutions = regInstitutions;
    }

    public void setRegMainIndustriesMax(String regMainIndustriesMax) {
        this.regMainIndustriesMax = regMainIndustriesMax;
    }

    public void setRegMainIndustriesMin(String regMainIndustriesMin) {
        this.regMainIndustriesMin = regMainIndustriesMin;
    }

    public void setRegProvince(String regProvince) {
        this.regProvince = regProvince;
    }

    public void setRegStreet(String regStreet) {
        this.regStreet = regStreet;
    }

    public void setRegType(int regType) {
        this.regType = regType;
    }

    public void setRegTypeMax(String regTypeMax) {
        this.regTypeMax = regTypeMax;
    }

    public void setRegTypeMin(String regTypeMin) {
        this.regTypeMin = regTypeMin;
    }

    public void setRegVillage(String regVillage) {
        this.regVillage = regVillage;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRiskLevel(String riskLevel) {
        this.riskLevel = riskLevel;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setSafetyGrade(String safetyGrade) {
        this.safetyGrade = safetyGrade;
    }

    public void setSafetyOfficer(String safetyOfficer) {
        this.safetyOfficer = safetyOfficer;
    }

    public void setSafetyUser(String safetyUser) {
        this.safetyUser = safetyUser;
    }

    public void setSalesman(String salesman) {
        this.salesman = salesman;
    }

    public void setScale(String scale) {
        this.scale = scale;
    }

    public void setSecondLevel(String secondLevel) {
        this.secondLevel = secondLevel;
    }

    public void setSendFlagOverTimeTask(String sendFlagOverTimeTask) {
        this.sendFlagOverTimeTask = sendFlagOverTimeTask;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setSetTime(String setTime) {
        this.setTime = setTime;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public void setSpecialType(String specialType) {
        this.specialType = specialType;
    }

    /**
     * Stores the caller's list reference without copying. writeToParcel serialises whatever that
     * list holds when it runs, including null elements, which come back as null.
     */
    public void setSubEnterpriseList(List<SubEnterpriseListBean> subEnterpriseList) {
        this.subEnterpriseList = subEnterpriseList;
    }

    /**
     * The stored list lives only in this object. Passing the bean through a Parcel drops it.
     */
    public void setSysRoleIds(List<Integer> sysRoleIds) {
        this.sysRoleIds = sysRoleIds;
    }

    public void setSysRoleName(String sysRoleName) {
        this.sysRoleName = sysRoleName;
    }

    public void setTasksCanPoint(int tasksCanPoint) {
        this.tasksCanPoint = tasksCanPoint;
    }

    public void setThreeLevel(String threeLevel) {
        this.threeLevel = threeLevel;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUnitCode(String unitCode) {
        this.unitCode = unitCode;
    }

    public void setUnitType(int unitType) {
        this.unitType = unitType;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVgaMessage(int vgaMessage) {
        this.vgaMessage = vgaMessage;
    }

    public void setViceIndustryMax(String viceIndustryMax) {
        this.viceIndustryMax = viceIndustryMax;
    }

    public void setViceIndustryMin(String viceIndustryMin) {
        this.viceIndustryMin = viceIndustryMin;
    }


    /**
     * Child enterprise record carried inside the outer bean's subEnterpriseList, with its own
     * Parcelable implementation that the outer parcel code relies on for each list element. Almost
     * every field is a String, including counters and flags the outer class keeps as int. No
     * method in either class converts between the two forms.
     */
    public static class SubEnterpriseListBean implements Parcelable {

        /**
         * Field order here is not alphabetical. The Parcel constructor and writeToParcel follow
         * this declaration order exactly, so a new field has to be placed at the same position in
         * both.
         */
        private String serialNumber;
        private String unitCode;
        private String enterpriseName;
        private String enterpriseNo;
        private String regAddress;
        private String regProvince;
        private String regCity;
        private String regArea;
        private String regStreet;
        private String regVillage;
        private String mainIndustry;
        private String legalPerson;
        private String legalPhone;
        private String specialType;
        private String enterpriseState;
        private String setTime;
        private String longitude;
        private String latitude;
        private String regInstitutions;
        private String postal;
        private String license;
        private String organizationCode;
        private String regTypeMax;
        private String regTypeMin;
        private String qyCharacter;
        private String economicType;
        private String scale;
        private String safetyGrade;
        private String safetyOfficer;
        private String officerPhone;
        private String regMainIndustriesMax;
        private String regMainIndustriesMin;
        private String viceIndustryMax;
        private String viceIndustryMin;
        private String industry;
        private String professionalTypes;
        private String contact;
        private String contactMobile;
        private String contactPhone;
        private String fax;
        private String riskLevel;
        private String note;
        private String lastInspectionTime;
        /**
         * basicMessage, vgaMessage, tasksCanPoint, sid and the is... flags are Strings here,
         * although the outer bean stores the same names as int. They go through readString and
         * writeString, so a null stays null instead of becoming 0.
         */
        private String basicMessage;
        private String vgaMessage;
        private String tasksCanPoint;
        private String isSelectPhoto;
        private String sid;
        /**
         * subEnterpriseList is a plain String in the child, not a list, so this type carries no
         * further level of nested children through a parcel.
         */
        private String subEnterpriseList;
        private String type;
        private String areaCode;
        private String isUseCache;
        private String isDisabled;
        private String isGrid;
        private String isHdInform;
        private String isHdNeedApprove;
        private String isNeedTaskWarn;
        private String isAcceptWxRpt;
        private String roleName;
        private String roleId;
        private String buildUserName;
        private String buildUserId;
        private String password;
        private String unitType;
        private String dispatcher;
        private String shortName;
        private String sysRoleName;
        private String fullScreenCode;
        private String gridLevel;
        private String isOpen;
        private String onlineDate;
        private String expireDate;
        private String isPayment;
        private String isMaturity;
        private String salesman;
        private String remark;
        private String safetyUser;
        private String isCross;
        private String isNoticeSendmsg;
        private String userId;
        private String userName;
        private String firstLevel;
        private String secondLevel;
        private String threeLevel;
        private String fourLevel;
        private String instaShot;
        private String sendFlagOverTimeTask;
        private String choosePhotoFlag;
        private String isAccepPerDef;
        private String isUpHefei;
        private String bannerPhone;
        private String regType;
        private String approveState;
        private String approvePerson;
        private String isWxPay;
        private String isFace;
        private String isLoginFace;
        private String isZyFace;
        private String legalRepresentative;
        private String businessScope;
        private String employeeNum;
        private String lastYearOperatingIncome;
        private String operatingStatus;
        private String isLimitSpace;
        private String isDustEx;
        private String isAmmoniaRefrigeration;
        /**
         * The five ...Str fields follow the other region fields. regStreetStr and regVillageStr
         * exist only in the child; the outer bean has just the province, city and area variants.
         */
        private String regProvinceStr;
        private String regCityStr;
        private String regAreaStr;
        private String regStreetStr;
        private String regVillageStr;
        /**
         * id is the only int field in the child and is the last value in its parcel layout.
         */
        private int id;
        /**
         * Kept only in memory: neither the Parcel constructor nor writeToParcel handles it, so it
         * is null in any child rebuilt from a parcel.
         */
        private List<?> sysRoleIds;

        /**
         * Reads the child's values in declaration order, all as Strings except the final id, which
         * is an int. For a child with enterpriseName null and id 7, readString returns null at the
         * third position and readInt returns 7 at the end. The outer constructor calls this once
         * per list element, so a miscount here would also corrupt every outer field read after the
         * child list.
         */
        protected SubEnterpriseListBean(Parcel in) {
            serialNumber = in.readString();
            unitCode = in.readString();
            enterpriseName = in.readString();
            enterpriseNo = in.readString();
            regAddress = in.readString();
            regProvince = in.readString();
            regCity = in.readString();
            regArea = in.readString();
            regStreet = in.readString();
            regVillage = in.readString();
            mainIndustry = in.readString();
            legalPerson = in.readString();
            legalPhone = in.readString();
            specialType = in.readString();
            enterpriseState = in.readString();
            setTime = in.readString();
            longitude = in.readString();
            latitude = in.readString();
            regInstitutions = in.readString();
            postal = in.readString();
            license = in.readString();
            organizationCode = in.readString();
            regTypeMax = in.readString();
            regTypeMin = in.readString();
            qyCharacter = in.readString();
            economicType = in.readString();
            scale = in.readString();
            safetyGrade = in.readString();
            safetyOfficer = in.readString();
            officerPhone = in.readString();
            regMainIndustriesMax = in.readString();
            regMainIndustriesMin = in.readString();
            viceIndustryMax = in.readString();
            viceIndustryMin = in.readString();
            industry = in.readString();
            professionalTypes = in.readString();
            contact = in.readString();
            contactMobile = in.readString();
            contactPhone = in.readString();
            fax = in.readString();
            riskLevel = in.readString();
            note = in.readString();
            lastInspectionTime = in.readString();
            basicMessage = in.readString();
            vgaMessage = in.readString();
            tasksCanPoint = in.readString();
            isSelectPhoto = in.readString();
            sid = in.readString();
            // Reads the String field named subEnterpriseList, not a nested list. The writer emits
            // it with writeString at the same position.
            subEnterpriseList = in.readString();
            type = in.readString();
            areaCode = in.readString();
            isUseCache = in.readString();
            isDisabled = in.readString();
            isGrid = in.readString();
            isHdInform = in.readString();
            isHdNeedApprove = in.readString();
            isNeedTaskWarn = in.readString();
            isAcceptWxRpt = in.readString();
            roleName = in.readString();
            roleId = in.readString();
            buildUserName = in.readString();
            buildUserId = in.readString();
            password = in.readString();
            unitType = in.readString();
            dispatcher = in.readString();
            shortName = in.readString();
            sysRoleName = in.readString();
            fullScreenCode = in.readString();
            gridLevel = in.readString();
            isOpen = in.readString();
            onlineDate = in.readString();
            expireDate = in.readString();
            isPayment = in.readString();
            isMaturity = in.readString();
            salesman = in.readString();
            remark = in.readString();
            safetyUser = in.readString();
            isCross = in.readString();
            isNoticeSendmsg = in.readString();
            userId = in.readString();
            userName = in.readString();
            firstLevel = in.readString();
            secondLevel = in.readString();
            threeLevel = in.readString();
            fourLevel = in.readString();
            instaShot = in.readString();
            sendFlagOverTimeTask = in.readString();
            choosePhotoFlag = in.readString();
            isAccepPerDef = in.readString();
            isUpHefei = in.readString();
            bannerPhone = in.readString();
            regType = in.readString();
            approveState = in.readString();
            approvePerson = in.readString();
            isWxPay = in.readString();
            isFace = in.readString();
            isLoginFace = in.readString();
            isZyFace = in.readString();
            legalRepresentative = in.readString();
            businessScope = in.readString();
            employeeNum = in.readString();
            lastYearOperatingIncome = in.readString();
            operatingStatus = in.readString();
            isLimitSpace = in.readString();
            isDustEx = in.readString();
            isAmmoniaRefrigeration = in.readString();
            regProvinceStr = in.readString();
            regCityStr = in.readString();
            regAreaStr = in.readString();
            regStreetStr = in.readString();
            regVillageStr = in.readString();
            // id comes last, matching the final writeInt in writeToParcel. It must remain the last
            // read so the next child, or the outer sysRoleName, starts at the right position.
            id = in.readInt();
        }

        /**
         * Accessors below return the fields directly. String values may be null, and id defaults
         * to 0.
         */
        public String getApprovePerson() {
            return approvePerson;
        }

        public String getApproveState() {
            return approveState;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public String getBannerPhone() {
            return bannerPhone;
        }

        public String getBasicMessage() {
            return basicMessage;
        }

        public String getBuildUserId() {
            return buildUserId;
        }

        public String getBuildUserName() {
            return buildUserName;
        }

        public String getBusinessScope() {
            return businessScope;
        }

        public String getChoosePhotoFlag() {
            return choosePhotoFlag;
        }

        public String getContact() {
            return contact;
        }

        public String getContactMobile() {
            return contactMobile;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public String getDispatcher() {
            return dispatcher;
        }

        public String getEconomicType() {
            return economicType;
        }

        public String getEmployeeNum() {
            return employeeNum;
        }

        public String getEnterpriseName() {
            return enterpriseName;
        }

        public String getEnterpriseNo() {
            return enterpriseNo;
        }

        public String getEnterpriseState() {
            return enterpriseState;
        }

        public String getExpireDate() {
            return expireDate;
        }

        public String getFax() {
            return fax;
        }

        public String getFirstLevel() {
            return firstLevel;
        }

        public String getFourLevel() {
            return fourLevel;
        }

        public String getFullScreenCode() {
            return fullScreenCode;
        }

        public String getGridLevel() {
            return gridLevel;
        }

        public int getId() {
            return id;
        }

        public String getIndustry() {
            return industry;
        }

        public String getInstaShot() {
            return instaShot;
        }

        public String getIsAccepPerDef() {
            return isAccepPerDef;
        }

        public String getIsAcceptWxRpt() {
            return isAcceptWxRpt;
        }

        public String getIsAmmoniaRefrigeration() {
            return isAmmoniaRefrigeration;
        }

        public String getIsCross() {
            return isCross;
        }

        public String getIsDisabled() {
            return isDisabled;
        }

        public String getIsDustEx() {
            return isDustEx;
        }

        public String getIsFace() {
            return isFace;
        }

        public String getIsGrid() {
            return isGrid;
        }

        public String getIsHdInform() {
            return isHdInform;
        }

        public String getIsHdNeedApprove() {
            return isHdNeedApprove;
        }

        public String getIsLimitSpace() {
            return isLimitSpace;
        }

        public String getIsLoginFace() {
            return isLoginFace;
        }

        public String getIsMaturity() {
            return isMaturity;
        }

        public String getIsNeedTaskWarn() {
            return isNeedTaskWarn;
        }

        public String getIsNoticeSendmsg() {
            return isNoticeSendmsg;
        }

        public String getIsOpen() {
            return isOpen;
        }

        public String getIsPayment() {
            return isPayment;
        }

        public String getIsSelectPhoto() {
            return isSelectPhoto;
        }

        public String getIsUpHefei() {
            return isUpHefei;
        }

        public String getIsUseCache() {
            return isUseCache;
        }

        public String getIsWxPay() {
            return isWxPay;
        }

        public String getIsZyFace() {
            return isZyFace;
        }

        public String getLastInspectionTime() {
            return lastInspectionTime;
        }

        public String getLastYearOperatingIncome() {
            return lastYearOperatingIncome;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLegalPerson() {
            return legalPerson;
        }

        public String getLegalPhone() {
            return legalPhone;
        }

        public String getLegalRepresentative() {
            return legalRepresentative;
        }

        public String getLicense() {
            return license;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getMainIndustry() {
            return mainIndustry;
        }

        public String getNote() {
            return note;
        }

        public String getOfficerPhone() {
            return officerPhone;
        }

        public String getOnlineDate() {
            return onlineDate;
        }

        public String getOperatingStatus() {
            return operatingStatus;
        }

        public String getOrganizationCode() {
            return organizationCode;
        }

        public String getPassword() {
            return password;
        }

        public String getPostal() {
            return postal;
        }

        public String getProfessionalTypes() {
            return professionalTypes;
        }

        public String getQyCharacter() {
            return qyCharacter;
        }

        public String getRegAddress() {
            return regAddress;
        }

        public String getRegArea() {
            return regArea;
        }

        public String getRegAreaStr() {
            return regAreaStr;
        }

        public String getRegCity() {
            return regCity;
        }

        public String getRegCityStr() {
            return regCityStr;
        }

        public String getRegInstitutions() {
            return regInstitutions;
        }

        public String getRegMainIndustriesMax() {
            return regMainIndustriesMax;
        }

        public String getRegMainIndustriesMin() {
            return regMainIndustriesMin;
        }

        public String getRegProvince() {
            return regProvince;
        }

        public String getRegProvinceStr() {
            return regProvinceStr;
        }

        public String getRegStreet() {
            return regStreet;
        }

        public String getRegStreetStr() {
            return regStreetStr;
        }

        public String getRegType() {
            return regType;
        }

        public String getRegTypeMax() {
            return regTypeMax;
        }

        public String getRegTypeMin() {
            return regTypeMin;
        }

        public String getRegVillage() {
            return regVillage;
        }

        public String getRegVillageStr() {
            return regVillageStr;
        }

        public String getRemark() {
            return remark;
        }

        public String getRiskLevel() {
            return riskLevel;
        }

        public String getRoleId() {
            return roleId;
        }

        public String getRoleName() {
            return roleName;
        }

        public String getSafetyGrade() {
            return safetyGrade;
        }

        public String getSafetyOfficer() {
            return safetyOfficer;
        }

        public String getSafetyUser() {
            return safetyUser;
        }

        public String getSalesman() {
            return salesman;
        }

        public String getScale() {
            return scale;
        }

        public String getSecondLevel() {
            return secondLevel;
        }

        public String getSendFlagOverTimeTask() {
            return sendFlagOverTimeTask;
        }

        public String getSerialNumber() {
            return serialNumber;
        }

        public String getSetTime() {
            return setTime;
        }

        public String getShortName() {
            return shortName;
        }

        public String getSid() {
            return sid;
        }

        public String getSpecialType() {
            return specialType;
        }

        /**
         * Returns a String, not a list. Callers wanting the children use the outer bean's
         * getSubEnterpriseList.
         */
        public String getSubEnterpriseList() {
            return subEnterpriseList;
        }

        /**
         * Returns the in-memory list only. After a parcel round trip it is null.
         */
        public List<?> getSysRoleIds() {
            return sysRoleIds;
        }

        public String getSysRoleName() {
            return sysRoleName;
        }

        public String getTasksCanPoint() {
            return tasksCanPoint;
        }

        public String getThreeLevel() {
            return threeLevel;
        }

        public String getType() {
            return type;
        }

        public String getUnitCode() {
            return unitCode;
        }

        public String getUnitType() {
            return unitType;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getVgaMessage() {
            return vgaMessage;
        }

        public String getViceIndustryMax() {
            return viceIndustryMax;
        }

        public String getViceIndustryMin() {
            return viceIndustryMin;
        }

        /**
         * Setters assign without checks, so flag and counter fields keep whatever text the caller
         * supplied, including null or non-numeric strings.
         */
        public void setApprovePerson(String approvePerson) {
            this.approvePerson = approvePerson;
        }

        public void setApproveState(String approveState) {
            this.approveState = approveState;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public void setBannerPhone(String bannerPhone) {
            this.bannerPhone = bannerPhone;
        }

        public void setBasicMessage(String basicMessage) {
            this.basicMessage = basicMessage;
        }

        public void setBuildUserId(String buildUserId) {
            this.buildUserId = buildUserId;
        }

        public void setBuildUserName(String buildUserName) {
            this.buildUserName = buildUserName;
        }

        public void setBusinessScope(String businessScope) {
            this.businessScope = businessScope;
        }

        public void setChoosePhotoFlag(String choosePhotoFlag) {
            this.choosePhotoFlag = choosePhotoFlag;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public void setContactMobile(String contactMobile) {
            this.contactMobile = contactMobile;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        public void setDispatcher(String dispatcher) {
            this.dispatcher = dispatcher;
        }

        public void setEconomicType(String economicType) {
            this.economicType = economicType;
        }

        public void setEmployeeNum(String employeeNum) {
            this.employeeNum = employeeNum;
        }

        public void setEnterpriseName(String enterpriseName) {
            this.enterpriseName = enterpriseName;
        }

        public void setEnterpriseNo(String enterpriseNo) {
            this.enterpriseNo = enterpriseNo;
        }

        public void setEnterpriseState(String enterpriseState) {
            this.enterpriseState = enterpriseState;
        }

        public void setExpireDate(String expireDate) {
            this.expireDate = expireDate;
        }

        public void setFax(String fax) {
            this.fax = fax;
        }

        public void setFirstLevel(String firstLevel) {
            this.firstLevel = firstLevel;
        }

        public void setFourLevel(String fourLevel) {
            this.fourLevel = fourLevel;
        }

        public void setFullScreenCode(String fullScreenCode) {
            this.fullScreenCode = fullScreenCode;
        }

        public void setGridLevel(String gridLevel) {
            this.gridLevel = gridLevel;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIndustry(String industry) {
            this.industry = industry;
        }

        public void setInstaShot(String instaShot) {
            this.instaShot = instaShot;
        }

        public void setIsAccepPerDef(String isAccepPerDef) {
            this.isAccepPerDef = isAccepPerDef;
        }

        public void setIsAcceptWxRpt(String isAcceptWxRpt) {
            this.isAcceptWxRpt = isAcceptWxRpt;
        }

        public void setIsAmmoniaRefrigeration(String isAmmoniaRefrigeration) {
            this.isAmmoniaRefrigeration = isAmmoniaRefrigeration;
        }

        public void setIsCross(String isCross) {
            this.isCross = isCross;
        }

        public void setIsDisabled(String isDisabled) {
            this.isDisabled = isDisabled;
        }

        public void setIsDustEx(String isDustEx) {
            this.isDustEx = isDustEx;
        }

        public void setIsFace(String isFace) {
            this.isFace = isFace;
        }

        public void setIsGrid(String isGrid) {
            this.isGrid = isGrid;
        }

        public void setIsHdInform(String isHdInform) {
            this.isHdInform = isHdInform;
        }

        public void setIsHdNeedApprove(String isHdNeedApprove) {
            this.isHdNeedApprove = isHdNeedApprove;
        }

        public void setIsLimitSpace(String isLimitSpace) {
            this.isLimitSpace = isLimitSpace;
        }

        public void setIsLoginFace(String isLoginFace) {
            this.isLoginFace = isLoginFace;
        }

        public void setIsMaturity(String isMaturity) {
            this.isMaturity = isMaturity;
        }

        public void setIsNeedTaskWarn(String isNeedTaskWarn) {
            this.isNeedTaskWarn = isNeedTaskWarn;
        }

        public void setIsNoticeSendmsg(String isNoticeSendmsg) {
            this.isNoticeSendmsg = isNoticeSendmsg;
        }

        public void setIsOpen(String isOpen) {
            this.isOpen = isOpen;
        }

        public void setIsPayment(String isPayment) {
            this.isPayment = isPayment;
        }

        public void setIsSelectPhoto(String isSelectPhoto) {
            this.isSelectPhoto = isSelectPhoto;
        }

        public void setIsUpHefei(String isUpHefei) {
            this.isUpHefei = isUpHefei;
        }

        public void setIsUseCache(String isUseCache) {
            this.isUseCache = isUseCache;
        }

        public void setIsWxPay(String isWxPay) {
            this.isWxPay = isWxPay;
        }

        public void setIsZyFace(String isZyFace) {
            this.isZyFace = isZyFace;
        }

        public void setLastInspectionTime(String lastInspectionTime) {
            this.lastInspectionTime = lastInspectionTime;
        }

        public void setLastYearOperatingIncome(String lastYearOperatingIncome) {
            this.lastYearOperatingIncome = lastYearOperatingIncome;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLegalPerson(String legalPerson) {
            this.legalPerson = legalPerson;
        }

        public void setLegalPhone(String legalPhone) {
            this.legalPhone = legalPhone;
        }

        public void setLegalRepresentative(String legalRepresentative) {
            this.legalRepresentative = legalRepresentative;
        }

        public void setLicense(String license) {
            this.license = license;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setMainIndustry(String mainIndustry) {
            this.mainIndustry = mainIndustry;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public void setOfficerPhone(String officerPhone) {
            this.officerPhone = officerPhone;
        }

        public void setOnlineDate(String onlineDate) {
            this.onlineDate = onlineDate;
        }

        public void setOperatingStatus(String operatingStatus) {
            this.operatingStatus = operatingStatus;
        }

        public void setOrganizationCode(String organizationCode) {
            this.organizationCode = organizationCode;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setPostal(String postal) {
            this.postal = postal;
        }

        public void setProfessionalTypes(String professionalTypes) {
            this.professionalTypes = professionalTypes;
        }

        public void setQyCharacter(String qyCharacter) {
            this.qyCharacter = qyCharacter;
        }

        public void setRegAddress(String regAddress) {
            this.regAddress = regAddress;
        }

        public void setRegArea(String regArea) {
            this.regArea = regArea;
        }

        public void setRegAreaStr(String regAreaStr) {
            this.regAreaStr = regAreaStr;
        }

        public void setRegCity(String regCity) {
            this.regCity = regCity;
        }

        public void setRegCityStr(String regCityStr) {
            this.regCityStr = regCityStr;
        }

        public void setRegInstitutions(String regInstitutions) {
            this.regInstitutions = regInstitutions;
        }

        public void setRegMainIndustriesMax(String regMainIndustriesMax) {
            this.regMainIndustriesMax = regMainIndustriesMax;
        }

        public void setRegMainIndustriesMin(String regMainIndustriesMin) {
            this.regMainIndustriesMin = regMainIndustriesMin;
        }

        public void setRegProvince(String regProvince) {
            this.regProvince = regProvince;
        }

        public void setRegProvinceStr(String regProvinceStr) {
            this.regProvinceStr = regProvinceStr;
        }

        public void setRegStreet(String regStreet) {
            this.regStreet = regStreet;
        }

        public void setRegStreetStr(String regStreetStr) {
            this.regStreetStr = regStreetStr;
        }

        public void setRegType(String regType) {
            this.regType = regType;
        }

        public void setRegTypeMax(String regTypeMax) {
            this.regTypeMax = regTypeMax;
        }

        public void setRegTypeMin(String regTypeMin) {
            this.regTypeMin = regTypeMin;
        }

        public void setRegVillage(String regVillage) {
            this.regVillage = regVillage;
        }

        public void setRegVillageStr(String regVillageStr) {
            this.regVillageStr = regVillageStr;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setRiskLevel(String riskLevel) {
            this.riskLevel = riskLevel;
        }

        public void setRoleId(String roleId) {
            this.roleId = roleId;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }

        public void setSafetyGrade(String safetyGrade) {
            this.safetyGrade = safetyGrade;
        }

        public void setSafetyOfficer(String safetyOfficer) {
            this.safetyOfficer = safetyOfficer;
        }

        public void setSafetyUser(String safetyUser) {
            this.safetyUser = safetyUser;
        }

        public void setSalesman(String salesman) {
            this.salesman = salesman;
        }

        public void setScale(String scale) {
            this.scale = scale;
        }

        public void setSecondLevel(String secondLevel) {
            this.secondLevel = secondLevel;
        }

        public void setSendFlagOverTimeTask(String sendFlagOverTimeTask) {
            this.sendFlagOverTimeTask = sendFlagOverTimeTask;
        }

        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }

        public void setSetTime(String setTime) {
            this.setTime = setTime;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public void setSpecialType(String specialType) {
            this.specialType = specialType;
        }

        public void setSubEnterpriseList(String subEnterpriseList) {
            this.subEnterpriseList = subEnterpriseList;
        }

        /**
         * The assigned list is not part of the parcel and is lost when the child is passed through
         * CREATOR.
         */
        public void setSysRoleIds(List<?> sysRoleIds) {
            this.sysRoleIds = sysRoleIds;
        }

        public void setSysRoleName(String sysRoleName) {
            this.sysRoleName = sysRoleName;
        }

        public void setTasksCanPoint(String tasksCanPoint) {
            this.tasksCanPoint = tasksCanPoint;
        }

        public void setThreeLevel(String threeLevel) {
            this.threeLevel = threeLevel;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUnitCode(String unitCode) {
            this.unitCode = unitCode;
        }

        public void setUnitType(String unitType) {
            this.unitType = unitType;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setVgaMessage(String vgaMessage) {
            this.vgaMessage = vgaMessage;
        }

        public void setViceIndustryMax(String viceIndustryMax) {
            this.viceIndustryMax = viceIndustryMax;
        }

        public void setViceIndustryMin(String viceIndustryMin) {
            this.viceIndustryMin = viceIndustryMin;
        }

        /**
         * Returns 0, meaning the parcel holds no file descriptors. writeToParcel writes only
         * strings and one int.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes every field except sysRoleIds, in declaration order, and ignores flags. This list
         * of calls must mirror the Parcel constructor: same fields, same order, and the same
         * read/write type for each.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeString accepts null and records it so readString returns null, which is why no
            // field here needs a null check.
            dest.writeString(serialNumber);
            dest.writeString(unitCode);
            dest.writeString(enterpriseName);
            dest.writeString(enterpriseNo);
            dest.writeString(regAddress);
            dest.writeString(regProvince);
            dest.writeString(regCity);
            dest.writeString(regArea);
            dest.writeString(regStreet);
            dest.writeString(regVillage);
            dest.writeString(mainIndustry);
            dest.writeString(legalPerson);
            dest.writeString(legalPhone);
            dest.writeString(specialType);
            dest.writeString(enterpriseState);
            dest.writeString(setTime);
            dest.writeString(longitude);
            dest.writeString(latitude);
            dest.writeString(regInstitutions);
            dest.writeString(postal);
            dest.writeString(license);
            dest.writeString(organizationCode);
            dest.writeString(regTypeMax);
            dest.writeString(regTypeMin);
            dest.writeString(qyCharacter);
            dest.writeString(economicType);
            dest.writeString(scale);
            dest.writeString(safetyGrade);
            dest.writeString(safetyOfficer);
            dest.writeString(officerPhone);
            dest.writeString(regMainIndustriesMax);
            dest.writeString(regMainIndustriesMin);
            dest.writeString(viceIndustryMax);
            dest.writeString(viceIndustryMin);
            dest.writeString(industry);
            dest.writeString(professionalTypes);
            dest.writeString(contact);
            dest.writeString(contactMobile);
            dest.writeString(contactPhone);
            dest.writeString(fax);
            dest.writeString(riskLevel);
            dest.writeString(note);
            dest.writeString(lastInspectionTime);
            dest.writeString(basicMessage);
            dest.writeString(vgaMessage);
            dest.writeString(tasksCanPoint);
            dest.writeString(isSelectPhoto);
            dest.writeString(sid);
            // Written as a String to match the readString for the same field in the constructor.
            dest.writeString(subEnterpriseList);
            dest.writeString(type);
            dest.writeString(areaCode);
            dest.writeString(isUseCache);
            dest.writeString(isDisabled);
            dest.writeString(isGrid);
            dest.writeString(isHdInform);
            dest.writeString(isHdNeedApprove);
            dest.writeString(isNeedTaskWarn);
            dest.writeString(isAcceptWxRpt);
            dest.writeString(roleName);
            dest.writeString(roleId);
            dest.writeString(buildUserName);
            dest.writeString(buildUserId);
            dest.writeString(password);
            dest.writeString(unitType);
            dest.writeString(dispatcher);
            dest.writeString(shortName);
            dest.writeString(sysRoleName);
            dest.writeString(fullScreenCode);
            dest.writeString(gridLevel);
            dest.writeString(isOpen);
            dest.writeString(onlineDate);
            dest.writeString(expireDate);
            dest.writeString(isPayment);
            dest.writeString(isMaturity);
            dest.writeString(salesman);
            dest.writeString(remark);
            dest.writeString(safetyUser);
            dest.writeString(isCross);
            dest.writeString(isNoticeSendmsg);
            dest.writeString(userId);
            dest.writeString(userName);
            dest.writeString(firstLevel);
            dest.writeString(secondLevel);
            dest.writeString(threeLevel);
            dest.writeString(fourLevel);
            dest.writeString(instaShot);
            dest.writeString(sendFlagOverTimeTask);
            dest.writeString(choosePhotoFlag);
            dest.writeString(isAccepPerDef);
            dest.writeString(isUpHefei);
            dest.writeString(bannerPhone);
            dest.writeString(regType);
            dest.writeString(approveState);
            dest.writeString(approvePerson);
            dest.writeString(isWxPay);
            dest.writeString(isFace);
            dest.writeString(isLoginFace);
            dest.writeString(isZyFace);
            dest.writeString(legalRepresentative);
            dest.writeString(businessScope);
            dest.writeString(employeeNum);
            dest.writeString(lastYearOperatingIncome);
            dest.writeString(operatingStatus);
            dest.writeString(isLimitSpace);
            dest.writeString(isDustEx);
            dest.writeString(isAmmoniaRefrigeration);
            dest.writeString(regProvinceStr);
            dest.writeString(regCityStr);
            dest.writeString(regAreaStr);
            dest.writeString(regStreetStr);
            dest.writeString(regVillageStr);
            // The final int ends this child's record. When the child sits inside the outer bean's
            // list, the next child or the outer sysRoleName follows directly after these bytes.
            dest.writeInt(id);
        }

        /**
         * Used by the platform and by the outer constructor's createTypedArrayList to rebuild
         * children. createFromParcel reads from the parcel's current position, so it must be
         * called exactly where a child's writeToParcel output begins.
         */
        public static final Creator<SubEnterpriseListBean> CREATOR = new Creator<SubEnterpriseListBean>() {
            @Override
            public SubEnterpriseListBean createFromParcel(Parcel in) {
                return new SubEnterpriseListBean(in);
            }

            @Override
            public SubEnterpriseListBean[] newArray(int size) {
                return new SubEnterpriseListBean[size];
            }
        };
    }

    /**
     * Returns 0: neither this bean nor its children write file descriptors into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes each field in the exact order the Parcel constructor reads it, using writeInt for int
     * fields and writeString for String fields. sysRoleIds is omitted and flags is not used. With
     * approvePerson null, approveState 2 and areaCode set, the parcel begins with a null-string
     * marker, then the int 2, then the areaCode string.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(approvePerson);
        dest.writeInt(approveState);
        dest.writeString(areaCode);
        dest.writeString(bannerPhone);
        // Two ints, basicMessage and buildUserId, sit here between strings. The constructor reads
        // two ints at the same place.
        dest.writeInt(basicMessage);
        dest.writeInt(buildUserId);
        dest.writeString(buildUserName);
        dest.writeString(businessScope);
        dest.writeString(choosePhotoFlag);
        dest.writeString(contact);
        dest.writeString(contactMobile);
        dest.writeString(contactPhone);
        dest.writeString(dispatcher);
        dest.writeString(economicType);
        dest.writeString(employeeNum);
        dest.writeString(enterpriseName);
        dest.writeString(enterpriseNo);
        dest.writeString(enterpriseState);
        dest.writeString(expireDate);
        dest.writeString(fax);
        dest.writeString(firstLevel);
        dest.writeString(fourLevel);
        dest.writeString(fullScreenCode);
        // gridLevel and id are written as ints right after fullScreenCode, matching their read
        // position.
        dest.writeInt(gridLevel);
        dest.writeInt(id);
        dest.writeString(industry);
        dest.writeString(instaShot);
        // isAccepPerDef and isAcceptWxRpt are ints, followed by the String isAmmoniaRefrigeration.
        // The constructor reads the same three types at these positions.
        dest.writeInt(isAccepPerDef);
        dest.writeInt(isAcceptWxRpt);
        dest.writeString(isAmmoniaRefrigeration);
        dest.writeInt(isCross);
        dest.writeInt(isDisabled);
        dest.writeString(isDustEx);
        dest.writeInt(isFace);
        dest.writeInt(isGrid);
        dest.writeInt(isHdInform);
        dest.writeInt(isHdNeedApprove);
        dest.writeString(isLimitSpace);
        // From isLoginFace through isZyFace the flags are eleven consecutive ints, the same run
        // the constructor reads with readInt.
        dest.writeInt(isLoginFace);
        dest.writeInt(isMaturity);
        dest.writeInt(isNeedTaskWarn);
        dest.writeInt(isNoticeSendmsg);
        dest.writeInt(isOpen);
        dest.writeInt(isPayment);
        dest.writeInt(isSelectPhoto);
        dest.writeInt(isUpHefei);
        dest.writeInt(isUseCache);
        dest.writeInt(isWxPay);
        dest.writeInt(isZyFace);
        dest.writeString(lastInspectionTime);
        dest.writeString(lastYearOperatingIncome);
        dest.writeString(latitude);
        dest.writeString(legalPerson);
        dest.writeString(legalPhone);
        dest.writeString(legalRepresentative);
        dest.writeString(license);
        dest.writeString(longitude);
        dest.writeString(mainIndustry);
        dest.writeString(note);
        dest.writeString(officerPhone);
        dest.writeString(onlineDate);
        dest.writeString(operatingStatus);
        dest.writeString(organizationCode);
        dest.writeString(password);
        dest.writeString(postal);
        dest.writeString(professionalTypes);
        dest.writeString(qyCharacter);
        dest.writeString(regAddress);
        dest.writeString(regArea);
        dest.writeString(regCity);
        dest.writeString(regInstitutions);
        dest.writeString(regMainIndustriesMax);
        dest.writeString(regMainIndustriesMin);
        dest.writeString(regProvince);
        dest.writeString(regStreet);
        // regType is an int written between the String fields regStreet and regTypeMax.
        dest.writeInt(regType);
        dest.writeString(regTypeMax);
        dest.writeString(regTypeMin);
        dest.writeString(regVillage);
        dest.writeString(remark);
        dest.writeString(riskLevel);
        // roleId is an int, written before the String roleName.
        dest.writeInt(roleId);
        dest.writeString(roleName);
        dest.writeString(safetyGrade);
        dest.writeString(safetyOfficer);
        dest.writeString(safetyUser);
        dest.writeString(salesman);
        dest.writeString(scale);
        dest.writeString(secondLevel);
        dest.writeString(sendFlagOverTimeTask);
        dest.writeString(serialNumber);
        dest.writeString(setTime);
        dest.writeString(shortName);
        // sid is an int, written between the Strings shortName and specialType.
        dest.writeInt(sid);
        dest.writeString(specialType);
        // Writes the child count, then each child behind a presence marker via its own
        // writeToParcel; a null list writes -1 so the reader restores null. The child bytes sit
        // inline, so the child's layout decides where sysRoleName begins.
        dest.writeTypedList(subEnterpriseList);
        // sysRoleName follows the children directly; nothing for sysRoleIds is written between
        // them.
        dest.writeString(sysRoleName);
        // The remaining fields alternate as the constructor expects: tasksCanPoint, type,
        // unitType, userId and vgaMessage as ints, the rest as Strings.
        dest.writeInt(tasksCanPoint);
        dest.writeString(threeLevel);
        dest.writeInt(type);
        dest.writeString(unitCode);
        dest.writeInt(unitType);
        dest.writeInt(userId);
        dest.writeString(userName);
        dest.writeInt(vgaMessage);
        dest.writeString(viceIndustryMax);
        dest.writeString(viceIndustryMin);
        dest.writeString(regProvinceStr);
        dest.writeString(regCityStr);
        // Last value written. New fields appended after it must also be read after regAreaStr in
        // the constructor.
        dest.writeString(regAreaStr);
    }

    /**
     * Entry point the platform uses to rebuild an EnterpriseInfoBean, for example when one is read
     * back from an Intent or Bundle. It delegates to the protected constructor.
     */
    public static final Creator<EnterpriseInfoBean> CREATOR = new Creator<EnterpriseInfoBean>() {
        @Override
        public EnterpriseInfoBean createFromParcel(Parcel in) {
            return new EnterpriseInfoBean(in);
        }

        @Override
        public EnterpriseInfoBean[] newArray(int size) {
            return new EnterpriseInfoBean[size];
        }
    };

    /**
     * Accessors for the three ...Str fields appended after the main run. They read and assign
     * directly like the others, and these values do travel through the parcel.
     */
    public String getRegProvinceStr() {
        return regProvinceStr;
    }

    public void setRegProvinceStr(String regProvinceStr) {
        this.regProvinceStr = regProvinceStr;
    }

    public String getRegCityStr() {
        return regCityStr;
    }

    public void setRegCityStr(String regCityStr) {
        this.regCityStr = regCityStr;
    }

    public String getRegAreaStr() {
        return regAreaStr;
    }

    public void setRegAreaStr(String regAreaStr) {
        this.regAreaStr = regAreaStr;
    }
}
