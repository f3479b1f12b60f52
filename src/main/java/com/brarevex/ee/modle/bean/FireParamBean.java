/*
 * Holds one record as a large set of mutable fields, with no computation, validation or side
 * effects in any of its methods. A record is built in one of two ways. The no-argument constructor
 * can be followed by setters or direct field writes. The 21-argument constructor fills a fixed
 * subset and leaves every other field at its Java default. Many fields are public, so a direct
 * write and a setter call reach the same storage, and both paths may be mixed on one object. Lists
 * are held by reference, and the two static nested beans are the element types of two of those
 * lists.
 */
package com.brarevex.ee.modle.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Field visibility is mixed. Public fields can be read and written without accessors, while
 * private fields are reachable only through their get/set pairs. Renaming a public field therefore
 * breaks every caller that touches it as a field, not only callers that use accessors.
 */
public class FireParamBean {

    /**
     * This field and the next are public and have no getter or setter in this class, so they are
     * only ever handled as fields. The private confideUserId and confideUserName fields below are
     * separate storage, and writing one pair never changes the other.
     */
    public String acceptConfideUserId;
    public String acceptConfideUserName;
    public String affiliatedUnit;
    public String allowPower;
    /**
     * Public with no accessor in this outer class. WorkAnalysisBean has its own private anaTime
     * with accessors, and the two are never linked by any code here.
     */
    public String anaTime;
    private String applyDept;
    public String applyTime;
    /**
     * The constructor sets this int from its argument. A bean made with the no-argument
     * constructor reads 0 here until a setter or direct write changes it.
     */
    public int applyUserId;
    public String applyUserName;
    public String applySign;
    /**
     * Stored as one String. Nothing here splits it into separate names, so any joining or
     * separating format is up to whoever writes it.
     */
    private String approveNames;
    /**
     * Public with no accessor in this class.
     */
    public String approvePhoto;
    public String blindPlateMate;
    private String bzPerson;
    /**
     * Held as an int, so a value that was never set reads as 0. A caller cannot tell it apart from
     * an explicit 0. The matching name field next to it is separate and not kept in step.
     */
    private int checkTicketPersion;
    private String checkTicketPersionName;
    private int checkUserId;
    /**
     * Public with no accessor in this class, unlike the private commandUserName and commandUserId
     * that follow.
     */
    public String commandUserCert;
    private String commandUserName;
    /**
     * An Integer rather than an int, so it stays null until set. Any caller that unboxes it to int
     * while it is null gets a NullPointerException.
     */
    private Integer commandUserId;
    public int enterpriseId;
    private String confideUserName;
    private Integer confideUserId;
    public String content;
    public String copyInformation;
    /**
     * This list and the next share the element type JobTicketXcjBean but are distinct fields.
     * Setting one list leaves the other unchanged.
     */
    private List<JobTicketXcjBean> currentCheckList;
    private List<JobTicketXcjBean> currentGuardianList;
    /**
     * Holds ApproveBean.DataBean elements. alreadyTZyApproveList further down holds ApproveBean
     * itself, so the two lists are not interchangeable even though both concern approvals.
     */
    private List<ApproveBean.DataBean> currentTzyApprove;
    public String dangerIdent;
    private String dangerIdentPic;
    public String devIdCard;
    public String devicePipeName;
    public String devicePower;
    private Integer eduApproveUserId;
    private String eduApproveUserName;
    /**
     * endTime, endTimeFact and estimateEndTime are three independent Strings. Nothing here parses
     * them or checks that they are in order against each other or against the start times.
     */
    public String endTime;
    public String endTimeFact;
    public String estimateEndTime;
    /**
     * fenceId and fenceName are set separately. Nothing ties a given id to a given name.
     */
    public int fenceId;
    public String fenceName;
    private Integer finishUserId;
    private String finishUserName;
    /**
     * The constructor sets grade as an int. The setter accepts any int, with no range check.
     */
    public int grade;
    public int groupId;
    private String guardian;
    /**
     * Public with no accessor in this class.
     */
    public String guardianPhoto;
    /**
     * height is one of several measurement-like values kept as Strings, along with
     * liftingWeightMass, pressure, temperature and voltage. No numeric conversion happens in this
     * class, so any text passes through unchanged.
     */
    public String height;
    /**
     * An Integer, so a freshly built bean has a null id rather than 0. Neither constructor sets
     * it; only setId or a direct write does.
     */
    public Integer id;
    /**
     * These flags are ints, not booleans. The setters store any int value, and nothing keeps them
     * to 0 or 1.
     */
    private int isAddGuardian;
    private int isCancel;
    private int isCurrentCheck;
    private int isGuardian;
    /**
     * This field and the next are public ints with no accessors in this class, so an unset value
     * reads as 0.
     */
    public int isOpenManyAccept;
    public int isOpenSecuMeasManySign;
    private int isResetButton;
    private int isUpApproveButton;
    private int isUpdateApplyButton;
    private int isUpdateApproveUser;
    public String jobAnalyze;
    public String jobAnalyzeStandard;
    public String jobType;
    /**
     * Public with no accessor, although jobUserName next to it has a getter and setter.
     */
    public int jobUserId;
    public String jobUserName;
    /**
     * Public with no accessor in this class.
     */
    public int kjLocId;
    public String liftingWeightMass;
    public String mediumName;
    private String mp4Url;
    /**
     * num and numbers are independent Strings. The full constructor sets only num and leaves
     * numbers null.
     */
    public String num;
    public String numbers;
    private int operationType;
    public String originalMediaName;
    public String otherDesc;
    private String otherZy;
    public String otherZyApplyName;
    public int outDuration;
    private String pdfUrl;
    public String photo;
    private String picNum;
    public String picture;
    public String points;
    /**
     * Public with no accessor in this class.
     */
    public String posType;
    public String powerName;
    public String powerPersonNum;
    public String powerPoint;
    public String pressure;
    /**
     * Set by the full constructor from its argument. setProcess stores any int, with no check of
     * its range.
     */
    public int process;
    public String projectCounterpart;
    public String reason;
    private int resetId;
    public String riskAssessment;
    /**
     * riskPointArea, riskPointId and riskPointName are public with no accessors in this class.
     * riskPointId is an int, so it reads 0 when unset.
     */
    public String riskPointArea;
    public int riskPointId;
    public String riskPointName;
    /**
     * Public with no accessor. The private secuMeasStr field declared later, which has accessors,
     * is separate storage.
     */
    public String secuMeasUserStr;
    public String siSuoPerson;
    public String spec;
    private Integer startApproveUserId;
    private String startApproveUserName;
    public String startTime;
    public String startTimeFact;
    public String stuSign;
    public String temperature;
    private String terrDept;
    public int timeState;
    public String tool;
    public String trainPhoto;
    public String trainSign;
    /**
     * Set by the full constructor from its argument. setTypes and direct writes accept any int.
     */
    public int types;
    public String usePowerName;
    /**
     * Held as an int and copied as given. This class applies no unit or conversion to it.
     */
    public int validTime;
    private String videoDeviceNo;
    private String vname;
    public String voltage;
    public String zyAreaWayContent;
    public String zyDept;
    public String zyDeptRela;
    public String zyDeptUserMessage;
    public String zyDeptUserName;
    public String zyDeptUserSign;
    public int zyFlag;
    private String zyName;
    private String zyType;
    /**
     * A single object rather than a list. It stays null until setTzyBreakRcd is called.
     */
    private ProcessModifyRequest tzyBreakRcd;
    private List<WorkAnalysisBean> tzyAnalysis;
    private List<AqCsBean> tzyApplySecuMeas;
    private List<ApproveBean> alreadyTZyApproveList;
    /**
     * tZyInspectTask holds one UpLoadParamBean, and tZyInspectTasks holds a list of
     * JobTicketDetailBean. They are independent, and setting one leaves the other as it was.
     */
    public UpLoadParamBean tZyInspectTask;
    public List<JobTicketDetailBean> tZyInspectTasks;
    private String checkUserStr;
    private String secuMeasStr;
    private int analysisPersion;
    private String analysisPersionName;
    private String analysisPersionStr;
    public String siteId;
    public String siteMonitoring;

