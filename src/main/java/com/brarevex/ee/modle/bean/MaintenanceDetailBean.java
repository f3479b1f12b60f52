/*
 * Holds the data of one maintenance order as a mutable JavaBean: private fields, each read and
 * written through a matching getter and setter that pass the value straight through with no checks
 * or conversion. The class declares no constructor, so Java supplies a public no-argument one, and
 * every int starts at 0 and every String at null until its setter runs. There is no required call
 * order and no state shared beyond the instance's own fields: a caller fills the bean through the
 * setters and reads it back through the getters. Many yes/no values, such as the button and status
 * flags, are stored as int rather than boolean, and this class fixes no allowed values for them.
 */
package com.brarevex.ee.modle.bean;

/**
 * The class does not override equals, hashCode or toString, so two beans holding the same field
 * values still compare unequal and print as class name plus hash code.
 */
public class MaintenanceDetailBean {
    private String acceptTime;// 时间
    private String analysis;// 原因分析
    private String cate;// 设备类型
    private String changeType;// 是否需要改型
    private String descs;// 自编号描述
    /**
     * Because the id fields are primitive int, an id that was never set reads as 0 and cannot be
     * told apart from a real id of 0.
     */
    private int deviceId;// 设备id
    private String deviceName;// 设备名称
    /**
     * Stored as a whole number with no unit or range enforced here, so a negative or zero duration
     * is kept as given.
     */
    private int duration;// 预计维修时长
    private int enterId;
    private int evaluate;// 评价
    private String finishDate;// 完成日期
    private String finishEndTime;
    private String finishStartTime;
    private int id;// id
    /**
     * These flags are plain ints, so the bean keeps any number it is given; only the code that
     * reads them decides what 0, 1 or other values mean.
     */
    private int  isAcceptBtn;
    private int  isCancelBtn;
    private int  isDealBtn;// 是否可以点击处理
    private int  isDevice;
    private int  isEngineerUserConfirmBtn;//服务人员施工确认
    private int  isReportUserConfirmBtn;//服务人员施工客户确认
    private int  isSendBtn;
    private int  isSign;// 是否签字/签到
    private int  isUrgent;// 是否紧急
    private int  urgentConfirmBtn;//紧急状态工程师是否可以点击加急
    private String mocNo;// 维修单编号
    /**
     * This field is public and has no getter or setter, so callers read and assign it directly,
     * and JavaBeans introspection sees no operators property for it.
     */
    public String operators;// 服务人员
    /**
     * Only one String is kept; this class does no splitting or joining, so several paths stay
     * together in whatever joined form the caller supplied.
     */
    private String pic;// 文件路径，多个文件传递
    private String programme;// 方案
    private String replaceComp;// 需要更换的部件

    private int reportUser;// 报告人id
    private int repUser;
    private int engineerUserConfirm;//工程师确认id
    private String repUserName;
    private String reportUserName;// 报告人名称
    private String engineerUserConfirmName;//工程师确认名称
    /**
     * Dates and times are kept as plain Strings with no parsing, so their format is whatever the
     * setter received, and comparing two of them compares text, not time.
     */
    private String reportTime;//上报日期
    private String reportUserConfirmTime;//服务人员施工上报时间
    private String engineerUserConfirmTime;//工程师确认时间
    private String reportUserConfirm;//服务人员施工上报内容
    private String reportUserConfirmSign;//服务人员施工上报签字
    private String engineerUserConfirmSign;//工程师确认签字

    private String repUserOther;//非企业服务人员
    /**
     * No comment or fixed set of values exists for state here; any int is stored.
     */
    private int state;
    /**
     * Getters return the stored value or reference as is; a String field that was never set
     * returns null.
     */
    public String getAcceptTime() {
        return acceptTime;
    }

    public String getAnalysis() {
        return analysis;
    }

    public String getCate() {
        return cate;
    }

    public String getChangeType() {
        return changeType;
    }

