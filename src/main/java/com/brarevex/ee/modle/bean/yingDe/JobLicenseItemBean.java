/*
 * Mutable record of one item: ids and names, time values kept as strings, state text, int flags,
 * one current JobLicenseTransBean, three lists of ZuoYeApproveListBean and one list of
 * JobLicenseTransBean. Every field is public, and every field except approveId also has a getter
 * and setter that read or write the same field with no check or conversion, so field access and
 * accessors stay interchangeable. Int fields start at 0 and object fields at null until something
 * sets them, so readers must handle null strings and lists. Nothing here parses, compares or
 * orders the time strings.
 */
package com.brarevex.ee.modle.bean.yingDe;

import java.util.List;

public class JobLicenseItemBean {

    /**
     * Id-like values are plain ints, so an unset value reads as 0 and cannot be told apart from a
     * stored 0.
     */
    public int id;
    public int monitorUser;
    public String monitorUserName;
    public String specZy;
    public String applyArea;
    public String applyDept;
    /**
     * Start and end times are raw strings; no format is enforced, and nothing checks that a start
     * comes before its end.
     */
    public String applyEndTime;
    public String applyStartTime;
    public int applyUser;
    public String applyUserName;
    public int approveUser;
    public String approveUserName;
    public String createTime;
    public String deviceName;
    public String endTime;
    public int enterId;
    public String hazard;
    /**
     * Flag fields such as isJiaocha, isJsr and isSpecZy are ints rather than booleans, and any int
     * is accepted, so compare them against the expected values instead of assuming only 0 or 1.
     */
    public int isJiaocha;
    public int relatedUser;
    public String relatedUserName;
    public String startTime;
    public String state;
    public int workCharge;
    public String workChargeName;
    public String zyContent;
    public String zyNum;
    /**
     * The single current transfer is held apart from zuoYeAllTransferList; nothing in this bean
     * links the two, so callers keep them consistent.
     */
    public JobLicenseTransBean zuoYeTransfer;
    /**
     * The three approve lists share one element type but are independent references; the bean
     * never derives one from another, for example it does not build the full list from the already
     * and current lists.
     */
    public List<ZuoYeApproveListBean> alreadyZuoYeApproveList;
    public List<ZuoYeApproveListBean> currentZuoYeApproveList;
    public List<ZuoYeApproveListBean> zuoYeAllApproveList;
    public List<JobLicenseTransBean> zuoYeAllTransferList;
    public String transferState;
    public String applyUserInfo;
    public String stakeholder;   //项 目 利 益 相 关 方
    /**
     * approveId is read and written only through this public field.
     */
    public int approveId;
    public String nodeName;
    public String jsrNo;      //技 术 人 员 标 识 号
    public int isJsr;
    /**
     * The five crossZy strings are stored as given; nothing here splits them into parts or checks
     * their contents.
     */
    public String crossZyAqcs;
    public String crossZyFxbsGlqjc;
    public String crossZyFxbsRyjc;
    public String crossZyFxbsSxjc;
    public String crossZyGlcs;
    public int isSpecZy;
    public String ppeo;
    public String ppe02;
    public String ppe01;

    /**
     * This O-suffixed group matches the five crossZy names one for one but is stored separately,
     * so setting one group leaves the other unchanged.
     */
    public String crossZyAqcsO;
    public String crossZyFxbsGlqjcO;
    public String crossZyFxbsRyjcO;
    public String crossZyFxbsSxjcO;
    public String crossZyGlcsO;

    /**
     * Returns the stored string as is; it is null if it was never set.
     */
    public String getJsrNo() {
        return jsrNo;
    }

    public int getIsJsr() {
        return isJsr;
    }

    /**
     * The O-suffixed getters return their own fields, not the matching unsuffixed values.
     */
    public String getCrossZyAqcsO() {
        return crossZyAqcsO;
    }

    public String getCrossZyFxbsGlqjcO() {
        return crossZyFxbsGlqjcO;
    }

    public String getCrossZyFxbsRyjcO() {
        return crossZyFxbsRyjcO;
    }

    public String getCrossZyFxbsSxjcO() {
        return crossZyFxbsSxjcO;
    }

    public String getCrossZyGlcsO() {
        return crossZyGlcsO;
    }

    /**
     * Each ppe getter returns its own independent string, with no combining or default value.
     */
    public String getPpe01() {
        return ppe01;
    }

    public String getPpe02() {
        return ppe02;
    }