    /**
     * Declared with the concrete ArrayList type rather than List, so only an ArrayList or a
     * subclass of it can be assigned. The fields are public with no accessors.
     */
    public ArrayList<AddJobTicketToolBean> zyLimitToolList;
    public ArrayList<SelectAqcsResultBean> secuMeasNewList;

    /**
     * Leaves every field at its Java default: null for Strings, Integers, lists and nested beans,
     * and 0 for ints. Callers must fill the bean through setters or field writes afterwards.
     */
    public FireParamBean() {

    }

    /**
     * Copies its 21 arguments into fields in the order listed and touches nothing else. For
     * example, after new FireParamBean(2, 7, ...), getTypes() returns 2 and getEnterpriseId()
     * returns 7. getId() still returns null, getStatus() returns 0 and getTzyAnalysis() returns
     * null. The two list arguments are stored by reference, so items the caller later adds to
     * those lists show through gettZyOpers and gettZyApprove.
     */
    public FireParamBean(int types, int enterpriseId, String num, int process, int applyUserId, String applyUserName,
                         String applySign, String startTime, String endTime, int grade, String place, String way,
                         String content, String applyTime, int validTime, List<SpecialOperatingVosRecord.ListBean> tZyOpers,
                         List<SearchUserBarbarismRecord.ListBean> tZyApprove, String siteId, String siteMonitoring,
                         String projectCounterpart, String riskAssessment) {
        this.types = types;
        this.enterpriseId = enterpriseId;
        this.num = num;
        this.process = process;
        this.applyUserId = applyUserId;
        this.applyUserName = applyUserName;
        this.applySign = applySign;
        this.startTime = startTime;
        this.endTime = endTime;
        this.grade = grade;
        // place and way are declared below the constructor. Java allows this because fields can be
        // used in a constructor wherever they appear in the class body.
        this.place = place;
        this.way = way;
        this.content = content;
        this.applyTime = applyTime;
        this.validTime = validTime;
        // Stores the caller's list itself rather than a copy, and the next line does the same for
        // approvers.
        this.tZyOpers = tZyOpers;
        this.tZyApprove = tZyApprove;
        this.siteId = siteId;
        this.siteMonitoring = siteMonitoring;
        this.projectCounterpart = projectCounterpart;
        this.riskAssessment = riskAssessment;
    }

