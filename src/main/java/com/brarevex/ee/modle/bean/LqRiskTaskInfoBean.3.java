package com.brarevex.ee.modle.bean;

import java.util.List;

/*
 * Nested bean types for task objects, their hidden-danger records and the
 * related messages, logs and dispatch history.
 */
public class LqRiskTaskInfoBean {

    /**
     * ObjectBean has no fields of its own and only groups the nested types. Being static, those
     * types can be created without an ObjectBean instance.
     */
    public static class ObjectBean {

        /**
         * TasksBean likewise only groups nested types. Its nested classes are static, so each can
         * be built on its own.
         */
        public static class TasksBean {

            /**
             * Holds one task's data. An int field that is never assigned reads as 0 and a String
             * as null, so a 0 here cannot be told apart from a value that was never supplied.
             */
            public static class TasksBeans {
                /**
                 * The id and the name are separate fields. Nothing in this class checks that they
                 * match or keeps them in step with the same-named fields in the nested beans,
                 * where each instance holds its own copy.
                 */
                private int enterpriseId;
                private String enterpriseName;
                private int escortUserId;
                private String escortUserName;
                private int id;
                private String areaCode;
                private String enterNo;
                private int inspectContentId;
                private int orgId;
                private String pointNo;
                private String remark;
                private int riskPointId;
                private String riskPointName;
                /**
                 * The state is a plain int with no range enforced. Any value, including negatives,
                 * can sit here, and an unset state reads as 0.
                 */
                private int state;
                private String uuid;

                /**
                 * A static nested type with no declared constructor, so it gets the implicit
                 * public no-arg constructor. Declaring a constructor with parameters removes that,
                 * which breaks any code that creates this type with no arguments, for example by
                 * reflection.
                 */
                public static class HiddenDangersBean {
                    private int enterpriseId;
                    private String enterpriseName;
                    private int id;
                    private String remark;
                    private String repeatShow;
                    private int riskPointId;
                    private int riskPointLevel;
                    private String riskPointName;
                    private String riskType;
                    private String safetyOfficer;
                    /**
                     * Stays null until setSendMsgs is called. A null list and an empty list are
                     * different states, so callers need a null check before iterating.
                     */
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

                    /**
                     * Each setter in this class stores the given value as is, with no validation
                     * or trimming. A null String is accepted and kept.
                     */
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

                    /**
                     * Keeps the caller's list reference rather than a copy. Items later added to
                     * or removed from that list show up in this bean too.
                     */
                    public void setSendMsgs(List<SendMsgsBean> sendMsgs) {
                        this.sendMsgs = sendMsgs;
                    }

                    public void setSource(String source) {
                        this.source = source;
                    }

                    public void setSourceName(String sourceName) {
                        this.sourceName = sourceName;
                    }

                    /**
                     * Accepts any int, with no check against a set of allowed states.
                     */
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

                    /**
                     * Has exactly the same fields as MsgsBean but is a separate type. A
                     * List<SendMsgsBean> cannot hold MsgsBean items, and a field added to one
                     * class does not appear in the other unless it is added there as well.
                     */
                    public static class SendMsgsBean {
                        /**
                         * The time fields are plain Strings. They are not parsed or format-checked
                         * here, so any sorting or comparison on them is text comparison. For
                         * example, "9:00" sorts after "10:00".
                         */
                        private String createTime;
                        private int enterpriseId;
                        private String enterpriseName;
                        private int hiddenId;
                        private int id;
                        /**
                         * msgType and sendState are unchecked ints that read as 0 when unset. Zero
                         * may therefore mean "not supplied" as well as a real code.
                         */
                        private int msgType;
                        private String note;
                        private String receiver;
                        private String recipientDetail;
                        /**
                         * recipientId and recipientMobile are independent fields. Nothing here
                         * ties one to the other or checks the mobile string's format.
                         */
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

                    /**
                     * A field-for-field twin of SendMsgsBean kept as its own type. Values do not
                     * convert between the two, so moving items from one list to the other means
                     * copying each field.
                     */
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

