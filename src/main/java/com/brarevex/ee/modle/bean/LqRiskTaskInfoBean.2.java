package com.brarevex.ee.modle.bean;

import java.util.List;

/*
 * Bean class that models risk task data: task records, punishments,
 * inspection data and hidden danger details.
 */
public class LqRiskTaskInfoBean {
	public static class ObjectBean {

		public static class TasksBean {
			public static class TasksBeans {
				private int enterpriseId;
				private String enterpriseName;
				private int id;
				private int inspectUserId;
				private String inspectUserName;
				private String remark;
				private int riskPointId;
				private String riskPointName;
				private int state;
				private String uuid;

				public static class RiskPointContentBean {
					private int enterpriseId;
					private int id;
					private int riskPointId;
					private String riskPointName;
					private String riskType;
					public static class HiddenDangerVOListBean {
						private int enterpriseId;
						private String enterpriseName;
						private int id;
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
						private int state;
						private String stateChangedReason;
						private int subClassify;
						private String subClassifyName;
						private int type;
						private int unitType;
						private String uuid;
						private String zzjjName;

						public static class SendMsgsBean {
							private String createTime;
							private int enterpriseId;
							private String enterpriseName;
							private int hiddenId;
							private int id;
							private int msgType;
							private String note;
							private String receiver;
							private String recipientDetail;
							private int recipientId;
							private String recipientMobile;
							private int sendState;
							private String sendTime;
							private int sendUserId;
							private String sendUserName;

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

						public static class MsgsBean {
							private String createTime;
							private int enterpriseId;
							private String enterpriseName;
							private int hiddenId;
							private int id;
							private int msgType;
							private String note;
							private String receiver;
							private String recipientDetail;
							private int recipientId;
							private String recipientMobile;
							private int sendState;
							private String sendTime;
							private int sendUserId;
							private String sendUserName;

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

						public static class LogBean {
							private String deptName;
							private int dtype;
							private String eventContent;
							private String eventDate;
							private String eventType;
							private int hiddenId;
							private int id;
							private int logType;
							private int msgType;
							private int relatedUserId;
							private String relatedUserName;
							private int source;

							public String getDeptName() {
								return deptName;
							}

							public int getDtype() {
								return dtype;
							}

							public String getEventContent() {
								return eventContent;
							}

							public String getEventDate() {
								return eventDate;
							}

							public String getEventType() {
								return eventType;
							}

							public int getHiddenId() {
								return hiddenId;
							}

							public int getId() {
								return id;
							}

							public int getLogType() {
								return logType;
							}

							public int getMsgType() {
								return msgType;
							}

							public int getRelatedUserId() {
								return relatedUserId;
							}

							public String getRelatedUserName() {
								return relatedUserName;
							}

							public int getSource() {
								return source;
							}

							public void setDeptName(String deptName) {
								this.deptName = deptName;
							}

							public void setDtype(int dtype) {
								this.dtype = dtype;
							}

							public void setEventContent(String eventContent) {
								this.eventContent = eventContent;
							}

							public void setEventDate(String eventDate) {
								this.eventDate = eventDate;
							}

							public void setEventType(String eventType) {
								this.eventType = eventType;
							}

							public void setHiddenId(int hiddenId) {
								this.hiddenId = hiddenId;
							}

							public void setId(int id) {
								this.id = id;
							}

							public void setLogType(int logType) {
								this.logType = logType;
							}

							public void setMsgType(int msgType) {
								this.msgType = msgType;
							}

							public void setRelatedUserId(int relatedUserId) {
								this.relatedUserId = relatedUserId;
							}

							public void setRelatedUserName(String relatedUserName) {
								this.relatedUserName = relatedUserName;
							}

							public void setSource(int source) {
								this.source = source;
							}
						}

						public static class HiddenLogsBean {
							private String deptName;
							private int dtype;
							private String eventContent;
							private String eventDate;
							private String eventType;
							private int hiddenId;
							private int id;
							private int logType;
							private int msgType;
							private int relatedUserId;
							private String relatedUserName;
							private int source;

							public String getDeptName() {
								return deptName;
							}

							public int getDtype() {
								return dtype;
							}

