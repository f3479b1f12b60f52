package com.brarevex.ee.modle.bean;

import java.util.List;

/**
 * Outer holder with no members of its own. It only namespaces the nested types, so other code
 * names them through the full chain, such as
 * LqRiskTaskInfoBean.ObjectBean.TasksBean.TasksBeans.HiddenDangerBean. Renaming, moving or
 * un-nesting any level changes every such reference.
 */
public class LqRiskTaskInfoBean {

    /**
     * Declares no fields or methods and exists only as a nesting level. Because it is static, it
     * and every class under it can be created without an instance of LqRiskTaskInfoBean.
     */
    public static class ObjectBean {

        /**
         * Another nesting level with no state of its own. TasksBeans, not this TasksBean, is the
         * class that holds the task values.
         */
        public static class TasksBean {

            /**
             * Holds one task's identifiers and names. No constructor is declared, so the implicit
             * public no-argument constructor is the only way to create one. Every field starts at
             * its default: null for the String fields and 0 for the int fields. The class declares
             * no accessors, so its fields can be reached only from code inside this class or by
             * reflection.
             */
            public static class TasksBeans {
                private String areaCode;
                private String enterNo;
                /**
                 * The int ids here cannot hold null. An id that was never assigned reads as 0, and
                 * that cannot be told apart from an explicit 0.
                 */
                private int enterpriseId;
                private String enterpriseName;
                private int escortUserId;
                private String escortUserName;
                private int id;
                private int inspectContentId;
                private int orgId;
                private String pointNo;
                private String remark;
                private int riskPointId;
                private String riskPointName;
                /**
                 * state is a bare int with no range or named values defined here. Left unset, it
                 * reads as 0.
                 */
                private int state;
                private String uuid;

