/*
 * Holds one ticket record as a flat data holder with no logic of its own. It has text and numeric
 * fields, nested beans for hazard identification, required PPE, safety precautions and
 * attachments, and lists of personnel, guardians, grade-based approvers, process entries and
 * safety measures. Each getter returns its stored field and each setter overwrites it, so the
 * public fields and the accessors read and write the same state. An unset int reads 0 and an unset
 * String, bean or list reads null. The nested JianhuUserConfigListBean is the element type of
 * jianhuUserConfigList.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

/**
 * Every field is public and most also have a getter and setter. Nothing validates or converts a
 * value, so a setter stores null, an empty string or any number exactly as given.
 */
public class AirLiquidTicketBaseInfoBean {

    /**
     * Several of the following String fields, such as allowInSpaceUserName and allowPowerPoint,
     * hold free text. The bean imposes no separator or format on them, so splitting multi-value
     * text is left to the reader.
     */
    public String  allowInSpaceUserName;
    public String  allowPowerPoint;
    public String  applicationTime;
    /**
     * A primitive int, so a record whose source never sets this value reads 0, and that cannot be
     * told apart from an explicit 0. Every int field below behaves the same way, and id is the
     * only boxed number.
     */
    public int     applyApprovalStatus;
    public String  applyArea;
    /**
     * applyBlindPlates, applyClearance, applyCraneSafety, applyFireBlankets,
     * applyFireExtinguishers and applyRadiationSafety are plain ints. The bean accepts any value
     * for them, including negatives, and gives no meaning to any particular number.
     */
    public int     applyBlindPlates;
    public int     applyClearance;
    public int     applyCraneSafety;
    /**
     * Times here, in applicationTime, applyStartTime, applyEndTime, applyTime and bianzhishijian,
     * and the validityDate value are plain Strings. No format is parsed or checked, so sorting or
     * comparing them is up to the caller and must handle null.
     */
    public String  applyCreatedTime;
    public String  applyDept;
    /**
     * The electrician's name, certificate, phone and sign are four independent Strings. Setting
     * one does not clear or update the others, so a record can hold a name with no certificate.
     */
    public String  applyElectrician;
    public String  applyElectricianCertificate;
    public String  applyElectricianPhone;
    public String  applyElectricianSign;
    public String  applyEndTime;
    public String  applyEnvironmentalGasAnalysis;
    public int     applyFireBlankets;
    public int     applyFireExtinguishers;
    /**
     * A single String that combines more than one piece of information. The bean does not split
     * it, so any reader that needs the parts must parse the text itself.
     */
    public String  applyFirePersonAndNum;
    public String  applyFireWay;
    /**
     * This field has no getter or setter, so it is reached only through the public field. The same
     * holds for classMonitorUserId, classMonitorUserName, commondUserId, contractorChargeUserName,
     * dangerIdentOther and several fields further down.
     */
    public String  applyFireWayOther;
    /**
     * Measured values such as this height, applyLoadWeight, pressure, temperature, voltage and
     * devicePower are stored as text with no unit and no number parsing. Arithmetic needs a
     * conversion that copes with null and non-numeric strings; for example, a value of "12.5" must
     * be parsed before comparing it with a limit.
     */
    public String  applyHeight;
    /**
     * Nested beans like this one, applyOrderAttachments, applyRequiredPpe and
     * applySafetyPrecautions are held by reference and are null until set. The getter hands back
     * the same object, so a change made through it shows in this record.
     */
    public ApplyJobHazardIdentificationBean applyJobHazardIdentification;
    /**
     * Null until set. The getter returns this list object itself rather than a copy, so adding or
     * removing entries through the returned list changes this record.
     */
    public List<AirLiquidApplyJobPersonBean> applyJobPersonnelList;
    public String  applyLoadName;
    public String  applyLoadWeight;
    public ApplyOrderAttachmentsBean        applyOrderAttachments;
    /**
     * Six fields share the ApplyOrderGuardianListBean element type: this one,
     * qianfaUserConfigList, and the first, second, third and special grade lists. The element type
     * does not tell them apart, so each must be filled and read by its own field name.
     */
    public List<ApplyOrderGuardianListBean> applyOrderGuardianList;
    public int                              applyRadiationSafety;
    public ApplyRequiredPpeBean             applyRequiredPpe;
    public String                           applyRiskIdentification;
    public String                           applySafetyMeasures;
    public ApplySafetyPrecautionsBean       applySafetyPrecautions;
    public String                           applySpaceDept;
    public String                           applySpaceName;
    public String                           applyStartTime;
    public String                           applySupervisor;
    public String                           applyTime;
    /**
     * The applicant id is an int, while the other user id fields here are Strings. These include
     * classMonitorUserId, commondUserId, gasAnalysisUserId, jobResponsibleId, qianfaUserId and
     * zyDeptUserId. Matching an applicant against another role therefore needs a conversion, for
     * example Integer.toString(applyUserId).
     */
    public int                              applyUserId;
    public String                           applyUserName;
    public String                           applyWorkClass;
    public String                           bianzhiren;
    public String                           bianzhishijian;
    public String                           cannelReason;
    /**
     * classMonitorUserId and classMonitorUserName are separate fields with no accessors. Nothing
     * ties the id to the name, so code that sets one must set the other itself.
     */
    public String                           classMonitorUserId;
    public String                           classMonitorUserName;
    /**
     * commondUserId has no accessor, while commondUserName has one. A caller that only uses the
     * accessors therefore sees the name but never the id.
     */
    public String                           commondUserId;
    public String                           commondUserName;
    public String                           contractorChargeUserName;
    public String                           contractorCompany;
    public String                           contractorUserName;
    /**
     * dangerIdent has accessors and dangerIdentOther does not. The two are independent, so
     * dangerIdentOther is reached only through the public field.
     */
    public String                           dangerIdent;
    public String                           dangerIdentOther;
    public String                           deviceName;
    public String                           devicePower;
    /**
     * The diaozhuang approver id and name have no accessors. They are reached only as public
     * fields.
     */
    public String                           diaozhuangApproveUserId;
    public String                           diaozhuangApproveUserName;
    public String                           duanluDesc;
    public String                           duanluPhoto;
    public String                           duanluReason;
    /**
     * enterId is a primitive int, so an unset value reads 0. The nested JianhuUserConfigListBean
     * keeps its own separate enterId.
     */
    public int                              enterId;
    /**
     * firstGradeQianfaUserList, secondGradeQianfaUserList, thirdGradeQianfaUserList and
     * specialGradeQianfaUserList have no accessors. Each is null until assigned directly.
     */
    public List<ApplyOrderGuardianListBean> firstGradeQianfaUserList;
    /**
     * The gas analysis user id and name have no accessors. They are reached only as public fields.
     */
    public String                           gasAnalysisUserId;
    public String                           gasAnalysisUserName;
    /**
     * Boxed, unlike the other numeric fields, so it can hold null to mark a record with no id yet.
     */
    public Integer                              id;
    /**
     * isAttachmentProvided, isContractorUse, isHazardIdentification and isLinshigongShexian are
     * ints, while isDeviceHege and isShangyi are Strings. A check written for one group does not
     * fit the other: an unset int flag reads 0 but an unset String flag reads null.
     */
    public int                              isAttachmentProvided;
    public int                              isContractorUse;
    public String                           isDeviceHege;
    public int                              isHazardIdentification;
    public int                              isLinshigongShexian;
    public String                           isShangyi;
    /**
     * Each element is an instance of the nested JianhuUserConfigListBean defined at the end of
     * this class.
     */
    public List<JianhuUserConfigListBean>   jianhuUserConfigList;
    public int                              jobCategory;
    public String                           jobDescription;
    public String                           jobNumber;
    public String                           jobResponsible;
    /**
     * jobResponsibleId has no accessor, while jobResponsible has one. The two are stored
     * separately and are not kept in step.
     */
    public String                           jobResponsibleId;
    public String                           jobUserNameAndPhone;
    public String                           mangbanMedium;
    public String                           mangbanNum;
    public String                           mangbanPhoto;
    public String                           mate;
    public String                           mediumName;
    public String                           numbers;
    public int                              operType;
    public String                           otherDept;
    public String                           otherZy;
    public String                           pressure;
    /**
     * process is an int and processName a separate String. setProcess does not touch processName,
     * so the two stay consistent only if callers set both.
     */
    public int                              process;
    /**
     * Three separate lists of AirLiquidProcessListBean. Nothing in this bean keeps them consistent
     * with one another, so replacing one leaves the other two as they were.
     */
    public List<AirLiquidProcessListBean>   processAllLists;
    public List<AirLiquidProcessListBean>   processAlreadyLists;
    public List<AirLiquidProcessListBean>   processCurrentLists;
    public String                           processName;
    public List<ApplyOrderGuardianListBean> qianfaUserConfigList;
    /**
     * qianfaUserId and qianfaUserName have no accessors, unlike qianfaUserConfigList. They are
     * reached only as public fields.
     */
    public String                           qianfaUserId;
    public String                           qianfaUserName;
    public String                           relaApplyOrderPlanNum;
    /**
     * riskPointArea, riskPointId and riskPointName have no accessors. riskPointId is an int and
     * reads 0 when unset.
     */
    public String                           riskPointArea;
    public int                              riskPointId;
    public String                           riskPointName;
    public List<ApplyOrderGuardianListBean> secondGradeQianfaUserList;
    /**
     * A list of AqCsItemBean entries, null until set. Its getter returns the held list, not a
     * copy.
     */
    public List<AqCsItemBean>               secuMeasList;
    public String                           shexianType;
    public String                           shexianZyZhushou;
    public String                           siSuoPerson;
    public String                           spec;
    public List<ApplyOrderGuardianListBean> specialGradeQianfaUserList;
    public String                           temperature;
    public List<ApplyOrderGuardianListBean> thirdGradeQianfaUserList;
    public String                           typeStr;
    public int                              types;
    /**
     * usePowerId has no accessor, while usePowerName has one. The id and name are stored
     * independently.
     */
    public String                           usePowerId;
    public String                           usePowerName;
    public String                           validityDate;
    public String                           voltage;
    public String                           workLocation;
    public String                           zyDept;
    /**
     * zyDeptUserId and zyDeptUserName have no accessors. zyDept and zyType do, so the department
     * text and its user are read through different paths.
     */
    public String                           zyDeptUserId;
    public String                           zyDeptUserName;
    public String                           zyType;
    public String                           zyUserName;