							public String getEventContent() {
								return eventContent;
							}

							public String getEventDate() {
								return eventDate;
							}

							public String getEventType() {
								return eventType;
							}

							public int getHiddenId() {
								return hiddenId;
							}

							public int getId() {
								return id;
							}

							public int getLogType() {
								return logType;
							}

							public int getMsgType() {
								return msgType;
							}

							public int getRelatedUserId() {
								return relatedUserId;
							}

							public String getRelatedUserName() {
								return relatedUserName;
							}

							public int getSource() {
								return source;
							}

							public void setDeptName(String deptName) {
								this.deptName = deptName;
							}

							public void setDtype(int dtype) {
								this.dtype = dtype;
							}

							public void setEventContent(String eventContent) {
								this.eventContent = eventContent;
							}

							public void setEventDate(String eventDate) {
								this.eventDate = eventDate;
							}

							public void setEventType(String eventType) {
								this.eventType = eventType;
							}

							public void setHiddenId(int hiddenId) {
								this.hiddenId = hiddenId;
							}

							public void setId(int id) {
								this.id = id;
							}

							public void setLogType(int logType) {
								this.logType = logType;
							}

							public void setMsgType(int msgType) {
								this.msgType = msgType;
							}

							public void setRelatedUserId(int relatedUserId) {
								this.relatedUserId = relatedUserId;
							}

							public void setRelatedUserName(String relatedUserName) {
								this.relatedUserName = relatedUserName;
							}

							public void setSource(int source) {
								this.source = source;
							}
						}

						public static class DispatchHisBean {
							private String disposer;
							private int hdId;
							private int id;
							private int method;
							private String rectName;
							private String rectTerm;
							private int rectUserId;
							private String updateTime;
							private int userId;
							private String userName;

							public String getDisposer() {
								return disposer;
							}

							public int getHdId() {
								return hdId;
							}

							public int getId() {
								return id;
							}

							public int getMethod() {
								return method;
							}

							public String getRectName() {
								return rectName;
							}

							public String getRectTerm() {
								return rectTerm;
							}

							public int getRectUserId() {
								return rectUserId;
							}

							public String getUpdateTime() {
								return updateTime;
							}

							public int getUserId() {
								return userId;
							}

							public String getUserName() {
								return userName;
							}

							public void setDisposer(String disposer) {
								this.disposer = disposer;
							}

							public void setHdId(int hdId) {
								this.hdId = hdId;
							}

							public void setId(int id) {
								this.id = id;
							}

							public void setMethod(int method) {
								this.method = method;
							}

							public void setRectName(String rectName) {
								this.rectName = rectName;
							}

							public void setRectTerm(String rectTerm) {
								this.rectTerm = rectTerm;
							}

							public void setRectUserId(int rectUserId) {
								this.rectUserId = rectUserId;
							}

							public void setUpdateTime(String updateTime) {
								this.updateTime = updateTime;
							}

							public void setUserId(int userId) {
								this.userId = userId;
							}

							public void setUserName(String userName) {
								this.userName = userName;
							}
						}

						public void setRegArea(String regArea) {
							this.regArea = regArea;
						}

						public void setRegStreet(String regStreet) {
							this.regStreet = regStreet;
						}

						public void setRemark(String remark) {
							this.remark = remark;
						}

						public void setRepeatShow(String repeatShow) {
							this.repeatShow = repeatShow;
						}

						public void setRiskPointId(int riskPointId) {
							this.riskPointId = riskPointId;
						}

						public void setRiskPointLevel(int riskPointLevel) {
							this.riskPointLevel = riskPointLevel;
						}

						public void setRiskPointName(String riskPointName) {
							this.riskPointName = riskPointName;
						}

						public void setRiskType(String riskType) {
							this.riskType = riskType;
						}

						public void setSafetyOfficer(String safetyOfficer) {
							this.safetyOfficer = safetyOfficer;
						}

						public void setSendMsgs(List<SendMsgsBean> sendMsgs) {
							this.sendMsgs = sendMsgs;
						}

						public void setSource(String source) {
							this.source = source;
						}

						public void setSourceName(String sourceName) {
							this.sourceName = sourceName;
						}