    public String getPpeo() {
        return ppeo;
    }

    /**
     * Returns the raw int flag with no conversion to boolean.
     */
    public int getIsSpecZy() {
        return isSpecZy;

    }

    public String getNodeName() {
        return nodeName;
    }

    public String getStakeholder() {
        return stakeholder;
    }

    public String getTransferState() {
        return transferState;
    }

    public String getApplyUserInfo() {
        return applyUserInfo;
    }

    /**
     * The getters from here on return the field directly and never substitute a default, so null
     * strings and 0 ids reach the caller unchanged.
     */
    public int getId() {
        return id;
    }

    public int getMonitorUser() {
        return monitorUser;
    }

    public String getMonitorUserName() {
        return monitorUserName;
    }

    public String getSpecZy() {
        return specZy;
    }

    public String getApplyArea() {
        return applyArea;
    }

    public String getApplyDept() {
        return applyDept;
    }

    public String getApplyEndTime() {
        return applyEndTime;
    }

    public String getApplyStartTime() {
        return applyStartTime;
    }

    public int getApplyUser() {
        return applyUser;
    }

    public String getApplyUserName() {
        return applyUserName;
    }

    public int getApproveUser() {
        return approveUser;
    }

    public String getApproveUserName() {
        return approveUserName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getEnterId() {
        return enterId;
    }

    public String getHazard() {
        return hazard;
    }

    public int getIsJiaocha() {
        return isJiaocha;
    }

    public int getRelatedUser() {
        return relatedUser;
    }

    public String getRelatedUserName() {
        return relatedUserName;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getState() {
        return state;
    }

    public int getWorkCharge() {
        return workCharge;
    }

    public String getWorkChargeName() {
        return workChargeName;
    }

    public String getZyContent() {
        return zyContent;
    }

    public String getZyNum() {
        return zyNum;
    }

    /**
     * Returns the held transfer object itself, so changes made through it show up in this bean.
     */
    public JobLicenseTransBean getZuoYeTransfer() {
        return zuoYeTransfer;
    }

    /**
     * List getters return the stored reference, not a copy, so changes to the returned list change
     * this bean; the result is null until a list is set.
     */
    public List<ZuoYeApproveListBean> getAlreadyZuoYeApproveList() {
        return alreadyZuoYeApproveList;
    }

    public List<ZuoYeApproveListBean> getCurrentZuoYeApproveList() {
        return currentZuoYeApproveList;
    }

    public List<ZuoYeApproveListBean> getZuoYeAllApproveList() {
        return zuoYeAllApproveList;
    }

    public List<JobLicenseTransBean> getZuoYeAllTransferList() {
        return zuoYeAllTransferList;
    }


    public String getCrossZyAqcs() {
        return crossZyAqcs;
    }

    public String getCrossZyFxbsGlqjc() {
        return crossZyFxbsGlqjc;
    }

    public String getCrossZyFxbsRyjc() {
        return crossZyFxbsRyjc;
    }

    public String getCrossZyFxbsSxjc() {
        return crossZyFxbsSxjc;
    }

    public String getCrossZyGlcs() {
        return crossZyGlcs;
    }

    /**
     * The setters from here on assign the argument as is, with no null or range check, so any
     * value is accepted.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setMonitorUser(int monitorUser) {
        this.monitorUser = monitorUser;
    }

    public void setMonitorUserName(String monitorUserName) {
        this.monitorUserName = monitorUserName;
    }

    public void setSpecZy(String specZy) {
        this.specZy = specZy;
    }

    public void setApplyArea(String applyArea) {
        this.applyArea = applyArea;
    }

    public void setApplyDept(String applyDept) {
        this.applyDept = applyDept;
    }

    public void setApplyEndTime(String applyEndTime) {
        this.applyEndTime = applyEndTime;
    }

    public void setApplyStartTime(String applyStartTime) {
        this.applyStartTime = applyStartTime;
    }

    public void setApplyUser(int applyUser) {
        this.applyUser = applyUser;
    }

    public void setApplyUserName(String applyUserName) {
        this.applyUserName = applyUserName;
    }

    public void setApproveUser(int approveUser) {
        this.approveUser = approveUser;
    }

    public void setApproveUserName(String approveUserName) {
        this.approveUserName = approveUserName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setEnterId(int enterId) {
        this.enterId = enterId;
    }

    public void setHazard(String hazard) {
        this.hazard = hazard;
    }

    public void setIsJiaocha(int isJiaocha) {
        this.isJiaocha = isJiaocha;
    }

    public void setRelatedUser(int relatedUser) {
        this.relatedUser = relatedUser;
    }

    public void setRelatedUserName(String relatedUserName) {
        this.relatedUserName = relatedUserName;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setWorkCharge(int workCharge) {
        this.workCharge = workCharge;
    }

    public void setWorkChargeName(String workChargeName) {
        this.workChargeName = workChargeName;
    }

    public void setZyContent(String zyContent) {
        this.zyContent = zyContent;
    }

    public void setZyNum(String zyNum) {
        this.zyNum = zyNum;
    }

    /**
     * Stores the reference it is given, so later changes to that transfer object are seen through
     * this bean.
     */
    public void setZuoYeTransfer(JobLicenseTransBean zuoYeTransfer) {
        this.zuoYeTransfer = zuoYeTransfer;
    }

    /**
     * List setters keep the caller's list object rather than a copy, so this bean and the caller
     * share it afterward.
     */
    public void setAlreadyZuoYeApproveList(List<ZuoYeApproveListBean> alreadyZuoYeApproveList) {
        this.alreadyZuoYeApproveList = alreadyZuoYeApproveList;
    }

    public void setCurrentZuoYeApproveList(List<ZuoYeApproveListBean> currentZuoYeApproveList) {
        this.currentZuoYeApproveList = currentZuoYeApproveList;
    }

    public void setZuoYeAllApproveList(List<ZuoYeApproveListBean> zuoYeAllApproveList) {
        this.zuoYeAllApproveList = zuoYeAllApproveList;
    }

    public void setZuoYeAllTransferList(List<JobLicenseTransBean> zuoYeAllTransferList) {
        this.zuoYeAllTransferList = zuoYeAllTransferList;
    }

    public void setTransferState(String transferState) {
        this.transferState = transferState;
    }

    public void setApplyUserInfo(String applyUserInfo) {
        this.applyUserInfo = applyUserInfo;
    }

    public void setStakeholder(String stakeholder) {
        this.stakeholder = stakeholder;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public void setJsrNo(String jsrNo) {
        this.jsrNo = jsrNo;
    }

    public void setIsJsr(int isJsr) {
        this.isJsr = isJsr;
    }

    /**
     * Setting an unsuffixed crossZy field does not touch its O-suffixed counterpart.
     */
    public void setCrossZyAqcs(String crossZyAqcs) {
        this.crossZyAqcs = crossZyAqcs;
    }

    public void setCrossZyFxbsGlqjc(String crossZyFxbsGlqjc) {
        this.crossZyFxbsGlqjc = crossZyFxbsGlqjc;
    }

    public void setCrossZyFxbsRyjc(String crossZyFxbsRyjc) {
        this.crossZyFxbsRyjc = crossZyFxbsRyjc;
    }

    public void setCrossZyFxbsSxjc(String crossZyFxbsSxjc) {
        this.crossZyFxbsSxjc = crossZyFxbsSxjc;
    }

    public void setCrossZyGlcs(String crossZyGlcs) {
        this.crossZyGlcs = crossZyGlcs;
    }

    /**
     * Accepts any int, not only 0 or 1.
     */
    public void setIsSpecZy(int isSpecZy) {
        this.isSpecZy = isSpecZy;
    }

    public void setPpeo(String ppeo) {
        this.ppeo = ppeo;
    }

    public void setPpe02(String ppe02) {
        this.ppe02 = ppe02;
    }

    public void setPpe01(String ppe01) {
        this.ppe01 = ppe01;
    }

    /**
     * Setting an O-suffixed field does not touch its unsuffixed counterpart.
     */
    public void setCrossZyAqcsO(String crossZyAqcsO) {
        this.crossZyAqcsO = crossZyAqcsO;
    }

    public void setCrossZyFxbsGlqjcO(String crossZyFxbsGlqjcO) {
        this.crossZyFxbsGlqjcO = crossZyFxbsGlqjcO;
    }

    public void setCrossZyFxbsRyjcO(String crossZyFxbsRyjcO) {
        this.crossZyFxbsRyjcO = crossZyFxbsRyjcO;
    }

    public void setCrossZyFxbsSxjcO(String crossZyFxbsSxjcO) {
        this.crossZyFxbsSxjcO = crossZyFxbsSxjcO;
    }

    public void setCrossZyGlcsO(String crossZyGlcsO) {
        this.crossZyGlcsO = crossZyGlcsO;
    }
}