    /**
     * Like every accessor in this class, this returns the field directly and never computes or
     * defaults a value, so a null field yields null.
     */
    public String getAllowInSpaceUserName() {
        return allowInSpaceUserName;
    }

    public void setAllowInSpaceUserName(String allowInSpaceUserName) {
        this.allowInSpaceUserName = allowInSpaceUserName;
    }

    public String getAllowPowerPoint() {
        return allowPowerPoint;
    }

    public void setAllowPowerPoint(String allowPowerPoint) {
        this.allowPowerPoint = allowPowerPoint;
    }

    public String getApplicationTime() {
        return applicationTime;
    }

    public void setApplicationTime(String applicationTime) {
        this.applicationTime = applicationTime;
    }

    public int getApplyApprovalStatus() {
        return applyApprovalStatus;
    }

    public void setApplyApprovalStatus(int applyApprovalStatus) {
        this.applyApprovalStatus = applyApprovalStatus;
    }

    public String getApplyArea() {
        return applyArea;
    }

    public void setApplyArea(String applyArea) {
        this.applyArea = applyArea;
    }

    public int getApplyBlindPlates() {
        return applyBlindPlates;
    }

    public void setApplyBlindPlates(int applyBlindPlates) {
        this.applyBlindPlates = applyBlindPlates;
    }