                    /**
                     * Has the same fields as HiddenLogsBean yet is a distinct type, so each list
                     * only accepts its own type. Changes to the field set must be made in both
                     * classes if they are to stay alike.
                     */
                    public static class LogBean {
                        private String deptName;
                        private int dtype;
                        private String eventContent;
                        /**
                         * The date is held as a String with no parsing, so an invalid or empty
                         * date is stored without complaint.
                         */
                        private String eventDate;
                        private String eventType;
                        private int hiddenId;
                        private int id;
                        /**
                         * logType, msgType, dtype and source are all unchecked ints that default
                         * to 0. Here source is an int, whereas in the hidden danger beans source
                         * is a String.
                         */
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

                    /**
                     * Twin of LogBean with identical fields and accessors. HiddenDangerBean keeps
                     * one list of each type side by side, and nothing merges or de-duplicates
                     * them.
                     */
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

                    /**
                     * One entry of a dispatch history list. hdId and id are separate ints, and
                     * neither is checked for uniqueness within a list.
                     */
                    public static class DispatchHisBean {
                        private String disposer;
                        /**
                         * method is an unchecked int that reads as 0 when not set.
                         */
                        private int method;
                        private String rectName;
                        /**
                         * rectTerm and updateTime are free-form Strings. Nothing here compares the
                         * term with the update time or checks their order.
                         */
                        private String rectTerm;
                        /**
                         * rectUserId and rectName, like userId and userName, are independent pairs
                         * that are not cross-checked against each other.
                         */
                        private int rectUserId;
                        private String updateTime;
                        private int userId;
                        private String userName;
                        private int hdId;
                        private int id;

                        public String getDisposer() {
                            return disposer;
                        }

                        public void setDisposer(String disposer) {
                            this.disposer = disposer;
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

                        public void setHdId(int hdId) {
                            this.hdId = hdId;
                        }

                        public void setId(int id) {
                            this.id = id;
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

                        public int getHdId() {
                            return hdId;
                        }

                        public int getId() {
                            return id;
                        }
                    }
                }