    public String getDescs() {
        return descs;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public int getDuration() {
        return duration;
    }

    public int getEnterId() {
        return enterId;
    }

    public int getEvaluate() {
        return evaluate;
    }

    public String getFinishDate() {
        return finishDate;
    }

    public String getFinishEndTime() {
        return finishEndTime;
    }

    public String getFinishStartTime() {
        return finishStartTime;
    }

    public int getId() {
        return id;
    }

    /**
     * Getter names keep the "Is" prefix of the field (getIsAcceptBtn rather than isAcceptBtn), so
     * the JavaBeans property name derived from them is isAcceptBtn; renaming a getter or its
     * setter changes that property name.
     */
    public int getIsAcceptBtn() {
        return isAcceptBtn;
    }

    public int getIsCancelBtn() {
        return isCancelBtn;
    }

    public int getIsDealBtn() {
        return isDealBtn;
    }

    public int getIsDevice() {
        return isDevice;
    }

    public int getIsSendBtn() {
        return isSendBtn;
    }

    public int getIsSign() {
        return isSign;
    }

    public int getIsUrgent() {
        return isUrgent;
    }

    public String getMocNo() {
        return mocNo;
    }

    public String getPic() {
        return pic;
    }

    public String getProgramme() {
        return programme;
    }

    public String getReplaceComp() {
        return replaceComp;
    }

    public int getReportUser() {
        return reportUser;
    }

    public int getRepUser() {
        return repUser;
    }

    public String getRepUserName() {
        return repUserName;
    }

    public String getReportTime() {
        return reportTime;
    }

    public String getEngineerUserConfirmName() {
        return engineerUserConfirmName;
    }

    public String getReportUserConfirmSign() {
        return reportUserConfirmSign;
    }

    /**
     * The confirm-button getters follow the same "getIs" naming, so their property names are
     * isReportUserConfirmBtn and isEngineerUserConfirmBtn.
     */
    public int getIsReportUserConfirmBtn() {
        return isReportUserConfirmBtn;
    }

    public int getIsEngineerUserConfirmBtn() {
        return isEngineerUserConfirmBtn;
    }

    public int getEngineerUserConfirm() {
        return engineerUserConfirm;
    }

    public String getEngineerUserConfirmSign() {
        return engineerUserConfirmSign;
    }

    public String getReportUserConfirmTime() {
        return reportUserConfirmTime;
    }

    public int getUrgentConfirmBtn() {
        return urgentConfirmBtn;
    }

    public String getReportUserConfirm() {
        return reportUserConfirm;
    }

    public String getEngineerUserConfirmTime() {
        return engineerUserConfirmTime;
    }

    public String getRepUserOther() {
        return repUserOther;
    }

    public String getReportUserName() {
        return reportUserName;
    }

    public int getState() {
        return state;
    }

    /**
     * Setters assign with no null check, trimming or validation, and calling one again simply
     * replaces the previous value.
     */
    public void setAcceptTime(String acceptTime) {
        this.acceptTime = acceptTime;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    public void setCate(String cate) {
        this.cate = cate;
    }

    public void setChangeType(String changeType) {
        this.changeType = changeType;
    }

    public void setDescs(String descs) {
        this.descs = descs;
    }

    /**
     * Any int is accepted, including 0 or negative values; setDeviceId(0) leaves the bean looking
     * the same as one whose device id was never set.
     */
    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEnterId(int enterId) {
        this.enterId = enterId;
    }

    public void setEvaluate(int evaluate) {
        this.evaluate = evaluate;
    }

    public void setFinishDate(String finishDate) {
        this.finishDate = finishDate;
    }

    public void setFinishEndTime(String finishEndTime) {
        this.finishEndTime = finishEndTime;
    }

    public void setFinishStartTime(String finishStartTime) {
        this.finishStartTime = finishStartTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * For the int flags any number is stored unchanged, for example setIsAcceptBtn(5) makes
     * getIsAcceptBtn return 5.
     */
    public void setIsAcceptBtn(int isAcceptBtn) {
        this.isAcceptBtn = isAcceptBtn;
    }

    public void setIsCancelBtn(int isCancelBtn) {
        this.isCancelBtn = isCancelBtn;
    }

    public void setIsDealBtn(int isDealBtn) {
        this.isDealBtn = isDealBtn;
    }

    public void setIsDevice(int isDevice) {
        this.isDevice = isDevice;
    }

    public void setIsSendBtn(int isSendBtn) {
        this.isSendBtn = isSendBtn;
    }

    public void setIsSign(int isSign) {
        this.isSign = isSign;
    }

    public void setIsUrgent(int isUrgent) {
        this.isUrgent = isUrgent;
    }

    public void setMocNo(String mocNo) {
        this.mocNo = mocNo;
    }

    /**
     * The string is stored whole; a value that lists several file paths stays a single string.
     */
    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setProgramme(String programme) {
        this.programme = programme;
    }

    public void setReplaceComp(String replaceComp) {
        this.replaceComp = replaceComp;
    }

    public void setReportUser(int reportUser) {
        this.reportUser = reportUser;
    }

    public void setRepUser(int repUser) {
        this.repUser = repUser;
    }

    public void setRepUserName(String repUserName) {
        this.repUserName = repUserName;
    }

    public void setReportTime(String reportTime) {
        this.reportTime = reportTime;
    }

    public void setEngineerUserConfirmName(String engineerUserConfirmName) {
        this.engineerUserConfirmName = engineerUserConfirmName;
    }

    public void setReportUserConfirmSign(String reportUserConfirmSign) {
        this.reportUserConfirmSign = reportUserConfirmSign;
    }

    public void setIsReportUserConfirmBtn(int isReportUserConfirmBtn) {
        this.isReportUserConfirmBtn = isReportUserConfirmBtn;
    }

    public void setIsEngineerUserConfirmBtn(int isEngineerUserConfirmBtn) {
        this.isEngineerUserConfirmBtn = isEngineerUserConfirmBtn;
    }

    public void setEngineerUserConfirm(int engineerUserConfirm) {
        this.engineerUserConfirm = engineerUserConfirm;
    }

    public void setEngineerUserConfirmSign(String engineerUserConfirmSign) {
        this.engineerUserConfirmSign = engineerUserConfirmSign;
    }

    public void setReportUserConfirmTime(String reportUserConfirmTime) {
        this.reportUserConfirmTime = reportUserConfirmTime;
    }

    public void setUrgentConfirmBtn(int urgentConfirmBtn) {
        this.urgentConfirmBtn = urgentConfirmBtn;
    }

    public void setReportUserConfirm(String reportUserConfirm) {
        this.reportUserConfirm = reportUserConfirm;
    }

    public void setEngineerUserConfirmTime(String engineerUserConfirmTime) {
        this.engineerUserConfirmTime = engineerUserConfirmTime;
    }

    public void setRepUserOther(String repUserOther) {
        this.repUserOther = repUserOther;
    }

    public void setReportUserName(String reportUserName) {
        this.reportUserName = reportUserName;
    }

    /**
     * The new state overwrites the old one with no check of which state came before, so any
     * transition is accepted.
     */
    public void setState(int state) {
        this.state = state;
    }
}