    public int getApplyClearance() {
        return applyClearance;
    }

    public void setApplyClearance(int applyClearance) {
        this.applyClearance = applyClearance;
    }

    public int getApplyCraneSafety() {
        return applyCraneSafety;
    }

    public void setApplyCraneSafety(int applyCraneSafety) {
        this.applyCraneSafety = applyCraneSafety;
    }

    public String getApplyCreatedTime() {
        return applyCreatedTime;
    }

    public void setApplyCreatedTime(String applyCreatedTime) {
        this.applyCreatedTime = applyCreatedTime;
    }

    public String getApplyDept() {
        return applyDept;
    }

    public void setApplyDept(String applyDept) {
        this.applyDept = applyDept;
    }

    public String getApplyElectrician() {
        return applyElectrician;
    }

    public void setApplyElectrician(String applyElectrician) {
        this.applyElectrician = applyElectrician;
    }

    public String getApplyElectricianCertificate() {
        return applyElectricianCertificate;
    }

    public void setApplyElectricianCertificate(String applyElectricianCertificate) {
        this.applyElectricianCertificate = applyElectricianCertificate;
    }

    public String getApplyElectricianPhone() {
        return applyElectricianPhone;
    }

    public void setApplyElectricianPhone(String applyElectricianPhone) {
        this.applyElectricianPhone = applyElectricianPhone;
    }