                /**
                 * One hidden-danger record. It is static, so it keeps no link to an enclosing
                 * TasksBeans. The fields it shares by name with TasksBeans (areaCode, enterNo,
                 * enterpriseId, escortUserId, id, inspectContentId, orgId, pointNo, remark,
                 * riskPointId, riskPointName, state, uuid) are separate copies, and nothing in
                 * this class keeps the two in step. It also has only the implicit no-argument
                 * constructor, so every field starts as null or 0.
                 */
                public static class HiddenDangerBean {
                    private String acceptPhoto;
                    private String acceptSign;
                    /**
                     * Times such as acceptTime, auditTime, discoverTime, meddleTime, destroyTime
                     * and rectifyTime are plain Strings. No parsing or format check happens here,
                     * so any comparison or sort on them is text order unless the caller parses
                     * them first. An unset time is null.
                     */
                    private String acceptTime;
                    private int acceptUserId;
                    private String acceptUserName;
                    private int alreadyRead;
                    private String areaCode;
                    private String areaName;
                    private String auditDesc;
                    private String auditTime;
                    private int auditUserId;
                    private String auditUserName;
                    private String awardAdvice;
                    private String bigCateName;
                    private String cateNameStr;
                    private String checkNo;
                    private String checkType;
                    /**
                     * Several numeric codes have a separate name field: classify/classifyName,
                     * subClassify/subClassifyName, rectifyType/rectifyTypeName and
                     * rectifyOrgLevel/rectifyOrgLevelName. Each setter updates only its own field,
                     * so changing a code leaves the matching name as it was, and the reverse.
                     */
                    private int classify;
                    private String classifyName;
                    private String copyFor;
                    private String dangerDesc;
                    private int dangerLevel;
                    private String dangerName;
                    private String dangerNo;
                    private String dangerPhoto;
                    private String dangerPosition;
                    private int dangerSourceApprState;
                    private String dangerSourceName;
                    private String dangerSourceNo;
                    private int delayApprResult;
                    private int delayTimes;
                    private int deptApproveState;
                    private String destroyTime;
                    private String discoverOrganName;
                    private String discoverTime;
                    private int discoverUserId;
                    private String discoverUserName;
                    private String discoverUserPhone;
                    private String dutyArea;
                    private String effects;
                    private String enterNo;
                    private int enterpriseId;
                    private String enterpriseName;
                    private int escortUserId;
                    private String escortUserName;
                    private String govName;
                    private int gridLevel;
                    private String hdArea;
                    private String hiddenCheckType;
                    private String hiddenLevelSub;
                    private String hiddenLgType;
                    /**
                     * The list fields (dispatchHis, hiddenLogs, log, msgs, sendMsgs) start as
                     * null, not as empty lists. Code that iterates them has to check for null
                     * first.
                     */
                    private List<DispatchHisBean> dispatchHis;
                    private List<HiddenLogsBean> hiddenLogs;
                    private int id;
                    private int inspectContentId;
                    private int isDelete;
                    private int isDispatch;
                    /**
                     * isFalseAlarm is a String, while the other is* flags (isDelete, isDispatch,
                     * isMonitorInspect, isReport, isUp) are int. It has to be compared as text,
                     * and an unset value is null rather than 0.
                     */
                    private String isFalseAlarm;
                    private int isMonitorInspect;
                    private int isReport;
                    private int isUp;
                    /**
                     * latitude and longitude are Strings, so any numeric use needs parsing first.
                     * An unset coordinate is null, and nothing here checks that the value is a
                     * number or within range.
                     */
                    private String latitude;
                    private String legalPerson;
                    private List<LogBean> log;
                    private String longitude;
                    private String lossPrediction;
                    private String meddleTime;
                    private int meddleUserId;
                    private String meddleUserName;
                    private String meddledDesc;
                    private int mid;
                    private List<MsgsBean> msgs;
                    private int officerId;
                    private String officerPhone;
                    private String oldRectifyTerm;
                    private String openId;
                    private int orgId;
                    private String orgLevelName;
                    private String pointNo;
                    private int positionLevel;
                    private String reType;
                    private String reTypeShort;
                    private int rectReaded;
                    private String rectifyMeasure;
                    /**
                     * rectifyMoney is an int, so it holds only whole amounts within int range, up
                     * to 2,147,483,647. A fractional amount cannot be stored here without being
                     * rounded or cut by the caller.
                     */
                    private int rectifyMoney;
                    private int rectifyOrgLevel;
                    private String rectifyOrgLevelName;
                    private String rectifyOrganName;
                    private String rectifyPhoto;
                    private String rectifyRequire;
                    private String rectifySign;
                    private int rectifyState;
                    /**
                     * rectifyTerm and oldRectifyTerm are independent fields. Setting rectifyTerm
                     * does not copy the previous value into oldRectifyTerm.
                     */
                    private String rectifyTerm;
                    private String rectifyTime;
                    private int rectifyType;
                    private String rectifyTypeName;
                    private int rectifyUserId;
                    private String rectifyUserName;
                    private String rectifyUserPhone;
                    private String regArea;
                    private String regStreet;
                    private String remark;
                    private String repeatShow;
                    private int riskPointId;
                    private int riskPointLevel;
                    private String riskPointName;
                    private String riskType;
                    private String safetyOfficer;
                    private List<SendMsgsBean> sendMsgs;
                    private String source;
                    private String sourceName;
                    /**
                     * state and stateChangedReason are set separately. Changing state does not
                     * record or clear a reason.
                     */
                    private int state;
                    private String stateChangedReason;
                    private int subClassify;
                    private String subClassifyName;
                    private int type;
                    private int unitType;
                    private String uuid;
                    private String zzjjName;


                    /**
                     * From here through setPointNo, the setters have no matching getters in this
                     * class. Those fields can be written from outside but read only within the
                     * class or by reflection. Like every setter in this file, each one stores its
                     * argument without any check, so null, empty or negative values are kept
                     * exactly as given.
                     */
                    public void setAcceptPhoto(String acceptPhoto) {
                        this.acceptPhoto = acceptPhoto;
                    }

                    public void setAcceptSign(String acceptSign) {
                        this.acceptSign = acceptSign;
                    }

                    public void setAcceptTime(String acceptTime) {
                        this.acceptTime = acceptTime;
                    }

