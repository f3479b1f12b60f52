/*
 * Job ticket record. Its private fields describe several roles, each stored as an int id plus a
 * String name (applyUser, guardianUser, safeUser, waterUser, workUser), along with planned and
 * real times, signatures, risk, measures and a public list of SiteExplorationPeopleBean entries.
 * The getters and setters only return or assign the stored field. No method checks, converts or
 * derives a value, so any rule about which fields belong together has to be kept by the caller.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class MineJobTicketBean {

	/**
	 * applyUserId and applyUserName are stored separately, and setting one never updates the
	 * other, so an id and its name must be kept in step by the caller.
	 */
	private int applyUserId;
	private String applyUserName;
	/**
	 * The signature fields, such as applyUserSign, startSafeSign and finishWorkSign, are plain
	 * strings whose content this class does not interpret.
	 */
	private String applyUserSign;
	private String content;
	private String createTime;
	private int enterId;
	private String fileName;
	private String finishAccept;
	private String finishSafeSign;
	private String finishWorkSign;
	private int guardianUserId;
	private String guardianUserName;
	private int id;
	/**
	 * isCanFinish and isCanStart are Strings rather than booleans, so callers compare text. Each
	 * is null when never set or when set to null.
	 */
	private String isCanFinish;
	private String isCanStart;
	private String leaveTime;
	private String location;
	private String method;
	private String num;
	/**
	 * Planned and real start and end times are separate String fields with no ordering check, so
	 * an end earlier than its start is stored as given.
	 */
	private String planEndTime;
	private String planStartTime;
	/**
	 * process and submitType are bare ints that default to 0 when unset, and the class defines no
	 * named constants for them.
	 */
	private int process;
	private String realEndTime;
	private String realStartTime;
	private String risk;
	private int safeUserId;
	private String safeUserName;
	private String securityMeasures;
	private String startAccept;
	private String startSafeSign;
	private String startWorkSign;
	private int submitType;
	private int videoId;
	private int waterUserId;
	private String waterUserName;
	private String workDept;
	private int workUserId;
	private String workUserName;
	private String workers;

	/**
	 * Unlike the private fields, this is a public field with no getter or setter. It is null until
	 * assigned, so check for null before iterating.
	 */
	public List<SiteExplorationPeopleBean> kszyNodeDefList;

	public int getApplyUserId() {
		return applyUserId;
	}

	public String getApplyUserName() {
		return applyUserName;
	}

	public String getApplyUserSign() {
		return applyUserSign;
	}

	public String getContent() {
		return content;
	}

	public String getCreateTime() {
		return createTime;
	}

	public int getEnterId() {
		return enterId;
	}

	public String getFileName() {
		return fileName;
	}

	public String getFinishAccept() {
		return finishAccept;
	}

	public String getFinishSafeSign() {
		return finishSafeSign;
	}

	public String getFinishWorkSign() {
		return finishWorkSign;
	}

	public int getGuardianUserId() {
		return guardianUserId;
	}

	public String getGuardianUserName() {
		return guardianUserName;
	}

	public int getId() {
		return id;
	}

	public String getIsCanFinish() {
		return isCanFinish;
	}

	public String getIsCanStart() {
		return isCanStart;
	}

	public String getLeaveTime() {
		return leaveTime;
	}

	public String getLocation() {
		return location;
	}

	public String getMethod() {
		return method;
	}

	public String getNum() {
		return num;
	}

	public String getPlanEndTime() {
		return planEndTime;
	}

	public String getPlanStartTime() {
		return planStartTime;
	}

	/**
	 * Returns the stored int directly, so reading it before any set yields 0.
	 */
	public int getProcess() {
		return process;
	}

	public String getRealEndTime() {
		return realEndTime;
	}

	public String getRealStartTime() {
		return realStartTime;
	}

	public String getRisk() {
		return risk;
	}

	public int getSafeUserId() {
		return safeUserId;
	}

	public String getSafeUserName() {
		return safeUserName;
	}

	public String getSecurityMeasures() {
		return securityMeasures;
	}

	public String getStartAccept() {
		return startAccept;
	}

	public String getStartSafeSign() {
		return startSafeSign;
	}

	public String getStartWorkSign() {
		return startWorkSign;
	}

	public int getSubmitType() {
		return submitType;
	}

	public int getVideoId() {
		return videoId;
	}

	public int getWaterUserId() {
		return waterUserId;
	}

	public String getWaterUserName() {
		return waterUserName;
	}

	public String getWorkDept() {
		return workDept;
	}

	public int getWorkUserId() {
		return workUserId;
	}

	public String getWorkUserName() {
		return workUserName;
	}

	public String getWorkers() {
		return workers;
	}

	public void setApplyUserId(int applyUserId) {
		this.applyUserId = applyUserId;
	}

	public void setApplyUserName(String applyUserName) {
		this.applyUserName = applyUserName;
	}

	public void setApplyUserSign(String applyUserSign) {
		this.applyUserSign = applyUserSign;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setEnterId(int enterId) {
		this.enterId = enterId;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public void setFinishAccept(String finishAccept) {
		this.finishAccept = finishAccept;
	}

	public void setFinishSafeSign(String finishSafeSign) {
		this.finishSafeSign = finishSafeSign;
	}

	public void setFinishWorkSign(String finishWorkSign) {
		this.finishWorkSign = finishWorkSign;
	}

	public void setGuardianUserId(int guardianUserId) {
		this.guardianUserId = guardianUserId;
	}

	public void setGuardianUserName(String guardianUserName) {
		this.guardianUserName = guardianUserName;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setIsCanFinish(String isCanFinish) {
		this.isCanFinish = isCanFinish;
	}

	public void setIsCanStart(String isCanStart) {
		this.isCanStart = isCanStart;
	}

	public void setLeaveTime(String leaveTime) {
		this.leaveTime = leaveTime;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public void setPlanEndTime(String planEndTime) {
		this.planEndTime = planEndTime;
	}

	public void setPlanStartTime(String planStartTime) {
		this.planStartTime = planStartTime;
	}

	/**
	 * Assigns without a range check, so any int, including a negative one, is accepted.
	 */
	public void setProcess(int process) {
		this.process = process;
	}

	public void setRealEndTime(String realEndTime) {
		this.realEndTime = realEndTime;
	}

	public void setRealStartTime(String realStartTime) {
		this.realStartTime = realStartTime;
	}

	public void setRisk(String risk) {
		this.risk = risk;
	}

	public void setSafeUserId(int safeUserId) {
		this.safeUserId = safeUserId;
	}

	public void setSafeUserName(String safeUserName) {
		this.safeUserName = safeUserName;
	}

	public void setSecurityMeasures(String securityMeasures) {
		this.securityMeasures = securityMeasures;
	}

	public void setStartAccept(String startAccept) {
		this.startAccept = startAccept;
	}

	public void setStartSafeSign(String startSafeSign) {
		this.startSafeSign = startSafeSign;
	}

	public void setStartWorkSign(String startWorkSign) {
		this.startWorkSign = startWorkSign;
	}

	public void setSubmitType(int submitType) {
		this.submitType = submitType;
	}

	public void setVideoId(int videoId) {
		this.videoId = videoId;
	}

	public void setWaterUserId(int waterUserId) {
		this.waterUserId = waterUserId;
	}

	public void setWaterUserName(String waterUserName) {
		this.waterUserName = waterUserName;
	}

	public void setWorkDept(String workDept) {
		this.workDept = workDept;
	}

	public void setWorkUserId(int workUserId) {
		this.workUserId = workUserId;
	}

	public void setWorkUserName(String workUserName) {
		this.workUserName = workUserName;
	}

	/**
	 * workers is a single String, so a group of workers is kept in whatever text form the caller
	 * supplies.
	 */
	public void setWorkers(String workers) {
		this.workers = workers;
	}
}