    public String getApplyElectricianSign() {
        return applyElectricianSign;
    }

    public void setApplyElectricianSign(String applyElectricianSign) {
        this.applyElectricianSign = applyElectricianSign;
    }

    public String getApplyEndTime() {
        return applyEndTime;
    }

    public void setApplyEndTime(String applyEndTime) {
        this.applyEndTime = applyEndTime;
    }

    public String getApplyEnvironmentalGasAnalysis() {
        return applyEnvironmentalGasAnalysis;
    }

    public void setApplyEnvironmentalGasAnalysis(String applyEnvironmentalGasAnalysis) {
        this.applyEnvironmentalGasAnalysis = applyEnvironmentalGasAnalysis;
    }

    public int getApplyFireBlankets() {
        return applyFireBlankets;
    }

    public void setApplyFireBlankets(int applyFireBlankets) {
        this.applyFireBlankets = applyFireBlankets;
    }

    public int getApplyFireExtinguishers() {
        return applyFireExtinguishers;
    }

    public void setApplyFireExtinguishers(int applyFireExtinguishers) {
        this.applyFireExtinguishers = applyFireExtinguishers;
    }

    public String getApplyFirePersonAndNum() {
        return applyFirePersonAndNum;
    }

    public void setApplyFirePersonAndNum(String applyFirePersonAndNum) {
        this.applyFirePersonAndNum = applyFirePersonAndNum;
    }

    public String getApplyFireWay() {
        return applyFireWay;
    }

    public void setApplyFireWay(String applyFireWay) {
        this.applyFireWay = applyFireWay;
    }


    public String getApplyHeight() {
        return applyHeight;
    }

    public void setApplyHeight(String applyHeight) {
        this.applyHeight = applyHeight;
    }

    public ApplyJobHazardIdentificationBean getApplyJobHazardIdentification() {
        return applyJobHazardIdentification;
    }

    public void setApplyJobHazardIdentification(ApplyJobHazardIdentificationBean applyJobHazardIdentification) {
        this.applyJobHazardIdentification = applyJobHazardIdentification;
    }

    /**
     * Returns the stored list reference, so the caller shares it with this bean.
     */
    public List<AirLiquidApplyJobPersonBean> getApplyJobPersonnelList() {
        return applyJobPersonnelList;
    }

    /**
     * Stores the given list as it is, including null. Later changes to the caller's list are seen
     * through this bean.
     */
    public void setApplyJobPersonnelList(List<AirLiquidApplyJobPersonBean> applyJobPersonnelList) {
        this.applyJobPersonnelList = applyJobPersonnelList;
    }

    public String getApplyLoadName() {
        return applyLoadName;
    }

    public void setApplyLoadName(String applyLoadName) {
        this.applyLoadName = applyLoadName;
    }

    public String getApplyLoadWeight() {
        return applyLoadWeight;
    }

    public void setApplyLoadWeight(String applyLoadWeight) {
        this.applyLoadWeight = applyLoadWeight;
    }

    public ApplyOrderAttachmentsBean getApplyOrderAttachments() {
        return applyOrderAttachments;
    }

    public void setApplyOrderAttachments(ApplyOrderAttachmentsBean applyOrderAttachments) {
        this.applyOrderAttachments = applyOrderAttachments;
    }

    /**
     * Reads only the guardian list field. The grade-specific approver lists of the same element
     * type are not included.
     */
    public List<ApplyOrderGuardianListBean> getApplyOrderGuardianList() {
        return applyOrderGuardianList;
    }

    public void setApplyOrderGuardianList(List<ApplyOrderGuardianListBean> applyOrderGuardianList) {
        this.applyOrderGuardianList = applyOrderGuardianList;
    }

    public int getApplyRadiationSafety() {
        return applyRadiationSafety;
    }

    public void setApplyRadiationSafety(int applyRadiationSafety) {
        this.applyRadiationSafety = applyRadiationSafety;
    }

    public ApplyRequiredPpeBean getApplyRequiredPpe() {
        return applyRequiredPpe;
    }

    public void setApplyRequiredPpe(ApplyRequiredPpeBean applyRequiredPpe) {
        this.applyRequiredPpe = applyRequiredPpe;
    }