                    public void setAcceptUserId(int acceptUserId) {
                        this.acceptUserId = acceptUserId;
                    }

                    public void setAcceptUserName(String acceptUserName) {
                        this.acceptUserName = acceptUserName;
                    }

                    public void setAlreadyRead(int alreadyRead) {
                        this.alreadyRead = alreadyRead;
                    }

                    public void setAreaCode(String areaCode) {
                        this.areaCode = areaCode;
                    }

                    public void setAreaName(String areaName) {
                        this.areaName = areaName;
                    }

                    public void setAuditDesc(String auditDesc) {
                        this.auditDesc = auditDesc;
                    }

                    public void setAuditTime(String auditTime) {
                        this.auditTime = auditTime;
                    }

                    public void setAuditUserId(int auditUserId) {
                        this.auditUserId = auditUserId;
                    }

                    public void setAuditUserName(String auditUserName) {
                        this.auditUserName = auditUserName;
                    }

                    public void setAwardAdvice(String awardAdvice) {
                        this.awardAdvice = awardAdvice;
                    }

                    public void setBigCateName(String bigCateName) {
                        this.bigCateName = bigCateName;
                    }

                    public void setCateNameStr(String cateNameStr) {
                        this.cateNameStr = cateNameStr;
                    }

                    public void setCheckNo(String checkNo) {
                        this.checkNo = checkNo;
                    }

                    public void setCheckType(String checkType) {
                        this.checkType = checkType;
                    }

                    public void setClassify(int classify) {
                        this.classify = classify;
                    }

                    public void setClassifyName(String classifyName) {
                        this.classifyName = classifyName;
                    }

                    public void setCopyFor(String copyFor) {
                        this.copyFor = copyFor;
                    }

                    public void setDangerDesc(String dangerDesc) {
                        this.dangerDesc = dangerDesc;
                    }

                    public void setDangerLevel(int dangerLevel) {
                        this.dangerLevel = dangerLevel;
                    }

                    public void setDangerName(String dangerName) {
                        this.dangerName = dangerName;
                    }

                    public void setDangerNo(String dangerNo) {
                        this.dangerNo = dangerNo;
                    }

                    public void setDangerPhoto(String dangerPhoto) {
                        this.dangerPhoto = dangerPhoto;
                    }

                    public void setDangerPosition(String dangerPosition) {
                        this.dangerPosition = dangerPosition;
                    }

                    public void setDangerSourceApprState(int dangerSourceApprState) {
                        this.dangerSourceApprState = dangerSourceApprState;
                    }

                    public void setDangerSourceName(String dangerSourceName) {
                        this.dangerSourceName = dangerSourceName;
                    }

                    public void setDangerSourceNo(String dangerSourceNo) {
                        this.dangerSourceNo = dangerSourceNo;
                    }

                    public void setDelayApprResult(int delayApprResult) {
                        this.delayApprResult = delayApprResult;
                    }

                    public void setDelayTimes(int delayTimes) {
                        this.delayTimes = delayTimes;
                    }

                    public void setDeptApproveState(int deptApproveState) {
                        this.deptApproveState = deptApproveState;
                    }

                    public void setDestroyTime(String destroyTime) {
                        this.destroyTime = destroyTime;
                    }

                    public void setDiscoverOrganName(String discoverOrganName) {
                        this.discoverOrganName = discoverOrganName;
                    }

                    public void setDiscoverTime(String discoverTime) {
                        this.discoverTime = discoverTime;
                    }

                    public void setDiscoverUserId(int discoverUserId) {
                        this.discoverUserId = discoverUserId;
                    }

                    public void setDiscoverUserName(String discoverUserName) {
                        this.discoverUserName = discoverUserName;
                    }

                    public void setDiscoverUserPhone(String discoverUserPhone) {
                        this.discoverUserPhone = discoverUserPhone;
                    }

                    /**
                     * The list is stored by reference, not copied. Later changes made through the
                     * caller's list show up in this bean, and passing null leaves the field null.
                     */
                    public void setDispatchHis(List<DispatchHisBean> dispatchHis) {
                        this.dispatchHis = dispatchHis;
                    }

