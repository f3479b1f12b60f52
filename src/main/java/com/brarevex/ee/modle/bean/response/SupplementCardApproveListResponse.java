/*
 * Holds a result envelope of an int code, a text message and a list of ObjectBean records, each
 * record being a flat set of private fields behind getters and setters. The outer fields are
 * public, so callers can read or assign them directly or through the accessors with the same
 * effect, and nothing validates or converts values on either path. Until assigned, ints read 0 and
 * references read null, so an unset object list is null rather than empty.
 */
package com.brarevex.ee.modle.bean.response;

import java.util.List;

public class SupplementCardApproveListResponse {

	/**
	 * No meaning is attached to particular code values here; interpreting them is left to whatever
	 * reads the response.
	 */
	public int code;
	public String message;
	/**
	 * getObject hands back this same list reference, so adding or removing entries through it
	 * changes the response itself.
	 */
	public List<ObjectBean> object;

	public int getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	public List<ObjectBean> getObject() {
		return object;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setObject(List<ObjectBean> object) {
		this.object = object;
	}

	/**
	 * One record; every field is private and reached only through its own getter and setter, which
	 * store and return the value unchanged.
	 */
	public static class ObjectBean {
		private String applyCardReson;
		private int apprState;
		private int apprUserId;
		private String approveReson;
		private String attr;
		/**
		 * Times and dates such as createTime, startTime, endTime, kqDate and kqTime are kept as
		 * raw strings, so no format is checked and comparing them would be textual, not
		 * chronological.
		 */
		private String createTime;
		private int cuId;
		private String endTime;
		private int enterId;
		private int id;
		/**
		 * isApplyCard and isNextDay are ints rather than booleans, so any value, not just 0 or 1,
		 * can be stored.
		 */
		private int isApplyCard;
		private int isNextDay;
		private String kqDate;
		private String kqTime;
		private int orgId;
		private String orgName;
		private String remark;
		private String startTime;
		/**
		 * state and stateName are independent fields; setting one does not update the other, so
		 * the number and its text can drift apart.
		 */
		private int state;
		private String stateName;
		private String timeStr;
		private int userId;
		private String userName;

		public String getApplyCardReson() {
			return applyCardReson;
		}

		public int getApprState() {
			return apprState;
		}

		public int getApprUserId() {
			return apprUserId;
		}

		public String getApproveReson() {
			return approveReson;
		}

		public String getAttr() {
			return attr;
		}

		public String getCreateTime() {
			return createTime;
		}

		public int getCuId() {
			return cuId;
		}

		public String getEndTime() {
			return endTime;
		}

		public int getEnterId() {
			return enterId;
		}

		public int getId() {
			return id;
		}

		public int getIsApplyCard() {
			return isApplyCard;
		}

		public int getIsNextDay() {
			return isNextDay;
		}

		public String getKqDate() {
			return kqDate;
		}

		public String getKqTime() {
			return kqTime;
		}

		public int getOrgId() {
			return orgId;
		}

		public String getOrgName() {
			return orgName;
		}

		public String getRemark() {
			return remark;
		}

		public String getStartTime() {
			return startTime;
		}

		public int getState() {
			return state;
		}

		public String getStateName() {
			return stateName;
		}

		public String getTimeStr() {
			return timeStr;
		}

		public int getUserId() {
			return userId;
		}

		public String getUserName() {
			return userName;
		}

		public void setApplyCardReson(String applyCardReson) {
			this.applyCardReson = applyCardReson;
		}

		public void setApprState(int apprState) {
			this.apprState = apprState;
		}

		public void setApprUserId(int apprUserId) {
			this.apprUserId = apprUserId;
		}

		public void setApproveReson(String approveReson) {
			this.approveReson = approveReson;
		}

		public void setAttr(String attr) {
			this.attr = attr;
		}

		public void setCreateTime(String createTime) {
			this.createTime = createTime;
		}

		public void setCuId(int cuId) {
			this.cuId = cuId;
		}

		public void setEndTime(String endTime) {
			this.endTime = endTime;
		}

		public void setEnterId(int enterId) {
			this.enterId = enterId;
		}

		public void setId(int id) {
			this.id = id;
		}

		public void setIsApplyCard(int isApplyCard) {
			this.isApplyCard = isApplyCard;
		}

		public void setIsNextDay(int isNextDay) {
			this.isNextDay = isNextDay;
		}

		public void setKqDate(String kqDate) {
			this.kqDate = kqDate;
		}

		public void setKqTime(String kqTime) {
			this.kqTime = kqTime;
		}

		public void setOrgId(int orgId) {
			this.orgId = orgId;
		}

		public void setOrgName(String orgName) {
			this.orgName = orgName;
		}

		public void setRemark(String remark) {
			this.remark = remark;
		}

		public void setStartTime(String startTime) {
			this.startTime = startTime;
		}

		public void setState(int state) {
			this.state = state;
		}

		public void setStateName(String stateName) {
			this.stateName = stateName;
		}

		public void setTimeStr(String timeStr) {
			this.timeStr = timeStr;
		}

		public void setUserId(int userId) {
			this.userId = userId;
		}

		public void setUserName(String userName) {
			this.userName = userName;
		}
	}
}