    public String getApplyRiskIdentification() {
        return applyRiskIdentification;
    }

    public void setApplyRiskIdentification(String applyRiskIdentification) {
        this.applyRiskIdentification = applyRiskIdentification;
    }

    public String getApplySafetyMeasures() {
        return applySafetyMeasures;
    }

    public void setApplySafetyMeasures(String applySafetyMeasures) {
        this.applySafetyMeasures = applySafetyMeasures;
    }

    public ApplySafetyPrecautionsBean getApplySafetyPrecautions() {
        return applySafetyPrecautions;
    }

    public void setApplySafetyPrecautions(ApplySafetyPrecautionsBean applySafetyPrecautions) {
        this.applySafetyPrecautions = applySafetyPrecautions;
    }

    public String getApplySpaceDept() {
        return applySpaceDept;
    }

    public void setApplySpaceDept(String applySpaceDept) {
        this.applySpaceDept = applySpaceDept;
    }

    public String getApplySpaceName() {
        return applySpaceName;
    }

    public void setApplySpaceName(String applySpaceName) {
        this.applySpaceName = applySpaceName;
    }

    public String getApplyStartTime() {
        return applyStartTime;
    }

    public void setApplyStartTime(String applyStartTime) {
        this.applyStartTime = applyStartTime;
    }

    public String getApplySupervisor() {
        return applySupervisor;
    }

