/*
 * Plain message record whose private fields are reached only through getters and setters that
 * return or assign the stored value without checks or conversion.
 */
package com.brarevex.ee.modle.bean;

public class MessageListBean {


	/**
	 * createTime is kept as the raw string, and nothing here parses or validates it.
	 */
	private String content;
	private String createTime;
	/**
	 * The int ids and type codes are 0 when never set, so 0 cannot be told apart from an absent
	 * value.
	 */
	private int enterId;
	private int id;
	private int actType;
	private int infoId;
	private int level;
	private int msgType;
	private String orgName;
	private int orgId;
	private int userId;
	private String userName;
	private int workshopId;

	public int getActType() {
		return actType;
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

	public int getId() {
		return id;
	}

	public int getInfoId() {
		return infoId;
	}

	public int getLevel() {
		return level;
	}

	public int getMsgType() {
		return msgType;
	}

	public int getOrgId() {
		return orgId;
	}

	public String getOrgName() {
		return orgName;
	}

	public int getUserId() {
		return userId;
	}

	public String getUserName() {
		return userName;
	}

	public int getWorkshopId() {
		return workshopId;
	}

	public void setActType(int actType) {
		this.actType = actType;
	}

	/**
	 * content and the other String setters accept null and store it unchanged.
	 */
	public void setContent(String content) {
		this.content = content;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setEnterId(int enterId) {
		this.enterId = enterId;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setInfoId(int infoId) {
		this.infoId = infoId;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setMsgType(int msgType) {
		this.msgType = msgType;
	}

	public void setOrgId(int orgId) {
		this.orgId = orgId;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setWorkshopId(int workshopId) {
		this.workshopId = workshopId;
	}
}