                /**
                 * A wide record that repeats every HiddenDangersBean field and adds many more. The
                 * two types share no instance or base class, so a value set on one is never seen
                 * on the other.
                 */
                public static class HiddenDangerBean {
                    /**
                     * acceptPhoto, dangerPhoto and rectifyPhoto are single Strings. Nothing in
                     * this class splits them into several items or checks their content.
                     */
                    private String acceptPhoto;
                    private String acceptSign;
                    /**
                     * All time fields in this class (accept, audit, destroy, discover, meddle,
                     * rectify) are unparsed Strings. Comparing or sorting them works on text, not
                     * on time.
                     */
                    private String acceptTime;
                    private int acceptUserId;
                    private String acceptUserName;
                    /**
                     * alreadyRead, rectReaded and the int is* flags have no range check. Any int
                     * is kept and an unset flag reads as 0, so code testing "== 1" treats 0 and
                     * every other value the same way.
                     */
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
                    private int classify;
                    private String classifyName;
                    private String copyFor;
                    private String dangerDesc;
                    /**
                     * dangerLevel, positionLevel, gridLevel and riskPointLevel are plain ints that
                     * default to 0. No ordering or limits between them are enforced here.
                     */
                    private int dangerLevel;
                    private String dangerName;
                    private String dangerNo;
                    private String dangerPhoto;
                    private String dangerPosition;
                    private int dangerSourceApprState;
                    private String dangerSourceName;
                    private String dangerSourceNo;
                    private int delayApprResult;
                    /**
                     * A count held as int that starts at 0. Nothing here stops it from going
                     * negative, and it is not derived from the dispatch history list.
                     */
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
                    private int id;
                    private int inspectContentId;
                    private int isDelete;
                    private int isDispatch;
                    /**
                     * Unlike the int is* flags beside it, this flag is a String. It reads as null,
                     * not 0, when unset and has to be compared as text.
                     */
                    private String isFalseAlarm;
                    private int isMonitorInspect;
                    private int isReport;
                    private int isUp;
                    /**
                     * Latitude and longitude are Strings, so they must be parsed before any
                     * numeric use. Nothing here checks that they are numbers or that they fall
                     * within valid coordinate ranges.
                     */
                    private String latitude;
                    private String legalPerson;
                    private String longitude;
                    private String lossPrediction;
                    private String meddleTime;
                    private int meddleUserId;
                    private String meddleUserName;
                    private String meddledDesc;
                    private int mid;
                    private int officerId;
                    private String officerPhone;
                    /**
                     * Stored apart from rectifyTerm. Nothing in this class copies the current term
                     * into it when the term changes.
                     */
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
                     * An int, so only whole amounts fit. The largest value is 2147483647, and a
                     * fractional amount such as 12.5 cannot be held.
                     */
                    private int rectifyMoney;
                    private int rectifyOrgLevel;
                    private String rectifyOrgLevelName;
                    private String rectifyOrganName;
                    private String rectifyPhoto;
                    private String rectifyRequire;
                    private String rectifySign;
                    /**
                     * rectifyState, state and deptApproveState are separate unchecked ints. This
                     * class does not keep them consistent with one another.
                     */
                    private int rectifyState;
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
                    /**
                     * source is a String here, while LogBean and HiddenLogsBean keep source as an
                     * int, so values cannot be compared across them without conversion.
                     */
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
                    /**
                     * Each list stays null until assigned. There is no default empty list, so
                     * callers must null-check before iterating.
                     */
                    private List<DispatchHisBean> dispatchHis;
                    private List<HiddenLogsBean> hiddenLogs;
                    private List<LogBean> log;
                    private List<MsgsBean> msgs;
                    private List<SendMsgsBean> sendMsgs;

                    public String getAcceptPhoto() {
                        return acceptPhoto;
                    }

                    public String getAcceptSign() {
                        return acceptSign;
                    }

                    public String getAcceptTime() {
                        return acceptTime;
                    }

                    public int getAcceptUserId() {
                        return acceptUserId;
                    }

                    public String getAcceptUserName() {
                        return acceptUserName;
                    }

                    public int getAlreadyRead() {
                        return alreadyRead;
                    }

                    public String getAreaCode() {
                        return areaCode;
                    }

                    public String getAreaName() {
                        return areaName;
                    }

                    public String getAuditDesc() {
                        return auditDesc;
                    }

                    public String getAuditTime() {
                        return auditTime;
                    }

                    public int getAuditUserId() {
                        return auditUserId;
                    }

                    public String getAuditUserName() {
                        return auditUserName;
                    }

                    public String getAwardAdvice() {
                        return awardAdvice;
                    }

                    public String getBigCateName() {
                        return bigCateName;
                    }

                    public String getCateNameStr() {
                        return cateNameStr;
                    }

                    public String getCheckNo() {
                        return checkNo;
                    }

                    public String getCheckType() {
                        return checkType;
                    }

                    public int getClassify() {
                        return classify;
                    }

                    public String getClassifyName() {
                        return classifyName;
                    }

                    public String getCopyFor() {
                        return copyFor;
                    }

                    public String getDangerDesc() {
                        return dangerDesc;
                    }

                    public int getDangerLevel() {
                        return dangerLevel;
                    }

                    public String getDangerName() {
                        return dangerName;
                    }

                    public String getDangerNo() {
                        return dangerNo;
                    }

                    public String getDangerPhoto() {
                        return dangerPhoto;
                    }

                    public String getDangerPosition() {
                        return dangerPosition;
                    }

                    public int getDangerSourceApprState() {
                        return dangerSourceApprState;
                    }

                    public String getDangerSourceName() {
                        return dangerSourceName;
                    }

                    public String getDangerSourceNo() {
                        return dangerSourceNo;
                    }