    /**
     * A private field with its own accessors. It is separate from checkUserId and checkUserStr,
     * and no code keeps the three consistent.
     */
    private String checkUserName;
    public List<SpecialOperatingVosRecord.ListBean> tZyOpers;//特殊作业下的表
    public List<SearchUserBarbarismRecord.ListBean> tZyApprove;//审批人

    /**
     * Not set by the full constructor, so it reads 0 until setStatus or a direct write assigns it.
     */
    public int status;
    public String place;
    public String way;


    /**
     * Returns the stored list reference, not a copy. The value is null until setTzyApplySecuMeas
     * is called, and any change a caller makes to the returned list changes the bean's contents.
     */
    public List<AqCsBean> getTzyApplySecuMeas() {
        return tzyApplySecuMeas;
    }

    public String getAffiliatedUnit() {
        return affiliatedUnit;
    }

    public String getAllowPower() {
        return allowPower;
    }

    public List<ApproveBean> getAlreadyTZyApproveList() {
        return alreadyTZyApproveList;
    }

    /**
     * The int id, the name and the Str value of the analysis person are three separate fields. No
     * accessor derives one from another.
     */
    public int getAnalysisPersion() {
        return analysisPersion;
    }

    public String getAnalysisPersionName() {
        return analysisPersionName;
    }

    public String getAnalysisPersionStr() {
        return analysisPersionStr;
    }