    public void setApplySupervisor(String applySupervisor) {
        this.applySupervisor = applySupervisor;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public int getApplyUserId() {
        return applyUserId;
    }

    public void setApplyUserId(int applyUserId) {
        this.applyUserId = applyUserId;
    }

    public String getApplyUserName() {
        return applyUserName;
    }

    public void setApplyUserName(String applyUserName) {
        this.applyUserName = applyUserName;
    }

    public String getApplyWorkClass() {
        return applyWorkClass;
    }

    public void setApplyWorkClass(String applyWorkClass) {
        this.applyWorkClass = applyWorkClass;
    }

    public String getBianzhiren() {
        return bianzhiren;
    }

    public void setBianzhiren(String bianzhiren) {
        this.bianzhiren = bianzhiren;
    }

    public String getBianzhishijian() {
        return bianzhishijian;
    }

    public void setBianzhishijian(String bianzhishijian) {
        this.bianzhishijian = bianzhishijian;
    }

    public String getCommondUserName() {
        return commondUserName;
    }

    public void setCommondUserName(String commondUserName) {
        this.commondUserName = commondUserName;
    }

    public String getContractorCompany() {
        return contractorCompany;
    }

    public void setContractorCompany(String contractorCompany) {
        this.contractorCompany = contractorCompany;
    }

    public String getContractorUserName() {
        return contractorUserName;
    }

    public void setContractorUserName(String contractorUserName) {
        this.contractorUserName = contractorUserName;
    }

    public String getDangerIdent() {
        return dangerIdent;
    }

    public void setDangerIdent(String dangerIdent) {
        this.dangerIdent = dangerIdent;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDevicePower() {
        return devicePower;
    }

    public void setDevicePower(String devicePower) {
        this.devicePower = devicePower;
    }

    public String getDuanluDesc() {
        return duanluDesc;
    }

    public void setDuanluDesc(String duanluDesc) {
        this.duanluDesc = duanluDesc;
    }

    public String getDuanluPhoto() {
        return duanluPhoto;
    }

    public void setDuanluPhoto(String duanluPhoto) {
        this.duanluPhoto = duanluPhoto;
    }

    public String getDuanluReason() {
        return duanluReason;
    }

    public void setDuanluReason(String duanluReason) {
        this.duanluReason = duanluReason;
    }

    public int getEnterId() {
        return enterId;
    }

    public void setEnterId(int enterId) {
        this.enterId = enterId;
    }

    /**
     * Unboxes id, so this throws NullPointerException when id is null. Code that may meet a record
     * without an id should read the public id field and test it for null instead.
     */
    public int getId() {
        return id;
    }

    /**
     * The int argument is autoboxed into id. This setter cannot reset id to null; only assigning
     * the public field can do that.
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns the int flag. An unset value reads 0, the same as an explicit 0.
     */
    public int getIsAttachmentProvided() {
        return isAttachmentProvided;
    }

    public void setIsAttachmentProvided(int isAttachmentProvided) {
        this.isAttachmentProvided = isAttachmentProvided;
    }

    /**
     * Returns a String flag that may be null when unset, unlike the int flags next to it.
     */
    public String getIsDeviceHege() {
        return isDeviceHege;
    }

    public void setIsDeviceHege(String isDeviceHege) {
        this.isDeviceHege = isDeviceHege;
    }

    public int getIsHazardIdentification() {
        return isHazardIdentification;
    }

    public void setIsHazardIdentification(int isHazardIdentification) {
        this.isHazardIdentification = isHazardIdentification;
    }

    public String getIsShangyi() {
        return isShangyi;
    }

    public void setIsShangyi(String isShangyi) {
        this.isShangyi = isShangyi;
    }

    public List<JianhuUserConfigListBean> getJianhuUserConfigList() {
        return jianhuUserConfigList;
    }

    public void setJianhuUserConfigList(List<JianhuUserConfigListBean> jianhuUserConfigList) {
        this.jianhuUserConfigList = jianhuUserConfigList;
    }

    public int getJobCategory() {
        return jobCategory;
    }

    public void setJobCategory(int jobCategory) {
        this.jobCategory = jobCategory;
    }

    public String getJobDescription() {
        return jobDescription;
    }

    public void setJobDescription(String jobDescription) {
        this.jobDescription = jobDescription;
    }

    public String getJobNumber() {
        return jobNumber;
    }

    public void setJobNumber(String jobNumber) {
        this.jobNumber = jobNumber;
    }

    public String getJobResponsible() {
        return jobResponsible;
    }

    public void setJobResponsible(String jobResponsible) {
        this.jobResponsible = jobResponsible;
    }


    public String getJobUserNameAndPhone() {
        return jobUserNameAndPhone;
    }

    public void setJobUserNameAndPhone(String jobUserNameAndPhone) {
        this.jobUserNameAndPhone = jobUserNameAndPhone;
    }

    public String getMangbanMedium() {
        return mangbanMedium;
    }

    public void setMangbanMedium(String mangbanMedium) {
        this.mangbanMedium = mangbanMedium;
    }

    public String getMangbanNum() {
        return mangbanNum;
    }

    public void setMangbanNum(String mangbanNum) {
        this.mangbanNum = mangbanNum;
    }

    public String getMangbanPhoto() {
        return mangbanPhoto;
    }

    public void setMangbanPhoto(String mangbanPhoto) {
        this.mangbanPhoto = mangbanPhoto;
    }

    public String getMate() {
        return mate;
    }

    public void setMate(String mate) {
        this.mate = mate;
    }

    public String getMediumName() {
        return mediumName;
    }

    public void setMediumName(String mediumName) {
        this.mediumName = mediumName;
    }

    public String getNumbers() {
        return numbers;
    }

    public void setNumbers(String numbers) {
        this.numbers = numbers;
    }

    public int getOperType() {
        return operType;
    }

    public void setOperType(int operType) {
        this.operType = operType;
    }


    public String getOtherDept() {
        return otherDept;
    }

    public void setOtherDept(String otherDept) {
        this.otherDept = otherDept;
    }

    public String getOtherZy() {
        return otherZy;
    }

    public void setOtherZy(String otherZy) {
        this.otherZy = otherZy;
    }

    public String getPressure() {
        return pressure;
    }

    public void setPressure(String pressure) {
        this.pressure = pressure;
    }

    public int getProcess() {
        return process;
    }

    /**
     * Changes only the int process value; processName and the three process lists keep their
     * current contents.
     */
    public void setProcess(int process) {
        this.process = process;
    }

    /**
     * Returns the held list. It is independent of processAlreadyLists and processCurrentLists even
     * when they hold the same entries.
     */
    public List<AirLiquidProcessListBean> getProcessAllLists() {
        return processAllLists;
    }

    public void setProcessAllLists(List<AirLiquidProcessListBean> processAllLists) {
        this.processAllLists = processAllLists;
    }

    public List<AirLiquidProcessListBean> getProcessAlreadyLists() {
        return processAlreadyLists;
    }

    public void setProcessAlreadyLists(List<AirLiquidProcessListBean> processAlreadyLists) {
        this.processAlreadyLists = processAlreadyLists;
    }

    public List<AirLiquidProcessListBean> getProcessCurrentLists() {
        return processCurrentLists;
    }

    public void setProcessCurrentLists(List<AirLiquidProcessListBean> processCurrentLists) {
        this.processCurrentLists = processCurrentLists;
    }

    public String getProcessName() {
        return processName;
    }

    public void setProcessName(String processName) {
        this.processName = processName;
    }

    /**
     * Of the six ApplyOrderGuardianListBean lists, only this one and applyOrderGuardianList have
     * accessors.
     */
    public List<ApplyOrderGuardianListBean> getQianfaUserConfigList() {
        return qianfaUserConfigList;
    }

    public void setQianfaUserConfigList(List<ApplyOrderGuardianListBean> qianfaUserConfigList) {
        this.qianfaUserConfigList = qianfaUserConfigList;
    }

    public String getRelaApplyOrderPlanNum() {
        return relaApplyOrderPlanNum;
    }

    public void setRelaApplyOrderPlanNum(String relaApplyOrderPlanNum) {
        this.relaApplyOrderPlanNum = relaApplyOrderPlanNum;
    }

    /**
     * Returns the held list of AqCsItemBean entries, or null when none was set.
     */
    public List<AqCsItemBean> getSecuMeasList() {
        return secuMeasList;
    }

    public void setSecuMeasList(List<AqCsItemBean> secuMeasList) {
        this.secuMeasList = secuMeasList;
    }

    public String getShexianType() {
        return shexianType;
    }

    public void setShexianType(String shexianType) {
        this.shexianType = shexianType;
    }

    public String getShexianZyZhushou() {
        return shexianZyZhushou;
    }

    public void setShexianZyZhushou(String shexianZyZhushou) {
        this.shexianZyZhushou = shexianZyZhushou;
    }

    public String getSiSuoPerson() {
        return siSuoPerson;
    }

    public void setSiSuoPerson(String siSuoPerson) {
        this.siSuoPerson = siSuoPerson;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }


    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }


    public String getTypeStr() {
        return typeStr;
    }

    public void setTypeStr(String typeStr) {
        this.typeStr = typeStr;
    }

    /**
     * types is an int and typeStr a separate String. Setting one does not update the other.
     */
    public int getTypes() {
        return types;
    }

    public void setTypes(int types) {
        this.types = types;
    }


    /**
     * Only the name has accessors; the matching usePowerId is reached through its public field.
     */
    public String getUsePowerName() {
        return usePowerName;
    }

    public void setUsePowerName(String usePowerName) {
        this.usePowerName = usePowerName;
    }

    public String getValidityDate() {
        return validityDate;
    }

    public void setValidityDate(String validityDate) {
        this.validityDate = validityDate;
    }

    public String getVoltage() {
        return voltage;
    }

    public void setVoltage(String voltage) {
        this.voltage = voltage;
    }

    public String getWorkLocation() {
        return workLocation;
    }

    public void setWorkLocation(String workLocation) {
        this.workLocation = workLocation;
    }

    /**
     * Returns the department text only. The department user id and name sit in separate fields
     * with no accessors.
     */
    public String getZyDept() {
        return zyDept;
    }

    public void setZyDept(String zyDept) {
        this.zyDept = zyDept;
    }


    public String getZyType() {
        return zyType;
    }

    public void setZyType(String zyType) {
        this.zyType = zyType;
    }

    public String getZyUserName() {
        return zyUserName;
    }

    public void setZyUserName(String zyUserName) {
        this.zyUserName = zyUserName;
    }

    /**
     * A static nested class, so instances need no outer bean. Unlike the outer class, its fields
     * are private and are reached only through these accessors. Each instance is one entry of
     * jianhuUserConfigList.
     */
    public static class JianhuUserConfigListBean {

        /**
         * enterId, id, userId and userType are ints that read 0 when unset. grade and userName are
         * Strings that read null.
         */
        private int    enterId;
        /**
         * grade is text rather than a number, so ordering entries by grade needs the caller's own
         * rule.
         */
        private String grade;
        private int    id;
        private int    userId;
        private String userName;
        private int    userType;

        public int getEnterId() {
            return enterId;
        }

        public void setEnterId(int enterId) {
            this.enterId = enterId;
        }

        public String getGrade() {
            return grade;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        /**
         * This id is a primitive int, unlike the outer bean's boxed id, so it can never be null
         * and reads 0 when unset.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        /**
         * Returns the int user type as stored; the bean gives no meaning to any value.
         */
        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }
    }
}