                    public int getDelayApprResult() {
                        return delayApprResult;
                    }

                    public int getDelayTimes() {
                        return delayTimes;
                    }

                    public int getDeptApproveState() {
                        return deptApproveState;
                    }

                    public String getDestroyTime() {
                        return destroyTime;
                    }

                    public String getDiscoverOrganName() {
                        return discoverOrganName;
                    }

                    public String getDiscoverTime() {
                        return discoverTime;
                    }

                    public int getDiscoverUserId() {
                        return discoverUserId;
                    }

                    public String getDiscoverUserName() {
                        return discoverUserName;
                    }

                    public String getDiscoverUserPhone() {
                        return discoverUserPhone;
                    }

                    public String getDutyArea() {
                        return dutyArea;
                    }

                    public String getEffects() {
                        return effects;
                    }

                    public String getEnterNo() {
                        return enterNo;
                    }

                    public int getEnterpriseId() {
                        return enterpriseId;
                    }

                    public String getEnterpriseName() {
                        return enterpriseName;
                    }

                    public int getEscortUserId() {
                        return escortUserId;
                    }

                    public String getEscortUserName() {
                        return escortUserName;
                    }

                    public String getGovName() {
                        return govName;
                    }

                    public int getGridLevel() {
                        return gridLevel;
                    }

                    public String getHdArea() {
                        return hdArea;
                    }

                    public String getHiddenCheckType() {
                        return hiddenCheckType;
                    }

                    public String getHiddenLevelSub() {
                        return hiddenLevelSub;
                    }

                    public String getHiddenLgType() {
                        return hiddenLgType;
                    }

                    public int getId() {
                        return id;
                    }

                    public int getInspectContentId() {
                        return inspectContentId;
                    }

                    public int getIsDelete() {
                        return isDelete;
                    }

                    public int getIsDispatch() {
                        return isDispatch;
                    }

                    public String getIsFalseAlarm() {
                        return isFalseAlarm;
                    }

                    public int getIsMonitorInspect() {
                        return isMonitorInspect;
                    }

                    public int getIsReport() {
                        return isReport;
                    }

                    public int getIsUp() {
                        return isUp;
                    }

                    public String getLatitude() {
                        return latitude;
                    }

                    public String getLegalPerson() {
                        return legalPerson;
                    }

                    public String getLongitude() {
                        return longitude;
                    }

                    public String getLossPrediction() {
                        return lossPrediction;
                    }

                    public String getMeddleTime() {
                        return meddleTime;
                    }

                    public int getMeddleUserId() {
                        return meddleUserId;
                    }

                    public String getMeddleUserName() {
                        return meddleUserName;
                    }

                    public String getMeddledDesc() {
                        return meddledDesc;
                    }

                    public int getMid() {
                        return mid;
                    }

                    public int getOfficerId() {
                        return officerId;
                    }

                    public String getOfficerPhone() {
                        return officerPhone;
                    }

                    public String getOldRectifyTerm() {
                        return oldRectifyTerm;
                    }

                    public String getOpenId() {
                        return openId;
                    }

                    public int getOrgId() {
                        return orgId;
                    }

                    public String getOrgLevelName() {
                        return orgLevelName;
                    }

                    public String getPointNo() {
                        return pointNo;
                    }

                    /**
                     * Returns the stored list itself, not a copy. A caller that adds to or clears
                     * the result changes this bean's contents.
                     */
                    public List<DispatchHisBean> getDispatchHis() {
                        return dispatchHis;
                    }

                    public List<HiddenLogsBean> getHiddenLogs() {
                        return hiddenLogs;
                    }

                    /**
                     * The field is named log while the list type is LogBean. It is separate from
                     * hiddenLogs, and an entry may appear in both lists with nothing here to
                     * detect it.
                     */
                    public List<LogBean> getLog() {
                        return log;
                    }

                    public List<MsgsBean> getMsgs() {
                        return msgs;
                    }
                }
            }
        }
    }
}