    public String getApplyDept() {
        return applyDept;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public int getApplyUserId() {
        return applyUserId;
    }

    public String getApplyUserName() {
        return applyUserName;
    }

    public String getApplySign() {
        return applySign;
    }

    public String getApproveNames() {
        return approveNames;
    }

    public String getBlindPlateMate() {
        return blindPlateMate;
    }

    public String getBzPerson() {
        return bzPerson;
    }

    /**
     * Returns 0 when the field was never set, since the field is a primitive int.
     */
    public int getCheckTicketPersion() {
        return checkTicketPersion;
    }

    public String getCheckTicketPersionName() {
        return checkTicketPersionName;
    }

    public int getCheckUserId() {
        return checkUserId;
    }

    public String getCheckUserName() {
        return checkUserName;
    }

    public String getCheckUserStr() {
        return checkUserStr;
    }

    /**
     * May return null. Assigning the result to an int unboxes it and throws NullPointerException
     * when the field was never set.
     */
    public Integer getCommandUserId() {
        return commandUserId;
    }

    public String getCommandUserName() {
        return commandUserName;
    }

    public int getEnterpriseId() {
        return enterpriseId;
    }

    public String getConfideUserName() {
        return confideUserName;
    }

    /**
     * May return null, like getCommandUserId. Callers that need an int must check for null first.
     */
    public Integer getConfideUserId() {
        return confideUserId;
    }

    public String getContent() {
        return content;
    }

    public String getCopyInformation() {
        return copyInformation;
    }

    /**
     * Returns the stored list directly. Changes the caller makes show up in later calls, and the
     * value is null until set.
     */
    public List<JobTicketXcjBean> getCurrentCheckList() {
        return currentCheckList;
    }

    public List<JobTicketXcjBean> getCurrentGuardianList() {
        return currentGuardianList;
    }

    public List<ApproveBean.DataBean> getCurrentTzyApprove() {
        return currentTzyApprove;
    }

    public String getDangerIdent() {
        return dangerIdent;
    }

    public String getDangerIdentPic() {
        return dangerIdentPic;
    }

    public String getDevIdCard() {
        return devIdCard;
    }

    public String getDevicePipeName() {
        return devicePipeName;
    }

    public String getDevicePower() {
        return devicePower;
    }

    /**
     * An Integer getter, so null means the value was never set. Unboxing that null throws.
     */
    public Integer getEduApproveUserId() {
        return eduApproveUserId;
    }

    public String getEduApproveUserName() {
        return eduApproveUserName;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getEndTimeFact() {
        return endTimeFact;
    }

    public String getEstimateEndTime() {
        return estimateEndTime;
    }

    public int getFenceId() {
        return fenceId;
    }

    public String getFenceName() {
        return fenceName;
    }

    public Integer getFinishUserId() {
        return finishUserId;
    }

    public String getFinishUserName() {
        return finishUserName;
    }

    public int getGrade() {
        return grade;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getGuardian() {
        return guardian;
    }

    public String getHeight() {
        return height;
    }

    /**
     * Returns null on a bean from either constructor until setId runs. This lets callers tell an
     * unsaved record from one with id 0, provided they check before unboxing.
     */
    public Integer getId() {
        return id;
    }

    /**
     * Each of these is-prefixed getters returns a raw int as stored. Any interpretation of its
     * values belongs to the caller.
     */
    public int getIsAddGuardian() {
        return isAddGuardian;
    }

    public int getIsCancel() {
        return isCancel;
    }

    public int getIsCurrentCheck() {
        return isCurrentCheck;
    }

    public int getIsGuardian() {
        return isGuardian;
    }

    public int getIsResetButton() {
        return isResetButton;
    }

    public int getIsUpApproveButton() {
        return isUpApproveButton;
    }

    public int getIsUpdateApplyButton() {
        return isUpdateApplyButton;
    }

    public int getIsUpdateApproveUser() {
        return isUpdateApproveUser;
    }

    public String getJobAnalyze() {
        return jobAnalyze;
    }

    public String getJobAnalyzeStandard() {
        return jobAnalyzeStandard;
    }

    public String getJobType() {
        return jobType;
    }

    public String getJobUserName() {
        return jobUserName;
    }

    public String getLiftingWeightMass() {
        return liftingWeightMass;
    }

    public String getMediumName() {
        return mediumName;
    }

    public String getMp4Url() {
        return mp4Url;
    }

    public String getNum() {
        return num;
    }

    public String getNumbers() {
        return numbers;
    }

    /**
     * Returns 0 until set. Neither constructor assigns this field.
     */
    public int getOperationType() {
        return operationType;
    }

    public String getOriginalMediaName() {
        return originalMediaName;
    }

    public String getOtherDesc() {
        return otherDesc;
    }

    public String getOtherZy() {
        return otherZy;
    }

    public String getOtherZyApplyName() {
        return otherZyApplyName;
    }

    public int getOutDuration() {
        return outDuration;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPicNum() {
        return picNum;
    }

    public String getPicture() {
        return picture;
    }

    /**
     * Returns the value the full constructor or setPlace wrote last. On a no-argument bean it
     * returns null.
     */
    public String getPlace() {
        return place;
    }

    public String getPoints() {
        return points;
    }

    public String getPowerName() {
        return powerName;
    }

    public String getPowerPersonNum() {
        return powerPersonNum;
    }

    public String getPowerPoint() {
        return powerPoint;
    }

    public String getPressure() {
        return pressure;
    }

    public int getProcess() {
        return process;
    }

    public String getProjectCounterpart() {
        return projectCounterpart;
    }

    public String getReason() {
        return reason;
    }

    public int getResetId() {
        return resetId;
    }

    public String getRiskAssessment() {
        return riskAssessment;
    }

    public String getSecuMeasStr() {
        return secuMeasStr;
    }

    public String getSiSuoPerson() {
        return siSuoPerson;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getSiteMonitoring() {
        return siteMonitoring;
    }

    public String getSpec() {
        return spec;
    }

    public Integer getStartApproveUserId() {
        return startApproveUserId;
    }

    public String getStartApproveUserName() {
        return startApproveUserName;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStartTimeFact() {
        return startTimeFact;
    }

    /**
     * Returns 0 until setStatus or a direct write. The full constructor does not take a status.
     */
    public int getStatus() {
        return status;
    }

    public String getStuSign() {
        return stuSign;
    }

    public String getTemperature() {
        return temperature;
    }

    public String getTerrDept() {
        return terrDept;
    }

    public int getTimeState() {
        return timeState;
    }

    public String getTool() {
        return tool;
    }

    public String getTrainPhoto() {
        return trainPhoto;
    }

    public String getTrainSign() {
        return trainSign;
    }

    public int getTypes() {
        return types;
    }

    public List<WorkAnalysisBean> getTzyAnalysis() {
        return tzyAnalysis;
    }

    /**
     * Returns the single stored object, or null until setTzyBreakRcd runs.
     */
    public ProcessModifyRequest getTzyBreakRcd() {
        return tzyBreakRcd;
    }

    public String getUsePowerName() {
        return usePowerName;
    }

    public int getValidTime() {
        return validTime;
    }

    public String getVideoDeviceNo() {
        return videoDeviceNo;
    }

    public String getVname() {
        return vname;
    }

    public String getVoltage() {
        return voltage;
    }

    public String getWay() {
        return way;
    }

    public String getZyAreaWayContent() {
        return zyAreaWayContent;
    }

    public String getZyDept() {
        return zyDept;
    }

    public String getZyDeptRela() {
        return zyDeptRela;
    }

    public String getZyDeptUserMessage() {
        return zyDeptUserMessage;
    }

    public String getZyDeptUserName() {
        return zyDeptUserName;
    }

    public String getZyDeptUserSign() {
        return zyDeptUserSign;
    }

    public int getZyFlag() {
        return zyFlag;
    }

    public String getZyName() {
        return zyName;
    }

    public String getZyType() {
        return zyType;
    }

    public void setAffiliatedUnit(String affiliatedUnit) {
        this.affiliatedUnit = affiliatedUnit;
    }

    public void setAllowPower(String allowPower) {
        this.allowPower = allowPower;
    }

    /**
     * Stores the given reference as is. Passing null clears the list, and later changes to the
     * caller's list are visible through the getter.
     */
    public void setAlreadyTZyApproveList(List<ApproveBean> alreadyTZyApproveList) {
        this.alreadyTZyApproveList = alreadyTZyApproveList;
    }

    public void setAnalysisPersion(int analysisPersion) {
        this.analysisPersion = analysisPersion;
    }

    public void setAnalysisPersionName(String analysisPersionName) {
        this.analysisPersionName = analysisPersionName;
    }

    public void setAnalysisPersionStr(String analysisPersionStr) {
        this.analysisPersionStr = analysisPersionStr;
    }

    public void setApplyDept(String applyDept) {
        this.applyDept = applyDept;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public void setApplyUserId(int applyUserId) {
        this.applyUserId = applyUserId;
    }

    public void setApplyUserName(String applyUserName) {
        this.applyUserName = applyUserName;
    }

    public void setApplySign(String applySign) {
        this.applySign = applySign;
    }

    public void setApproveNames(String approveNames) {
        this.approveNames = approveNames;
    }

    public void setBlindPlateMate(String blindPlateMate) {
        this.blindPlateMate = blindPlateMate;
    }

    public void setBzPerson(String bzPerson) {
        this.bzPerson = bzPerson;
    }

    public void setCheckTicketPersion(int checkTicketPersion) {
        this.checkTicketPersion = checkTicketPersion;
    }

    public void setCheckTicketPersionName(String checkTicketPersionName) {
        this.checkTicketPersionName = checkTicketPersionName;
    }

    public void setCheckUserId(int checkUserId) {
        this.checkUserId = checkUserId;
    }

    public void setCheckUserName(String checkUserName) {
        this.checkUserName = checkUserName;
    }

    public void setCheckUserStr(String checkUserStr) {
        this.checkUserStr = checkUserStr;
    }

    /**
     * Accepts null, which puts the field back into its unset state for getCommandUserId.
     */
    public void setCommandUserId(Integer commandUserId) {
        this.commandUserId = commandUserId;
    }

    public void setCommandUserName(String commandUserName) {
        this.commandUserName = commandUserName;
    }

    public void setEnterpriseId(int enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public void setConfideUserName(String confideUserName) {
        this.confideUserName = confideUserName;
    }

    public void setConfideUserId(Integer confideUserId) {
        this.confideUserId = confideUserId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCopyInformation(String copyInformation) {
        this.copyInformation = copyInformation;
    }

    /**
     * Stores the reference without copying. The bean and the caller then share one list.
     */
    public void setCurrentCheckList(List<JobTicketXcjBean> currentCheckList) {
        this.currentCheckList = currentCheckList;
    }

    public void setCurrentGuardianList(List<JobTicketXcjBean> currentGuardianList) {
        this.currentGuardianList = currentGuardianList;
    }

    public void setCurrentTzyApprove(List<ApproveBean.DataBean> currentTzyApprove) {
        this.currentTzyApprove = currentTzyApprove;
    }

    public void setDangerIdent(String dangerIdent) {
        this.dangerIdent = dangerIdent;
    }

    public void setDangerIdentPic(String dangerIdentPic) {
        this.dangerIdentPic = dangerIdentPic;
    }

    public void setDevIdCard(String devIdCard) {
        this.devIdCard = devIdCard;
    }

    public void setDevicePipeName(String devicePipeName) {
        this.devicePipeName = devicePipeName;
    }

    public void setDevicePower(String devicePower) {
        this.devicePower = devicePower;
    }

    public void setEduApproveUserId(Integer eduApproveUserId) {
        this.eduApproveUserId = eduApproveUserId;
    }

    public void setEduApproveUserName(String eduApproveUserName) {
        this.eduApproveUserName = eduApproveUserName;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setEndTimeFact(String endTimeFact) {
        this.endTimeFact = endTimeFact;
    }

    public void setEstimateEndTime(String estimateEndTime) {
        this.estimateEndTime = estimateEndTime;
    }

    public void setFenceId(int fenceId) {
        this.fenceId = fenceId;
    }

    public void setFenceName(String fenceName) {
        this.fenceName = fenceName;
    }

    public void setFinishUserId(Integer finishUserId) {
        this.finishUserId = finishUserId;
    }

    public void setFinishUserName(String finishUserName) {
        this.finishUserName = finishUserName;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setGuardian(String guardian) {
        this.guardian = guardian;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    /**
     * Accepts null as well as any Integer. Nothing here checks for uniqueness or sign.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsAddGuardian(int isAddGuardian) {
        this.isAddGuardian = isAddGuardian;
    }

    public void setIsCancel(int isCancel) {
        this.isCancel = isCancel;
    }

    public void setIsCurrentCheck(int isCurrentCheck) {
        this.isCurrentCheck = isCurrentCheck;
    }

    public void setIsGuardian(int isGuardian) {
        this.isGuardian = isGuardian;
    }

    public void setIsResetButton(int isResetButton) {
        this.isResetButton = isResetButton;
    }

    public void setIsUpApproveButton(int isUpApproveButton) {
        this.isUpApproveButton = isUpApproveButton;
    }

    public void setIsUpdateApplyButton(int isUpdateApplyButton) {
        this.isUpdateApplyButton = isUpdateApplyButton;
    }

    public void setIsUpdateApproveUser(int isUpdateApproveUser) {
        this.isUpdateApproveUser = isUpdateApproveUser;
    }

    public void setJobAnalyze(String jobAnalyze) {
        this.jobAnalyze = jobAnalyze;
    }

    public void setJobAnalyzeStandard(String jobAnalyzeStandard) {
        this.jobAnalyzeStandard = jobAnalyzeStandard;
    }

    public void setJobType(String jobType) {
        this.jobType = jobType;
    }

    public void setJobUserName(String jobUserName) {
        this.jobUserName = jobUserName;
    }

    public void setLiftingWeightMass(String liftingWeightMass) {
        this.liftingWeightMass = liftingWeightMass;
    }

    public void setMediumName(String mediumName) {
        this.mediumName = mediumName;
    }

    public void setMp4Url(String mp4Url) {
        this.mp4Url = mp4Url;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setNumbers(String numbers) {
        this.numbers = numbers;
    }

    public void setOperationType(int operationType) {
        this.operationType = operationType;
    }

    public void setOriginalMediaName(String originalMediaName) {
        this.originalMediaName = originalMediaName;
    }

    public void setOtherDesc(String otherDesc) {
        this.otherDesc = otherDesc;
    }

    public void setOtherZy(String otherZy) {
        this.otherZy = otherZy;
    }

    public void setOtherZyApplyName(String otherZyApplyName) {
        this.otherZyApplyName = otherZyApplyName;
    }

    public void setOutDuration(int outDuration) {
        this.outDuration = outDuration;
    }

    public void setPdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPicNum(String picNum) {
        this.picNum = picNum;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public void setPowerName(String powerName) {
        this.powerName = powerName;
    }

    public void setPowerPersonNum(String powerPersonNum) {
        this.powerPersonNum = powerPersonNum;
    }

    public void setPowerPoint(String powerPoint) {
        this.powerPoint = powerPoint;
    }

    public void setPressure(String pressure) {
        this.pressure = pressure;
    }

    /**
     * Stores any int, with no range check, and overwrites the value set by the full constructor.
     */
    public void setProcess(int process) {
        this.process = process;
    }

    public void setProjectCounterpart(String projectCounterpart) {
        this.projectCounterpart = projectCounterpart;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setResetId(int resetId) {
        this.resetId = resetId;
    }

    public void setRiskAssessment(String riskAssessment) {
        this.riskAssessment = riskAssessment;
    }

    public void setSecuMeasStr(String secuMeasStr) {
        this.secuMeasStr = secuMeasStr;
    }

    public void setSiSuoPerson(String siSuoPerson) {
        this.siSuoPerson = siSuoPerson;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setSiteMonitoring(String siteMonitoring) {
        this.siteMonitoring = siteMonitoring;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public void setStartApproveUserId(Integer startApproveUserId) {
        this.startApproveUserId = startApproveUserId;
    }

    public void setStartApproveUserName(String startApproveUserName) {
        this.startApproveUserName = startApproveUserName;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStartTimeFact(String startTimeFact) {
        this.startTimeFact = startTimeFact;
    }

    /**
     * Plain assignment. Writing the public status field directly has the same effect.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public void setStuSign(String stuSign) {
        this.stuSign = stuSign;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public void setTerrDept(String terrDept) {
        this.terrDept = terrDept;
    }

    public void setTimeState(int timeState) {
        this.timeState = timeState;
    }

    public void setTool(String tool) {
        this.tool = tool;
    }

    public void setTrainPhoto(String trainPhoto) {
        this.trainPhoto = trainPhoto;
    }

    public void setTrainSign(String trainSign) {
        this.trainSign = trainSign;
    }

    /**
     * Overwrites the constructor value with any int, without validation.
     */
    public void setTypes(int types) {
        this.types = types;
    }

    /**
     * Stores the list of nested WorkAnalysisBean records by reference. null is accepted and makes
     * getTzyAnalysis return null.
     */
    public void setTzyAnalysis(List<WorkAnalysisBean> tzyAnalysis) {
        this.tzyAnalysis = tzyAnalysis;
    }

    /**
     * Stores the list of nested AqCsBean records by reference. The bean does not copy or check its
     * elements.
     */
    public void setTzyApplySecuMeas(List<AqCsBean> tzyApplySecuMeas) {
        this.tzyApplySecuMeas = tzyApplySecuMeas;
    }

    public void setTzyBreakRcd(ProcessModifyRequest tzyBreakRcd) {
        this.tzyBreakRcd = tzyBreakRcd;
    }

    public void setUsePowerName(String usePowerName) {
        this.usePowerName = usePowerName;
    }

    public void setValidTime(int validTime) {
        this.validTime = validTime;
    }

    public void setVideoDeviceNo(String videoDeviceNo) {
        this.videoDeviceNo = videoDeviceNo;
    }

    public void setVname(String vname) {
        this.vname = vname;
    }

    public void setVoltage(String voltage) {
        this.voltage = voltage;
    }

    public void setWay(String way) {
        this.way = way;
    }

    public void setZyAreaWayContent(String zyAreaWayContent) {
        this.zyAreaWayContent = zyAreaWayContent;
    }

    public void setZyDept(String zyDept) {
        this.zyDept = zyDept;
    }

    public void setZyDeptRela(String zyDeptRela) {
        this.zyDeptRela = zyDeptRela;
    }

    public void setZyDeptUserMessage(String zyDeptUserMessage) {
        this.zyDeptUserMessage = zyDeptUserMessage;
    }

    public void setZyDeptUserName(String zyDeptUserName) {
        this.zyDeptUserName = zyDeptUserName;
    }

    public void setZyDeptUserSign(String zyDeptUserSign) {
        this.zyDeptUserSign = zyDeptUserSign;
    }

    public void setZyFlag(int zyFlag) {
        this.zyFlag = zyFlag;
    }

    public void setZyName(String zyName) {
        this.zyName = zyName;
    }

    public void setZyType(String zyType) {
        this.zyType = zyType;
    }

    /**
     * Uses a lowercase t after get and set. The JavaBeans property name derived from these
     * accessors is therefore tZyOpers, the same as the field name. The same holds for the other
     * t-prefixed pairs below.
     */
    public List<SpecialOperatingVosRecord.ListBean> gettZyOpers() {
        return tZyOpers;
    }

    /**
     * Replaces the list stored by the full constructor. The old list object is left untouched.
     */
    public void settZyOpers(List<SpecialOperatingVosRecord.ListBean> tZyOpers) {
        this.tZyOpers = tZyOpers;
    }

    public List<SearchUserBarbarismRecord.ListBean> gettZyApprove() {
        return tZyApprove;
    }

    public void settZyApprove(List<SearchUserBarbarismRecord.ListBean> tZyApprove) {
        this.tZyApprove = tZyApprove;
    }

    /**
     * Returns the single UpLoadParamBean. It is null unless settZyInspectTask or a direct write
     * assigned it.
     */
    public UpLoadParamBean gettZyInspectTask() {
        return tZyInspectTask;
    }

    public void settZyInspectTask(UpLoadParamBean tZyInspectTask) {
        this.tZyInspectTask = tZyInspectTask;
    }

    /**
     * Returns the list form, which is independent of gettZyInspectTask above.
     */
    public List<JobTicketDetailBean> gettZyInspectTasks() {
        return tZyInspectTasks;
    }

    public void settZyInspectTasks(List<JobTicketDetailBean> tZyInspectTasks) {
        this.tZyInspectTasks = tZyInspectTasks;
    }


    /**
     * A static nested class, so instances are created without an enclosing FireParamBean. It is
     * the element type of the tzyAnalysis list, and all of its fields are private behind get/set
     * pairs.
     */
    public static class WorkAnalysisBean {

        private String anaTime;
        /**
         * applyId and id are Integers, so they read null until set, unlike state and taskPerson,
         * which read 0.
         */
        private Integer applyId;
        private String content;
        private String contentStr;
        /**
         * stime, etime, anaTime and createTime are independent Strings. Nothing here parses them
         * or checks their order.
         */
        private String stime;
        private String etime;
        private String createTime;
        /**
         * Despite its name, contentArray is a String, not an array. content, contentStr and
         * contentArray are three separate values with no code keeping them in step. hyl and
         * hylArray, krqt and krqtArray, and ydjz and ydjzArray follow the same pattern.
         */
        private String contentArray;
        private String hyl;
        private String hylArray;
        private Integer id;
        private String krqt;
        private String krqtArray;
        private String person;
        private String photo;
        private String position;
        private String sign;
        /**
         * An int that defaults to 0. setState stores any value without checking it.
         */
        private int state;
        /**
         * An int, while person is a String. The two are set separately and never derived from each
         * other.
         */
        private int taskPerson;
        /**
         * Separate from the outer bean's jobAnalyzeStandard field. Setting one never updates the
         * other.
         */
        private String jobAnalyzeStandard;
        private String ydjz;
        private String ydjzArray;

        /**
         * Like every accessor in this nested class, it passes the field through unchanged.
         */
        public int getTaskPerson() {
            return taskPerson;
        }

        public void setTaskPerson(int taskPerson) {
            this.taskPerson = taskPerson;
        }

        public String getEtime() {
            return etime;
        }

        public void setEtime(String etime) {
            this.etime = etime;
        }

        public String getStime() {
            return stime;
        }

        public void setStime(String stime) {
            this.stime = stime;
        }

        public String getContentStr() {
            return contentStr;
        }

        public void setContentStr(String contentStr) {
            this.contentStr = contentStr;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getJobAnalyzeStandard() {
            return jobAnalyzeStandard;
        }

        public void setJobAnalyzeStandard(String jobAnalyzeStandard) {
            this.jobAnalyzeStandard = jobAnalyzeStandard;
        }

        public Integer getApplyId() {
            return applyId;
        }

        public void setApplyId(Integer applyId) {
            this.applyId = applyId;
        }

        public String getYdjz() {
            return ydjz;
        }

        public void setYdjz(String ydjz) {
            this.ydjz = ydjz;
        }

        public String getYdjzArray() {
            return ydjzArray;
        }

        public void setYdjzArray(String ydjzArray) {
            this.ydjzArray = ydjzArray;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getContentArray() {
            return contentArray;
        }

        public void setContentArray(String contentArray) {
            this.contentArray = contentArray;
        }

        public String getHyl() {
            return hyl;
        }

        public void setHyl(String hyl) {
            this.hyl = hyl;
        }

        public String getHylArray() {
            return hylArray;
        }

        public void setHylArray(String hylArray) {
            this.hylArray = hylArray;
        }

        public String getKrqt() {
            return krqt;
        }

        public void setKrqt(String krqt) {
            this.krqt = krqt;
        }

        public String getKrqtArray() {
            return krqtArray;
        }

        public void setKrqtArray(String krqtArray) {
            this.krqtArray = krqtArray;
        }

        public String getAnaTime() {
            return anaTime;
        }

        public void setAnaTime(String anaTime) {
            this.anaTime = anaTime;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getPerson() {
            return person;
        }

        public void setPerson(String person) {
            this.person = person;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }

    /**
     * A static nested class and the element type of the tzyApplySecuMeas list. It holds one
     * entry's text variants, id, flags, sign and preparer as private fields with plain accessors.
     */
    public static class AqCsBean {

        /**
         * content, orginContent and htmlContent are three independent Strings. No code here
         * converts one into another or keeps them consistent.
         */
        private String content;
        private String orginContent;
        private String htmlContent;
        /**
         * A primitive int, unlike the Integer ids in WorkAnalysisBean and the outer bean, so an
         * unset id reads 0.
         */
        private int id;
        /**
         * isConform and needInput are ints that default to 0. Their setters store any value
         * without checking it.
         */
        private int isConform;
        private int needInput;
        private String sign;
        private String preparePerson;

        public String getPreparePerson() {
            return preparePerson;
        }

        public void setPreparePerson(String preparePerson) {
            this.preparePerson = preparePerson;
        }

        public int getNeedInput() {
            return needInput;
        }

        public void setNeedInput(int needInput) {
            this.needInput = needInput;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public int getIsConform() {
            return isConform;
        }

        /**
         * Plain assignment of any int. No check ties it to content or sign.
         */
        public void setIsConform(int isConform) {
            this.isConform = isConform;
        }

        public String getOrginContent() {
            return orginContent;
        }

        public void setOrginContent(String orginContent) {
            this.orginContent = orginContent;
        }

        public String getHtmlContent() {
            return htmlContent;
        }

        /**
         * Stores the text exactly as given. This class does no escaping or processing of it.
         */
        public void setHtmlContent(String htmlContent) {
            this.htmlContent = htmlContent;
        }
    }
}