                    public void setDutyArea(String dutyArea) {
                        this.dutyArea = dutyArea;
                    }

                    public void setEffects(String effects) {
                        this.effects = effects;
                    }

                    public void setEnterNo(String enterNo) {
                        this.enterNo = enterNo;
                    }

                    public void setEnterpriseId(int enterpriseId) {
                        this.enterpriseId = enterpriseId;
                    }

                    public void setEnterpriseName(String enterpriseName) {
                        this.enterpriseName = enterpriseName;
                    }

                    public void setEscortUserId(int escortUserId) {
                        this.escortUserId = escortUserId;
                    }

                    public void setEscortUserName(String escortUserName) {
                        this.escortUserName = escortUserName;
                    }

                    public void setGovName(String govName) {
                        this.govName = govName;
                    }

                    public void setGridLevel(int gridLevel) {
                        this.gridLevel = gridLevel;
                    }

                    public void setHdArea(String hdArea) {
                        this.hdArea = hdArea;
                    }

                    public void setHiddenCheckType(String hiddenCheckType) {
                        this.hiddenCheckType = hiddenCheckType;
                    }

                    public void setHiddenLevelSub(String hiddenLevelSub) {
                        this.hiddenLevelSub = hiddenLevelSub;
                    }

                    public void setHiddenLgType(String hiddenLgType) {
                        this.hiddenLgType = hiddenLgType;
                    }