						public void setState(int state) {
							this.state = state;
						}

						public void setStateChangedReason(String stateChangedReason) {
							this.stateChangedReason = stateChangedReason;
						}

						public void setSubClassify(int subClassify) {
							this.subClassify = subClassify;
						}

						public void setSubClassifyName(String subClassifyName) {
							this.subClassifyName = subClassifyName;
						}

						public void setType(int type) {
							this.type = type;
						}

						public void setUnitType(int unitType) {
							this.unitType = unitType;
						}

						public void setUuid(String uuid) {
							this.uuid = uuid;
						}

						public void setZzjjName(String zzjjName) {
							this.zzjjName = zzjjName;
						}
					}
				}

				public static class PunishsBean {
					private int amount;
					private String createTime;
					private int enterId;
					private int id;
					private int punisher;
					private String punisherName;
					private String reason;
					private int riskPointId;
					private String taskCode;
					private int taskId;
					private int userId;
					private String userName;

					public int getAmount() {
						return amount;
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

					public int getPunisher() {
						return punisher;
					}

					public String getPunisherName() {
						return punisherName;
					}

					public String getReason() {
						return reason;
					}

					public int getRiskPointId() {
						return riskPointId;
					}

					public String getTaskCode() {
						return taskCode;
					}

					public int getTaskId() {
						return taskId;
					}

					public int getUserId() {
						return userId;
					}

					public String getUserName() {
						return userName;
					}

					public void setAmount(int amount) {
						this.amount = amount;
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

					public void setPunisher(int punisher) {
						this.punisher = punisher;
					}

					public void setPunisherName(String punisherName) {
						this.punisherName = punisherName;
					}

					public void setReason(String reason) {
						this.reason = reason;
					}

					public void setRiskPointId(int riskPointId) {
						this.riskPointId = riskPointId;
					}

					public void setTaskCode(String taskCode) {
						this.taskCode = taskCode;
					}

					public void setTaskId(int taskId) {
						this.taskId = taskId;
					}

					public void setUserId(int userId) {
						this.userId = userId;
					}

					public void setUserName(String userName) {
						this.userName = userName;
					}
				}

				public static class InspectDatasBean {
					private int busiId;
					private int cate;
					private String createTime;
					// 数据类型
					private String dataType;
					// 数据值
					private String dataVal;
					private int enterId;
					// 分组
					private String groups;
					private int id;
					// 数据项名称
					private String iname;
					// 名称
					private String name;
					// 子类型
					private String subType;
					// 单位
					private String unit;

					public int getBusiId() {
						return busiId;
					}

					public int getCate() {
						return cate;
					}

					public String getCreateTime() {
						return createTime;
					}

					public String getDataType() {
						return dataType;
					}

					public String getDataVal() {
						return dataVal;
					}

					public int getEnterId() {
						return enterId;
					}

					public String getGroups() {
						return groups;
					}

					public int getId() {
						return id;
					}

					public String getIname() {
						return iname;
					}

					public String getName() {
						return name;
					}

					public String getSubType() {
						return subType;
					}

					public String getUnit() {
						return unit;
					}

					public void setBusiId(int busiId) {
						this.busiId = busiId;
					}

					public void setCate(int cate) {
						this.cate = cate;
					}

					public void setCreateTime(String createTime) {
						this.createTime = createTime;
					}

					public void setDataType(String dataType) {
						this.dataType = dataType;
					}

					public void setDataVal(String dataVal) {
						this.dataVal = dataVal;
					}

					public void setEnterId(int enterId) {
						this.enterId = enterId;
					}

					public void setGroups(String groups) {
						this.groups = groups;
					}

					public void setId(int id) {
						this.id = id;
					}

					public void setIname(String iname) {
						this.iname = iname;
					}

					public void setName(String name) {
						this.name = name;
					}

					public void setSubType(String subType) {
						this.subType = subType;
					}

					public void setUnit(String unit) {
						this.unit = unit;
					}
				}

				public static class InspectDataListBean {
					private int contentId;
					private int enterId;
					private int inspectId;
					private String inspectTime;
					private String inspectTimeString;
					private int inspectUserId;
					private String inspectUserName;
					private String item;
					private int riskPointId;
					private String riskPointName;
					// 统计时间
					private String statisTime;
					private String value;

					public int getContentId() {
						return contentId;
					}

					public int getEnterId() {
						return enterId;
					}

					public int getInspectId() {
						return inspectId;
					}

					public String getInspectTime() {
						return inspectTime;
					}

					public String getInspectTimeString() {
						return inspectTimeString;
					}

					public int getInspectUserId() {
						return inspectUserId;
					}

					public String getInspectUserName() {
						return inspectUserName;
					}

					public String getItem() {
						return item;
					}

					public int getRiskPointId() {
						return riskPointId;
					}

					public String getRiskPointName() {
						return riskPointName;
					}

					public String getStatisTime() {
						return statisTime;
					}

					public String getValue() {
						return value;
					}

					public void setContentId(int contentId) {
						this.contentId = contentId;
					}

					public void setEnterId(int enterId) {
						this.enterId = enterId;
					}

					public void setInspectId(int inspectId) {
						this.inspectId = inspectId;
					}

					public void setInspectTime(String inspectTime) {
						this.inspectTime = inspectTime;
					}

					public void setInspectTimeString(String inspectTimeString) {
						this.inspectTimeString = inspectTimeString;
					}

					public void setInspectUserId(int inspectUserId) {
						this.inspectUserId = inspectUserId;
					}

					public void setInspectUserName(String inspectUserName) {
						this.inspectUserName = inspectUserName;
					}

					public void setItem(String item) {
						this.item = item;
					}

					public void setRiskPointId(int riskPointId) {
						this.riskPointId = riskPointId;
					}

					public void setRiskPointName(String riskPointName) {
						this.riskPointName = riskPointName;
					}

					public void setStatisTime(String statisTime) {
						this.statisTime = statisTime;
					}

					public void setValue(String value) {
						this.value = value;
					}
				}

				public static class HiddenDangersBean {
					private String acceptPhoto;
					private String acceptSign;
					private String acceptTime;
					// 接收隐患人ID
					private int acceptUserId;
					private String acceptUserName;
					private int alreadyRead;
					private String areaCode;
					// 所属区域
					private String areaName;
					private String auditDesc;
					// 审批时间
					private String auditTime;
					// 审批人ID
					private int auditUserId;
					// 审批人姓名
					private String auditUserName;
					private String awardAdvice;
					private String bigCateName;
					private String cateNameStr;
					private String checkNo;
					private String checkType;
					private int classify;
					private String classifyName;
					private String copyFor;
					// 隐患描述
					private String dangerDesc;
					private int dangerLevel;
					// 隐患名称
					private String dangerName;
					private String dangerNo;
					private String dangerPhoto;
					private String dangerPosition;
					private int dangerSourceApprState;
					// 隐患来源
					private String dangerSourceName;
					private String dangerSourceNo;
					private int delayApprResult;
					private int delayTimes;
					private int deptApproveState;
					private String destroyTime;
					// 发现隐患部门
					private String discoverOrganName;
					// 发现隐患时间
					private String discoverTime;
					// 发现隐患人ID
					private int discoverUserId;
					// 发现隐患人用户名
					private String discoverUserName;
					private String discoverUserPhone;
					private List<DispatchHisBean> dispatchHis;
					private String dutyArea;
					private String effects;
					private String enterNo;
					// 所属企业id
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
					private List<HiddenLogsBean> hiddenLogs;
					private int id;
					private int inspectContentId;
					private int isDelete;
					private int isDispatch;
					private String isFalseAlarm;
					private int isMonitorInspect;
					// 是否上报
					private int isReport;
					private int isUp;
					// 纬度
					private String latitude;
					private String legalPerson;
					private List<LogBean> log;
					// 经度
					private String longitude;
					// 损失预测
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
					// 整改措施
					private String rectifyMeasure;
					// 整改资金
					private int rectifyMoney;
					private int rectifyOrgLevel;
					private String rectifyOrgLevelName;
					// 整改主体
					private String rectifyOrganName;
					private String rectifyPhoto;
					// 整改要求
					private String rectifyRequire;
				}
			}
		}
	}
}