                    /**
                     * The same reference rule as setDispatchHis applies: the caller's list is kept
                     * as is, and null stays null.
                     */
                    public void setHiddenLogs(List<HiddenLogsBean> hiddenLogs) {
                        this.hiddenLogs = hiddenLogs;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public void setInspectContentId(int inspectContentId) {
                        this.inspectContentId = inspectContentId;
                    }

                    public void setIsDelete(int isDelete) {
                        this.isDelete = isDelete;
                    }

                    public void setIsDispatch(int isDispatch) {
                        this.isDispatch = isDispatch;
                    }

                    public void setIsFalseAlarm(String isFalseAlarm) {
                        this.isFalseAlarm = isFalseAlarm;
                    }

                    public void setIsMonitorInspect(int isMonitorInspect) {
                        this.isMonitorInspect = isMonitorInspect;
                    }

                    public void setIsReport(int isReport) {
                        this.isReport = isReport;
                    }

                    public void setIsUp(int isUp) {
                        this.isUp = isUp;
                    }

                    public void setLatitude(String latitude) {
                        this.latitude = latitude;
                    }

                    public void setLegalPerson(String legalPerson) {
                        this.legalPerson = legalPerson;
                    }

                    /**
                     * The list is kept by reference as passed. Clearing or adding to the caller's
                     * list also changes what this bean holds.
                     */
                    public void setLog(List<LogBean> log) {
                        this.log = log;
                    }

                    public void setLongitude(String longitude) {
                        this.longitude = longitude;
                    }

                    public void setLossPrediction(String lossPrediction) {
                        this.lossPrediction = lossPrediction;
                    }

                    public void setMeddleTime(String meddleTime) {
                        this.meddleTime = meddleTime;
                    }

                    public void setMeddleUserId(int meddleUserId) {
                        this.meddleUserId = meddleUserId;
                    }

                    public void setMeddleUserName(String meddleUserName) {
                        this.meddleUserName = meddleUserName;
                    }

                    public void setMeddledDesc(String meddledDesc) {
                        this.meddledDesc = meddledDesc;
                    }

                    public void setMid(int mid) {
                        this.mid = mid;
                    }

                    /**
                     * The list is stored as given, with no copy and no null replacement.
                     */
                    public void setMsgs(List<MsgsBean> msgs) {
                        this.msgs = msgs;
                    }

                    public void setOfficerId(int officerId) {
                        this.officerId = officerId;
                    }

                    public void setOfficerPhone(String officerPhone) {
                        this.officerPhone = officerPhone;
                    }

                    public void setOldRectifyTerm(String oldRectifyTerm) {
                        this.oldRectifyTerm = oldRectifyTerm;
                    }

                    public void setOpenId(String openId) {
                        this.openId = openId;
                    }

                    public void setOrgId(int orgId) {
                        this.orgId = orgId;
                    }

                    public void setOrgLevelName(String orgLevelName) {
                        this.orgLevelName = orgLevelName;
                    }

                    public void setPointNo(String pointNo) {
                        this.pointNo = pointNo;
                    }

                    /**
                     * From positionLevel onward, each field has both a getter and a setter. The
                     * int getters return 0 for anything never set, and the String getters return
                     * null.
                     */
                    public int getPositionLevel() {
                        return positionLevel;
                    }

                    public void setPositionLevel(int positionLevel) {
                        this.positionLevel = positionLevel;
                    }

                    public String getReType() {
                        return reType;
                    }

                    public void setReType(String reType) {
                        this.reType = reType;
                    }

                    public String getReTypeShort() {
                        return reTypeShort;
                    }

                    public void setReTypeShort(String reTypeShort) {
                        this.reTypeShort = reTypeShort;
                    }

                    public int getRectReaded() {
                        return rectReaded;
                    }

                    public void setRectReaded(int rectReaded) {
                        this.rectReaded = rectReaded;
                    }

                    public String getRectifyMeasure() {
                        return rectifyMeasure;
                    }

                    public void setRectifyMeasure(String rectifyMeasure) {
                        this.rectifyMeasure = rectifyMeasure;
                    }

                    public int getRectifyMoney() {
                        return rectifyMoney;
                    }

                    public void setRectifyMoney(int rectifyMoney) {
                        this.rectifyMoney = rectifyMoney;
                    }

                    public int getRectifyOrgLevel() {
                        return rectifyOrgLevel;
                    }

                    public void setRectifyOrgLevel(int rectifyOrgLevel) {
                        this.rectifyOrgLevel = rectifyOrgLevel;
                    }

                    public String getRectifyOrgLevelName() {
                        return rectifyOrgLevelName;
                    }

                    public void setRectifyOrgLevelName(String rectifyOrgLevelName) {
                        this.rectifyOrgLevelName = rectifyOrgLevelName;
                    }

                    public String getRectifyOrganName() {
                        return rectifyOrganName;
                    }

                    public void setRectifyOrganName(String rectifyOrganName) {
                        this.rectifyOrganName = rectifyOrganName;
                    }

                    public String getRectifyPhoto() {
                        return rectifyPhoto;
                    }

                    public void setRectifyPhoto(String rectifyPhoto) {
                        this.rectifyPhoto = rectifyPhoto;
                    }

                    public String getRectifyRequire() {
                        return rectifyRequire;
                    }

                    public void setRectifyRequire(String rectifyRequire) {
                        this.rectifyRequire = rectifyRequire;
                    }

                    public String getRectifySign() {
                        return rectifySign;
                    }

                    public void setRectifySign(String rectifySign) {
                        this.rectifySign = rectifySign;
                    }

                    public int getRectifyState() {
                        return rectifyState;
                    }

                    public void setRectifyState(int rectifyState) {
                        this.rectifyState = rectifyState;
                    }

                    public String getRectifyTerm() {
                        return rectifyTerm;
                    }

                    public void setRectifyTerm(String rectifyTerm) {
                        this.rectifyTerm = rectifyTerm;
                    }

                    public String getRectifyTime() {
                        return rectifyTime;
                    }

                    public void setRectifyTime(String rectifyTime) {
                        this.rectifyTime = rectifyTime;
                    }

                    public int getRectifyType() {
                        return rectifyType;
                    }

                    public void setRectifyType(int rectifyType) {
                        this.rectifyType = rectifyType;
                    }

                    public String getRectifyTypeName() {
                        return rectifyTypeName;
                    }

                    public void setRectifyTypeName(String rectifyTypeName) {
                        this.rectifyTypeName = rectifyTypeName;
                    }

                    public int getRectifyUserId() {
                        return rectifyUserId;
                    }

                    public void setRectifyUserId(int rectifyUserId) {
                        this.rectifyUserId = rectifyUserId;
                    }

                    public String getRectifyUserName() {
                        return rectifyUserName;
                    }

                    public void setRectifyUserName(String rectifyUserName) {
                        this.rectifyUserName = rectifyUserName;
                    }

                    public String getRectifyUserPhone() {
                        return rectifyUserPhone;
                    }

                    public void setRectifyUserPhone(String rectifyUserPhone) {
                        this.rectifyUserPhone = rectifyUserPhone;
                    }

                    public String getRegArea() {
                        return regArea;
                    }

                    public void setRegArea(String regArea) {
                        this.regArea = regArea;
                    }

                    public String getRegStreet() {
                        return regStreet;
                    }

                    public void setRegStreet(String regStreet) {
                        this.regStreet = regStreet;
                    }

                    public String getRemark() {
                        return remark;
                    }

                    public void setRemark(String remark) {
                        this.remark = remark;
                    }

                    public String getRepeatShow() {
                        return repeatShow;
                    }

                    public void setRepeatShow(String repeatShow) {
                        this.repeatShow = repeatShow;
                    }

                    public int getRiskPointId() {
                        return riskPointId;
                    }

                    public void setRiskPointId(int riskPointId) {
                        this.riskPointId = riskPointId;
                    }

                    public int getRiskPointLevel() {
                        return riskPointLevel;
                    }

                    public void setRiskPointLevel(int riskPointLevel) {
                        this.riskPointLevel = riskPointLevel;
                    }

                    public String getRiskPointName() {
                        return riskPointName;
                    }

                    public void setRiskPointName(String riskPointName) {
                        this.riskPointName = riskPointName;
                    }

                    public String getRiskType() {
                        return riskType;
                    }

                    public void setRiskType(String riskType) {
                        this.riskType = riskType;
                    }

                    public String getSafetyOfficer() {
                        return safetyOfficer;
                    }

                    public void setSafetyOfficer(String safetyOfficer) {
                        this.safetyOfficer = safetyOfficer;
                    }

                    /**
                     * Returns the stored list itself, not a copy. Changes made through the result
                     * alter this bean's list. The result is null until setSendMsgs gives the field
                     * a value.
                     */
                    public List<SendMsgsBean> getSendMsgs() {
                        return sendMsgs;
                    }

                    /**
                     * The list is stored by reference. The same list object may then be shared
                     * between this bean and whoever passed it in.
                     */
                    public void setSendMsgs(List<SendMsgsBean> sendMsgs) {
                        this.sendMsgs = sendMsgs;
                    }

                    public String getSource() {
                        return source;
                    }

                    public void setSource(String source) {
                        this.source = source;
                    }

                    public String getSourceName() {
                        return sourceName;
                    }

                    public void setSourceName(String sourceName) {
                        this.sourceName = sourceName;
                    }

                    public int getState() {
                        return state;
                    }

                    public void setState(int state) {
                        this.state = state;
                    }

                    public String getStateChangedReason() {
                        return stateChangedReason;
                    }

                    public void setStateChangedReason(String stateChangedReason) {
                        this.stateChangedReason = stateChangedReason;
                    }

                    public int getSubClassify() {
                        return subClassify;
                    }

                    public void setSubClassify(int subClassify) {
                        this.subClassify = subClassify;
                    }

                    public String getSubClassifyName() {
                        return subClassifyName;
                    }

                    public void setSubClassifyName(String subClassifyName) {
                        this.subClassifyName = subClassifyName;
                    }

                    public int getType() {
                        return type;
                    }

                    public void setType(int type) {
                        this.type = type;
                    }

                    public int getUnitType() {
                        return unitType;
                    }

                    public void setUnitType(int unitType) {
                        this.unitType = unitType;
                    }

                    public String getUuid() {
                        return uuid;
                    }

                    public void setUuid(String uuid) {
                        this.uuid = uuid;
                    }

                    public String getZzjjName() {
                        return zzjjName;
                    }

                    public void setZzjjName(String zzjjName) {
                        this.zzjjName = zzjjName;
                    }


                    /**
                     * One sent-message record. It is static and self-contained: it keeps no
                     * reference to the HiddenDangerBean whose sendMsgs list may hold it, so
                     * nothing here updates one when the other changes. Every field has a plain
                     * getter and setter with no checks. The implicit no-argument constructor
                     * leaves every field as null or 0.
                     */
                    public static class SendMsgsBean {

                        /**
                         * createTime and sendTime are separate Strings. Neither is derived from
                         * the other, and nothing checks their order or format.
                         */
                        private String createTime;

                        private int enterpriseId;

                        private String enterpriseName;

                        /**
                         * hiddenId and enterpriseId are plain ints stored independently. Nothing
                         * in this class checks them against the id or enterpriseId of any other
                         * bean, and unset they read as 0.
                         */
                        private int hiddenId;

                        private int id;

                        private int msgType;

                        private String note;

                        private String receiver;

                        private String recipientDetail;

                        private int recipientId;

                        private String recipientMobile;

                        /**
                         * msgType and sendState are bare int codes with no names or limits defined
                         * here. Unset, they read as 0, so a 0 cannot show whether a value was ever
                         * assigned.
                         */
                        private int sendState;

                        private String sendTime;

                        private int sendUserId;

                        private String sendUserName;


                        /**
                         * The getters return the stored values directly. The String getters can
                         * return null for any field that was never set.
                         */
                        public String getCreateTime() {
                            return createTime;
                        }

                        public int getEnterpriseId() {
                            return enterpriseId;
                        }

                        public String getEnterpriseName() {
                            return enterpriseName;
                        }

                        public int getHiddenId() {
                            return hiddenId;
                        }

                        public int getId() {
                            return id;
                        }

                        public int getMsgType() {
                            return msgType;
                        }

                        public String getNote() {
                            return note;
                        }

                        public String getReceiver() {
                            return receiver;
                        }

                        public String getRecipientDetail() {
                            return recipientDetail;
                        }

                        public int getRecipientId() {
                            return recipientId;
                        }

                        public String getRecipientMobile() {
                            return recipientMobile;
                        }

                        public int getSendState() {
                            return sendState;
                        }

                        public String getSendTime() {
                            return sendTime;
                        }

                        public int getSendUserId() {
                            return sendUserId;
                        }

                        public String getSendUserName() {
                            return sendUserName;
                        }

                        /**
                         * The setters accept any value, including null Strings and negative ints,
                         * and overwrite the previous value without keeping it.
                         */
                        public void setCreateTime(String createTime) {
                            this.createTime = createTime;
                        }

                        public void setEnterpriseId(int enterpriseId) {
                            this.enterpriseId = enterpriseId;
                        }

                        public void setEnterpriseName(String enterpriseName) {
                            this.enterpriseName = enterpriseName;
                        }

                        public void setHiddenId(int hiddenId) {
                            this.hiddenId = hiddenId;
                        }

                        public void setId(int id) {
                            this.id = id;
                        }

                        public void setMsgType(int msgType) {
                            this.msgType = msgType;
                        }

                        public void setNote(String note) {
                            this.note = note;
                        }

                        public void setReceiver(String receiver) {
                            this.receiver = receiver;
                        }

                        public void setRecipientDetail(String recipientDetail) {
                            this.recipientDetail = recipientDetail;
                        }

                        public void setRecipientId(int recipientId) {
                            this.recipientId = recipientId;
                        }

                        public void setRecipientMobile(String recipientMobile) {
                            this.recipientMobile = recipientMobile;
                        }

                        public void setSendState(int sendState) {
                            this.sendState = sendState;
                        }

                        public void setSendTime(String sendTime) {
                            this.sendTime = sendTime;
                        }

                        public void setSendUserId(int sendUserId) {
                            this.sendUserId = sendUserId;
                        }

                        public void setSendUserName(String sendUserName) {
                            this.sendUserName = sendUserName;
                        }
                    }
                }
            }
        }
    }
}
