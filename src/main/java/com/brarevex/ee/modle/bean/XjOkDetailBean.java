/*
 * Holds a nested tree of plain data records that have no logic beyond getters and setters. The
 * top-level bean carries an int code, a String message and a list of ObjectBean records. Each
 * ObjectBean carries task-level values plus three lists, and each TaskContentVOBean in one of
 * those lists carries its own list of HiddenDangersBean records. Every class in the tree
 * implements Serializable, so a whole instance goes through Java serialization only if each list
 * implementation and each runtime value put in an Object-typed field is serializable too. No
 * method validates, copies or converts anything, so the caller decides how and in what order the
 * tree is filled.
 */
package com.brarevex.ee.modle.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 隐患排查任务详情数据
 * **/

public class XjOkDetailBean implements Serializable{

    /**
     * Reads 0 until setCode runs, because int fields default to zero, so a caller cannot tell an
     * unset code from a stored 0; nothing in this class gives any value of it a meaning.
     */
    private int code;
    /**
     * Null until setMessage runs; no method here supplies an empty-string default.
     */
    private String message;
    /**
     * Null until setObject runs, not an empty list, so code that loops over getObject() needs a
     * null check first or it throws NullPointerException.
     */
    private List<ObjectBean> object;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the stored List itself, not a copy, so adding or removing elements through the
     * result changes this bean, and any other holder of the same list sees the change.
     */
    public List<ObjectBean> getObject() {
        return object;
    }

    /**
     * Stores the reference exactly as given; passing null clears the list, and whatever list type
     * is passed in decides whether later edits through getObject are allowed.
     */
    public void setObject(List<ObjectBean> object) {
        this.object = object;
    }

    /**
     * One record of the top-level list. It is a static nested class, so an instance needs no
     * enclosing XjOkDetailBean and can be built, stored or serialized on its own. Several of its
     * field names reappear in the nested classes with different Java types, so values cannot be
     * moved between levels without conversion.
     */
    public static class ObjectBean implements Serializable{
        /**
         * Typed Object rather than String, so getCheckTime returns whatever was stored and a
         * caller must test the runtime type before casting; a non-serializable value here makes
         * Java serialization of the whole tree throw NotSerializableException.
         */
        private Object checkTime;
        /**
         * Held as text with no parsing, so ordering createTime against updateTime compares
         * strings; that matches time order only when both values use the same fixed-width layout,
         * for example "2020-01-09" sorts before "2020-01-10" but "2020-1-9" sorts after
         * "2020-1-10".
         */
        private String createTime;
        /**
         * Kept as a String here; HiddenDangersBean has its own effects field, and no code copies
         * one into the other.
         */
        private String effects;
        /**
         * Like startDate, stored as unparsed text, so a range check between the two depends on
         * both using one layout; an end earlier than the start is not rejected.
         */
        private String endDate;
        /**
         * A String here but an int in TaskContentVOBean, so moving a value down needs
         * Integer.parseInt, which throws NumberFormatException for text such as "" or "A1".
         */
        private String enterId;
        /**
         * Exists alongside entourageInfoList; no method derives one from the other, so setting
         * this String leaves the list unchanged and the reverse.
         */
        private String entourageInfo;
        private String escortPhoto;
        /**
         * Held independently of extUserInfosList in the same way; the two can disagree, and
         * nothing here reconciles them.
         */
        private String extUserInfos;
        /**
         * An int, so an unset user id reads as 0, while inspectUserName reads as null in the same
         * case.
         */
        private int inspectUserId;
        private String inspectUserName;
        private String inspection;
        /**
         * Held as a String, not a boolean, so any test on it must compare text with equals; == on
         * two equal strings built at runtime can be false.
         */
        private String isCheck;
        /**
         * Typed Object here but int in TaskContentVOBean; reading it as a number needs an
         * instanceof check, since the stored value could be an Integer, a String or anything else.
         */
        private Object isPhoto;
        private String isSyn;
        /**
         * Typed Object here, while TaskContentVOBean.photo and the user beans' photo are Strings,
         * so passing this value to them needs a cast or toString.
         */
        private Object photo;
        /**
         * A String here but an int in TaskContentVOBean, so equality between a task and its
         * content items needs a conversion: "7".equals(7) is false.
         */
        private String recordId;
        /**
         * Object-typed like checkTime, so any value can be stored and serialization of the tree
         * succeeds only if that value is serializable.
         */
        private Object remark;
        /**
         * The type split is reversed from recordId: a String here but Object in TaskContentVOBean.
         */
        private String signature;
        private String startDate;
        /**
         * An int here and in TaskContentVOBean, but Object in both user beans, so comparing it
         * with a user's taskId needs boxing and a type check.
         */
        private int taskId;
        /**
         * An int here but a String in both user beans, so a status copied down must go through
         * String.valueOf, and one copied up must go through Integer.parseInt.
         */
        private int taskStatus;
        /**
         * taskType and taskTypeStr are set separately; changing one never updates the other, so
         * the two can describe different types.
         */
        private int taskType;
        private String taskTypeStr;
        private String updateTime;
        /**
         * Each of these three lists is null until its setter runs, and each getter returns the
         * live stored list.
         */
        private List<EntourageInfoListBean> entourageInfoList;
        private List<ExtUserInfosListBean> extUserInfosList;
        private List<TaskContentVOBean> taskContentVO;

        public Object getCheckTime() {
            return checkTime;
        }

        public void setCheckTime(Object checkTime) {
            this.checkTime = checkTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getEffects() {
            return effects;
        }

        public void setEffects(String effects) {
            this.effects = effects;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getEnterId() {
            return enterId;
        }

        public void setEnterId(String enterId) {
            this.enterId = enterId;
        }

        public String getEntourageInfo() {
            return entourageInfo;
        }

        public void setEntourageInfo(String entourageInfo) {
            this.entourageInfo = entourageInfo;
        }

        public String getEscortPhoto() {
            return escortPhoto;
        }

        public void setEscortPhoto(String escortPhoto) {
            this.escortPhoto = escortPhoto;
        }

        public String getExtUserInfos() {
            return extUserInfos;
        }

        public void setExtUserInfos(String extUserInfos) {
            this.extUserInfos = extUserInfos;
        }

        public int getInspectUserId() {
            return inspectUserId;
        }

        public void setInspectUserId(int inspectUserId) {
            this.inspectUserId = inspectUserId;
        }

        public String getInspectUserName() {
            return inspectUserName;
        }

        public void setInspectUserName(String inspectUserName) {
            this.inspectUserName = inspectUserName;
        }

        public String getInspection() {
            return inspection;
        }

        public void setInspection(String inspection) {
            this.inspection = inspection;
        }

        public String getIsCheck() {
            return isCheck;
        }

        public void setIsCheck(String isCheck) {
            this.isCheck = isCheck;
        }

        /**
         * Returns the Object as stored; the caller casts after checking, because a wrong cast
         * throws ClassCastException.
         */
        public Object getIsPhoto() {
            return isPhoto;
        }

        public void setIsPhoto(Object isPhoto) {
            this.isPhoto = isPhoto;
        }

        public String getIsSyn() {
            return isSyn;
        }

        public void setIsSyn(String isSyn) {
            this.isSyn = isSyn;
        }

        public Object getPhoto() {
            return photo;
        }

        public void setPhoto(Object photo) {
            this.photo = photo;
        }

        public String getRecordId() {
            return recordId;
        }

        public void setRecordId(String recordId) {
            this.recordId = recordId;
        }

        public Object getRemark() {
            return remark;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public int getTaskId() {
            return taskId;
        }

        public void setTaskId(int taskId) {
            this.taskId = taskId;
        }

        public int getTaskStatus() {
            return taskStatus;
        }

        public void setTaskStatus(int taskStatus) {
            this.taskStatus = taskStatus;
        }

        public int getTaskType() {
            return taskType;
        }

        public void setTaskType(int taskType) {
            this.taskType = taskType;
        }

        public String getTaskTypeStr() {
            return taskTypeStr;
        }

        public void setTaskTypeStr(String taskTypeStr) {
            this.taskTypeStr = taskTypeStr;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        /**
         * Returns the stored list without copying; an edit through it changes this record's
         * entourage data immediately.
         */
        public List<EntourageInfoListBean> getEntourageInfoList() {
            return entourageInfoList;
        }

        public void setEntourageInfoList(List<EntourageInfoListBean> entourageInfoList) {
            this.entourageInfoList = entourageInfoList;
        }

        /**
         * Same live-reference rule as getEntourageInfoList, but the list holds
         * ExtUserInfosListBean, so the two lists are not interchangeable.
         */
        public List<ExtUserInfosListBean> getExtUserInfosList() {
            return extUserInfosList;
        }

        public void setExtUserInfosList(List<ExtUserInfosListBean> extUserInfosList) {
            this.extUserInfosList = extUserInfosList;
        }

        /**
         * Reaching a hidden-danger record takes two null checks: this list, then each item's
         * getHiddenDangers(), because both start as null.
         */
        public List<TaskContentVOBean> getTaskContentVO() {
            return taskContentVO;
        }

        /**
         * Replaces the whole content list; items removed this way take their nested hiddenDangers
         * lists with them.
         */
        public void setTaskContentVO(List<TaskContentVOBean> taskContentVO) {
            this.taskContentVO = taskContentVO;
        }

        /**
         * One content item of a task. Its enterId, recordId, taskId and id are ints, so unset
         * values read as 0, whereas ObjectBean's String enterId and recordId read as null in the
         * same case.
         */
        public static class TaskContentVOBean implements Serializable{

            private String aftermath;
            /**
             * A name also used in HiddenDangersBean; the values are stored separately, so editing
             * one leaves the other as it was.
             */
            private String dangerDesc;
            private int enterId;
            private String harmFactor;
            /**
             * Held separately from the hiddenDangers list; nothing builds this String from the
             * list or splits it back into records.
             */
            private String hiddenDangerStr;
            private int id;
            private String influenceScope;
            /**
             * An int here, so it reads 0 when unset, unlike ObjectBean.isPhoto, which reads null.
             */
            private int isPhoto;
            /**
             * A String here, while ObjectBean.photo is Object-typed.
             */
            private String photo;
            private String potentialConsequences;
            private int recordId;
            /**
             * Object-typed, so only a serializable runtime value keeps Java serialization of this
             * item working.
             */
            private Object signature;
            private int taskId;
            private String taskItem;
            /**
             * Null until setHiddenDangers runs; an item without danger records may hold null or an
             * empty list, and callers must handle both.
             */
            private List<HiddenDangersBean> hiddenDangers;

            public String getAftermath() {
                return aftermath;
            }

            public void setAftermath(String aftermath) {
                this.aftermath = aftermath;
            }

            public String getDangerDesc() {
                return dangerDesc;
            }

            public void setDangerDesc(String dangerDesc) {
                this.dangerDesc = dangerDesc;
            }

            public int getEnterId() {
                return enterId;
            }

            public void setEnterId(int enterId) {
                this.enterId = enterId;
            }

            public String getHarmFactor() {
                return harmFactor;
            }

            public void setHarmFactor(String harmFactor) {
                this.harmFactor = harmFactor;
            }

            public String getHiddenDangerStr() {
                return hiddenDangerStr;
            }

            public void setHiddenDangerStr(String hiddenDangerStr) {
                this.hiddenDangerStr = hiddenDangerStr;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getInfluenceScope() {
                return influenceScope;
            }

            public void setInfluenceScope(String influenceScope) {
                this.influenceScope = influenceScope;
            }

            public int getIsPhoto() {
                return isPhoto;
            }

            public void setIsPhoto(int isPhoto) {
                this.isPhoto = isPhoto;
            }

            public String getPhoto() {
                return photo;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }

            public String getPotentialConsequences() {
                return potentialConsequences;
            }

            public void setPotentialConsequences(String potentialConsequences) {
                this.potentialConsequences = potentialConsequences;
            }

            public int getRecordId() {
                return recordId;
            }

            public void setRecordId(int recordId) {
                this.recordId = recordId;
            }

            public Object getSignature() {
                return signature;
            }

            public void setSignature(Object signature) {
                this.signature = signature;
            }

            public int getTaskId() {
                return taskId;
            }

            public void setTaskId(int taskId) {
                this.taskId = taskId;
            }

            public String getTaskItem() {
                return taskItem;
            }

            public void setTaskItem(String taskItem) {
                this.taskItem = taskItem;
            }

            /**
             * Returns the live list, so sorting or filtering it in place reorders or removes
             * records inside this item.
             */
            public List<HiddenDangersBean> getHiddenDangers() {
                return hiddenDangers;
            }

            /**
             * Stores the reference given; one list shared between two content items makes edits
             * through either one show in both.
             */
            public void setHiddenDangers(List<HiddenDangersBean> hiddenDangers) {
                this.hiddenDangers = hiddenDangers;
            }

            /**
             * The largest record in the tree. Most of its fields are Object-typed, and only some
             * are String or int. Every int field reads 0 and every other field reads null until
             * its setter runs, so an unfilled record cannot be told apart from one holding zeros
             * in its int fields. Seven public fields at the end have no accessors.
             */
            public static class HiddenDangersBean implements Serializable{

                /**
                 * All five accept fields, and the four audit and four meddle groups below, are
                 * Object-typed; each getter returns the raw value, and the caller owns any cast.
                 */
                private Object acceptPhoto;
                private Object acceptSign;
                private Object acceptTime;
                private Object acceptUserId;
                private Object acceptUserName;
                private Object alreadyRead;
                private Object areaCode;
                private Object areaName;
                /**
                 * auditUserId and auditUserName are separate fields; setting one does not fill the
                 * other.
                 */
                private Object auditDesc;
                private Object auditTime;
                private Object auditUserId;
                private Object auditUserName;
                /**
                 * classify is an int while classifyName is an Object, and the two are set
                 * independently; the same split holds for subClassify and subClassifyName.
                 */
                private int classify;
                private Object classifyName;
                private String copyFor;
                /**
                 * Separate storage from TaskContentVOBean.dangerDesc; the two values can differ.
                 */
                private String dangerDesc;
                /**
                 * An int with default 0, so a level that was never set looks like a stored 0.
                 */
                private int dangerLevel;
                private String dangerName;
                private String dangerNo;
                private String dangerPhoto;
                private String dangerPosition;
                /**
                 * Object-typed, unlike the String dangerNo, so code treating both as text must
                 * call toString on this one after a null check.
                 */
                private Object dangerSourceNo;
                private Object delayApprResult;
                private Object delayTimes;
                /**
                 * An int, so an unset approval state reads 0.
                 */
                private int deptApproveState;
                private Object destroyTime;
                private Object discoverOrganName;
                /**
                 * The discover group mixes types: time and name are Strings, the user id is an int
                 * and the phone is an Object.
                 */
                private String discoverTime;
                private int discoverUserId;
                private String discoverUserName;
                private Object discoverUserPhone;
                private Object dispatchHis;
                private String effects;
                /**
                 * enterNo is a String while enterpriseId is an int; no code checks that they refer
                 * to the same thing.
                 */
                private String enterNo;
                private int enterpriseId;
                private Object enterpriseName;
                private Object escortUserId;
                private Object escortUserName;
                private Object govName;
                /**
                 * An int with default 0.
                 */
                private int gridLevel;
                private String hdArea;
                /**
                 * This record's own int id, separate from TaskContentVOBean.id and
                 * inspectContentId; no code here links them.
                 */
                private int id;
                private int inspectContentId;
                /**
                 * isDelete through isUp are ints, not booleans, so the meaning of 0, 1 or any
                 * other number is set entirely by the code that reads them.
                 */
                private int isDelete;
                private int isDispatch;
                private int isMonitorInspect;
                private int isReport;
                private int isUp;
                /**
                 * latitude and longitude are Object-typed, so arithmetic needs a check such as
                 * instanceof Number first; a String "30.5" would throw ClassCastException if cast
                 * to Double.
                 */
                private Object latitude;
                private Object legalPerson;
                private Object log;
                private Object longitude;
                private Object lossPrediction;
                private Object meddleTime;
                private Object meddleUserId;
                private Object meddleUserName;
                private Object meddledDesc;
                private Object mid;
                private Object msgs;
                private Object officerId;
                private Object officerPhone;
                /**
                 * Object-typed, while rectifyTerm is a String; no method keeps the old term when
                 * rectifyTerm is replaced.
                 */
                private Object oldRectifyTerm;
                private Object openId;
                private Object orgId;
                private Object orgLevelName;
                private Object pointNo;
                private Object positionLevel;
                /**
                 * An int, while alreadyRead is an Object; the two are independent fields.
                 */
                private int rectReaded;
                private Object rectifyMeasure;
                /**
                 * Object-typed, so no numeric type or scale is enforced; summing amounts requires
                 * converting each stored value first.
                 */
                private Object rectifyMoney;
                private Object rectifyOrgLevel;
                private Object rectifyOrgLevelName;
                private Object rectifyOrganName;
                private Object rectifyPhoto;
                /**
                 * rectifyRequire and rectifyTerm are Strings, while most other rectify fields are
                 * Object or int.
                 */
                private String rectifyRequire;
                /**
                 * rectifyState, rectifyType and rectifyUserId are ints reading 0 when unset,
                 * whereas rectifyUserName reads null.
                 */
                private int rectifyState;
                private String rectifyTerm;
                private Object rectifyTime;
                private int rectifyType;
                private int rectifyUserId;
                private String rectifyUserName;
                private Object regArea;
                private Object regStreet;
                private Object remark;
                /**
                 * riskPointId and riskPointLevel are ints, but riskPointName is an Object.
                 */
                private int riskPointId;
                private int riskPointLevel;
                private Object riskPointName;
                private Object riskType;
                private Object safetyOfficer;
                /**
                 * source is a String while sourceName is an Object; they are stored separately.
                 */
                private String source;
                private Object sourceName;
                private Object stateChangedReason;
                private int subClassify;
                private Object subClassifyName;
                private Object type;
                private Object unitType;
                /**
                 * Stored as plain text with no format check, so any string, including an empty
                 * one, is accepted.
                 */
                private String uuid;
                private Object zzjjName;
                /**
                 * These seven fields are public and have no getters or setters, so they are read
                 * and written directly. Code that copies this record through its accessors alone
                 * leaves all seven behind. rectifyMeasures is a String distinct from the private
                 * Object rectifyMeasure, which differs by one letter.
                 */
                public String rectifyMeasures;
                public String dutyArea;
                public String hiddenLgType;
                public String hiddenLevelSub;//隐患等级细分
                /**
                 * A public String like its neighbours, null until assigned directly.
                 */
                public String repeatShow;
                public String awardAdvice;
                public String hiddenCheckType;//隐患检测类型

                /**
                 * Returns the raw Object, which may be null, a String or any other type that was
                 * stored.
                 */
                public Object getAcceptPhoto() {
                    return acceptPhoto;
                }

                public void setAcceptPhoto(Object acceptPhoto) {
                    this.acceptPhoto = acceptPhoto;
                }

                public Object getAcceptSign() {
                    return acceptSign;
                }

                public void setAcceptSign(Object acceptSign) {
                    this.acceptSign = acceptSign;
                }

                public Object getAcceptTime() {
                    return acceptTime;
                }

                public void setAcceptTime(Object acceptTime) {
                    this.acceptTime = acceptTime;
                }

                public Object getAcceptUserId() {
                    return acceptUserId;
                }

                public void setAcceptUserId(Object acceptUserId) {
                    this.acceptUserId = acceptUserId;
                }

                public Object getAcceptUserName() {
                    return acceptUserName;
                }

                public void setAcceptUserName(Object acceptUserName) {
                    this.acceptUserName = acceptUserName;
                }

                public Object getAlreadyRead() {
                    return alreadyRead;
                }

                public void setAlreadyRead(Object alreadyRead) {
                    this.alreadyRead = alreadyRead;
                }

                public Object getAreaCode() {
                    return areaCode;
                }

                public void setAreaCode(Object areaCode) {
                    this.areaCode = areaCode;
                }

                public Object getAreaName() {
                    return areaName;
                }

                public void setAreaName(Object areaName) {
                    this.areaName = areaName;
                }

                public Object getAuditDesc() {
                    return auditDesc;
                }

                public void setAuditDesc(Object auditDesc) {
                    this.auditDesc = auditDesc;
                }

                public Object getAuditTime() {
                    return auditTime;
                }

                public void setAuditTime(Object auditTime) {
                    this.auditTime = auditTime;
                }

                public Object getAuditUserId() {
                    return auditUserId;
                }

                public void setAuditUserId(Object auditUserId) {
                    this.auditUserId = auditUserId;
                }

                public Object getAuditUserName() {
                    return auditUserName;
                }

                public void setAuditUserName(Object auditUserName) {
                    this.auditUserName = auditUserName;
                }

                /**
                 * Returns 0 when never set, so a caller that needs to know whether a value was
                 * stored cannot learn it from this getter.
                 */
                public int getClassify() {
                    return classify;
                }

                public void setClassify(int classify) {
                    this.classify = classify;
                }

                public Object getClassifyName() {
                    return classifyName;
                }

                public void setClassifyName(Object classifyName) {
                    this.classifyName = classifyName;
                }

                public String getCopyFor() {
                    return copyFor;
                }

                public void setCopyFor(String copyFor) {
                    this.copyFor = copyFor;
                }

                public String getDangerDesc() {
                    return dangerDesc;
                }

                public void setDangerDesc(String dangerDesc) {
                    this.dangerDesc = dangerDesc;
                }

                public int getDangerLevel() {
                    return dangerLevel;
                }

                public void setDangerLevel(int dangerLevel) {
                    this.dangerLevel = dangerLevel;
                }

                public String getDangerName() {
                    return dangerName;
                }

                public void setDangerName(String dangerName) {
                    this.dangerName = dangerName;
                }

                public String getDangerNo() {
                    return dangerNo;
                }

                public void setDangerNo(String dangerNo) {
                    this.dangerNo = dangerNo;
                }

                public String getDangerPhoto() {
                    return dangerPhoto;
                }

                public void setDangerPhoto(String dangerPhoto) {
                    this.dangerPhoto = dangerPhoto;
                }

                public String getDangerPosition() {
                    return dangerPosition;
                }

                public void setDangerPosition(String dangerPosition) {
                    this.dangerPosition = dangerPosition;
                }

                public Object getDangerSourceNo() {
                    return dangerSourceNo;
                }

                public void setDangerSourceNo(Object dangerSourceNo) {
                    this.dangerSourceNo = dangerSourceNo;
                }

                public Object getDelayApprResult() {
                    return delayApprResult;
                }

                public void setDelayApprResult(Object delayApprResult) {
                    this.delayApprResult = delayApprResult;
                }

                public Object getDelayTimes() {
                    return delayTimes;
                }

                public void setDelayTimes(Object delayTimes) {
                    this.delayTimes = delayTimes;
                }

                public int getDeptApproveState() {
                    return deptApproveState;
                }

                public void setDeptApproveState(int deptApproveState) {
                    this.deptApproveState = deptApproveState;
                }

                public Object getDestroyTime() {
                    return destroyTime;
                }

                public void setDestroyTime(Object destroyTime) {
                    this.destroyTime = destroyTime;
                }

                public Object getDiscoverOrganName() {
                    return discoverOrganName;
                }

                public void setDiscoverOrganName(Object discoverOrganName) {
                    this.discoverOrganName = discoverOrganName;
                }

                public String getDiscoverTime() {
                    return discoverTime;
                }

                public void setDiscoverTime(String discoverTime) {
                    this.discoverTime = discoverTime;
                }

                public int getDiscoverUserId() {
                    return discoverUserId;
                }

                public void setDiscoverUserId(int discoverUserId) {
                    this.discoverUserId = discoverUserId;
                }

                public String getDiscoverUserName() {
                    return discoverUserName;
                }

                public void setDiscoverUserName(String discoverUserName) {
                    this.discoverUserName = discoverUserName;
                }

                public Object getDiscoverUserPhone() {
                    return discoverUserPhone;
                }

                public void setDiscoverUserPhone(Object discoverUserPhone) {
                    this.discoverUserPhone = discoverUserPhone;
                }

                /**
                 * dispatchHis is Object-typed; if a list is stored here, its elements must be
                 * serializable for Java serialization of the tree to succeed.
                 */
                public Object getDispatchHis() {
                    return dispatchHis;
                }

                public void setDispatchHis(Object dispatchHis) {
                    this.dispatchHis = dispatchHis;
                }

                public String getEffects() {
                    return effects;
                }

                public void setEffects(String effects) {
                    this.effects = effects;
                }

                public String getEnterNo() {
                    return enterNo;
                }

                public void setEnterNo(String enterNo) {
                    this.enterNo = enterNo;
                }

                public int getEnterpriseId() {
                    return enterpriseId;
                }

                public void setEnterpriseId(int enterpriseId) {
                    this.enterpriseId = enterpriseId;
                }

                public Object getEnterpriseName() {
                    return enterpriseName;
                }

                public void setEnterpriseName(Object enterpriseName) {
                    this.enterpriseName = enterpriseName;
                }

                public Object getEscortUserId() {
                    return escortUserId;
                }

                public void setEscortUserId(Object escortUserId) {
                    this.escortUserId = escortUserId;
                }

                public Object getEscortUserName() {
                    return escortUserName;
                }

                public void setEscortUserName(Object escortUserName) {
                    this.escortUserName = escortUserName;
                }

                public Object getGovName() {
                    return govName;
                }

                public void setGovName(Object govName) {
                    this.govName = govName;
                }

                public int getGridLevel() {
                    return gridLevel;
                }

                public void setGridLevel(int gridLevel) {
                    this.gridLevel = gridLevel;
                }

                public String getHdArea() {
                    return hdArea;
                }

                public void setHdArea(String hdArea) {
                    this.hdArea = hdArea;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getInspectContentId() {
                    return inspectContentId;
                }

                public void setInspectContentId(int inspectContentId) {
                    this.inspectContentId = inspectContentId;
                }

                public int getIsDelete() {
                    return isDelete;
                }

                public void setIsDelete(int isDelete) {
                    this.isDelete = isDelete;
                }

                public int getIsDispatch() {
                    return isDispatch;
                }

                public void setIsDispatch(int isDispatch) {
                    this.isDispatch = isDispatch;
                }

                public int getIsMonitorInspect() {
                    return isMonitorInspect;
                }

                public void setIsMonitorInspect(int isMonitorInspect) {
                    this.isMonitorInspect = isMonitorInspect;
                }

                public int getIsReport() {
                    return isReport;
                }

                public void setIsReport(int isReport) {
                    this.isReport = isReport;
                }

                public int getIsUp() {
                    return isUp;
                }

                public void setIsUp(int isUp) {
                    this.isUp = isUp;
                }

                public Object getLatitude() {
                    return latitude;
                }

                public void setLatitude(Object latitude) {
                    this.latitude = latitude;
                }

                public Object getLegalPerson() {
                    return legalPerson;
                }

                public void setLegalPerson(Object legalPerson) {
                    this.legalPerson = legalPerson;
                }

                public Object getLog() {
                    return log;
                }

                public void setLog(Object log) {
                    this.log = log;
                }

                public Object getLongitude() {
                    return longitude;
                }

                public void setLongitude(Object longitude) {
                    this.longitude = longitude;
                }

                public Object getLossPrediction() {
                    return lossPrediction;
                }

                public void setLossPrediction(Object lossPrediction) {
                    this.lossPrediction = lossPrediction;
                }

                public Object getMeddleTime() {
                    return meddleTime;
                }

                public void setMeddleTime(Object meddleTime) {
                    this.meddleTime = meddleTime;
                }

                public Object getMeddleUserId() {
                    return meddleUserId;
                }

                public void setMeddleUserId(Object meddleUserId) {
                    this.meddleUserId = meddleUserId;
                }

                public Object getMeddleUserName() {
                    return meddleUserName;
                }

                public void setMeddleUserName(Object meddleUserName) {
                    this.meddleUserName = meddleUserName;
                }

                public Object getMeddledDesc() {
                    return meddledDesc;
                }

                public void setMeddledDesc(Object meddledDesc) {
                    this.meddledDesc = meddledDesc;
                }

                public Object getMid() {
                    return mid;
                }

                public void setMid(Object mid) {
                    this.mid = mid;
                }

                public Object getMsgs() {
                    return msgs;
                }

                public void setMsgs(Object msgs) {
                    this.msgs = msgs;
                }

                public Object getOfficerId() {
                    return officerId;
                }

                public void setOfficerId(Object officerId) {
                    this.officerId = officerId;
                }

                public Object getOfficerPhone() {
                    return officerPhone;
                }

                public void setOfficerPhone(Object officerPhone) {
                    this.officerPhone = officerPhone;
                }

                public Object getOldRectifyTerm() {
                    return oldRectifyTerm;
                }

                public void setOldRectifyTerm(Object oldRectifyTerm) {
                    this.oldRectifyTerm = oldRectifyTerm;
                }

                public Object getOpenId() {
                    return openId;
                }

                public void setOpenId(Object openId) {
                    this.openId = openId;
                }

                public Object getOrgId() {
                    return orgId;
                }

                public void setOrgId(Object orgId) {
                    this.orgId = orgId;
                }

                public Object getOrgLevelName() {
                    return orgLevelName;
                }

                public void setOrgLevelName(Object orgLevelName) {
                    this.orgLevelName = orgLevelName;
                }

                public Object getPointNo() {
                    return pointNo;
                }

                public void setPointNo(Object pointNo) {
                    this.pointNo = pointNo;
                }

                public Object getPositionLevel() {
                    return positionLevel;
                }

                public void setPositionLevel(Object positionLevel) {
                    this.positionLevel = positionLevel;
                }

                /**
                 * Reads 0 when never set, like every int getter in this class.
                 */
                public int getRectReaded() {
                    return rectReaded;
                }

                public void setRectReaded(int rectReaded) {
                    this.rectReaded = rectReaded;
                }

                public Object getRectifyMeasure() {
                    return rectifyMeasure;
                }

                public void setRectifyMeasure(Object rectifyMeasure) {
                    this.rectifyMeasure = rectifyMeasure;
                }

                public Object getRectifyMoney() {
                    return rectifyMoney;
                }

                public void setRectifyMoney(Object rectifyMoney) {
                    this.rectifyMoney = rectifyMoney;
                }

                public Object getRectifyOrgLevel() {
                    return rectifyOrgLevel;
                }

                public void setRectifyOrgLevel(Object rectifyOrgLevel) {
                    this.rectifyOrgLevel = rectifyOrgLevel;
                }

                public Object getRectifyOrgLevelName() {
                    return rectifyOrgLevelName;
                }

                public void setRectifyOrgLevelName(Object rectifyOrgLevelName) {
                    this.rectifyOrgLevelName = rectifyOrgLevelName;
                }

                public Object getRectifyOrganName() {
                    return rectifyOrganName;
                }

                public void setRectifyOrganName(Object rectifyOrganName) {
                    this.rectifyOrganName = rectifyOrganName;
                }

                public Object getRectifyPhoto() {
                    return rectifyPhoto;
                }

                public void setRectifyPhoto(Object rectifyPhoto) {
                    this.rectifyPhoto = rectifyPhoto;
                }

                public String getRectifyRequire() {
                    return rectifyRequire;
                }

                public void setRectifyRequire(String rectifyRequire) {
                    this.rectifyRequire = rectifyRequire;
                }

                public int getRectifyState() {
                    return rectifyState;
                }

                public void setRectifyState(int rectifyState) {
                    this.rectifyState = rectifyState;
                }

                /**
                 * Returns the String as stored; no parsing happens, so the caller checks its
                 * layout before comparing dates.
                 */
                public String getRectifyTerm() {
                    return rectifyTerm;
                }

                public void setRectifyTerm(String rectifyTerm) {
                    this.rectifyTerm = rectifyTerm;
                }

                public Object getRectifyTime() {
                    return rectifyTime;
                }

                public void setRectifyTime(Object rectifyTime) {
                    this.rectifyTime = rectifyTime;
                }

                public int getRectifyType() {
                    return rectifyType;
                }

                public void setRectifyType(int rectifyType) {
                    this.rectifyType = rectifyType;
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

                public Object getRegArea() {
                    return regArea;
                }

                public void setRegArea(Object regArea) {
                    this.regArea = regArea;
                }

                public Object getRegStreet() {
                    return regStreet;
                }

                public void setRegStreet(Object regStreet) {
                    this.regStreet = regStreet;
                }

                public Object getRemark() {
                    return remark;
                }

                public void setRemark(Object remark) {
                    this.remark = remark;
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

                public Object getRiskPointName() {
                    return riskPointName;
                }

                public void setRiskPointName(Object riskPointName) {
                    this.riskPointName = riskPointName;
                }

                public Object getRiskType() {
                    return riskType;
                }

                public void setRiskType(Object riskType) {
                    this.riskType = riskType;
                }

                public Object getSafetyOfficer() {
                    return safetyOfficer;
                }

                public void setSafetyOfficer(Object safetyOfficer) {
                    this.safetyOfficer = safetyOfficer;
                }

                public String getSource() {
                    return source;
                }

                public void setSource(String source) {
                    this.source = source;
                }

                public Object getSourceName() {
                    return sourceName;
                }

                public void setSourceName(Object sourceName) {
                    this.sourceName = sourceName;
                }

                public Object getStateChangedReason() {
                    return stateChangedReason;
                }

                public void setStateChangedReason(Object stateChangedReason) {
                    this.stateChangedReason = stateChangedReason;
                }

                public int getSubClassify() {
                    return subClassify;
                }

                public void setSubClassify(int subClassify) {
                    this.subClassify = subClassify;
                }

                public Object getSubClassifyName() {
                    return subClassifyName;
                }

                public void setSubClassifyName(Object subClassifyName) {
                    this.subClassifyName = subClassifyName;
                }

                public Object getType() {
                    return type;
                }

                public void setType(Object type) {
                    this.type = type;
                }

                public Object getUnitType() {
                    return unitType;
                }

                public void setUnitType(Object unitType) {
                    this.unitType = unitType;
                }

                public String getUuid() {
                    return uuid;
                }

                public void setUuid(String uuid) {
                    this.uuid = uuid;
                }

                /**
                 * Returns the Object as stored, with no conversion.
                 */
                public Object getZzjjName() {
                    return zzjjName;
                }

                public void setZzjjName(Object zzjjName) {
                    this.zzjjName = zzjjName;
                }
            }
        }

        /**
         * This class implements Serializable, like ObjectBean and its other nested classes.
         * ObjectBean holds these in entourageInfoList, so they must go through Java serialization
         * along with it.
         */
        public static class EntourageInfoListBean implements Serializable{

            /**
             * Each of these String fields reads null until set; only userId, an int, reads 0.
             */
            private String photo;
            /**
             * Object-typed, unlike ObjectBean's int taskId, so a match needs a type check; an
             * Integer 5 and a Long 5 are not equal under equals.
             */
            private Object taskId;
            /**
             * A String here, so comparing it with ObjectBean's int taskStatus needs a conversion
             * in one direction.
             */
            private String taskStatus;
            /**
             * Stored as given, with no check that it parses as a URL.
             */
            private String url;
            /**
             * An int defaulting to 0, so a user record without an id looks like id 0.
             */
            private int userId;
            private String userName;
            private String userPhone;
            /**
             * userSign is a String, unlike TaskContentVOBean.signature, which is an Object.
             */
            private String userSign;
            private String userType;

            public String getPhoto() {
                return photo;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }

            /**
             * Returns the raw Object; cast only after an instanceof check.
             */
            public Object getTaskId() {
                return taskId;
            }

            public void setTaskId(Object taskId) {
                this.taskId = taskId;
            }

            public String getTaskStatus() {
                return taskStatus;
            }

            public void setTaskStatus(String taskStatus) {
                this.taskStatus = taskStatus;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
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

            public String getUserPhone() {
                return userPhone;
            }

            public void setUserPhone(String userPhone) {
                this.userPhone = userPhone;
            }

            public String getUserSign() {
                return userSign;
            }

            public void setUserSign(String userSign) {
                this.userSign = userSign;
            }

            public String getUserType() {
                return userType;
            }

            public void setUserType(String userType) {
                this.userType = userType;
            }
        }

        /**
         * This class has the same field set as EntourageInfoListBean but is a separate type.
         * Instances of one cannot go into the other's list, and edits to one class do not carry
         * over. It implements Serializable too, so a non-empty extUserInfosList can go through
         * Java serialization with its ObjectBean.
         */
        public static class ExtUserInfosListBean implements Serializable{

            /**
             * Each of these String fields starts as null, and userId starts at 0, exactly as in
             * EntourageInfoListBean.
             */
            private String photo;
            /**
             * Object-typed, so converting it to ObjectBean's int taskId needs a check of the
             * runtime type before any cast.
             */
            private Object taskId;
            private String taskStatus;
            private String url;
            /**
             * An int defaulting to 0; two unfilled records compare equal on this field.
             */
            private int userId;
            private String userName;
            private String userPhone;
            private String userSign;
            private String userType;

            public String getPhoto() {
                return photo;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }

            /**
             * Returns the stored Object unchanged.
             */
            public Object getTaskId() {
                return taskId;
            }

            public void setTaskId(Object taskId) {
                this.taskId = taskId;
            }

            public String getTaskStatus() {
                return taskStatus;
            }

            public void setTaskStatus(String taskStatus) {
                this.taskStatus = taskStatus;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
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

            public String getUserPhone() {
                return userPhone;
            }

            public void setUserPhone(String userPhone) {
                this.userPhone = userPhone;
            }

            public String getUserSign() {
                return userSign;
            }

            public void setUserSign(String userSign) {
                this.userSign = userSign;
            }

            public String getUserType() {
                return userType;
            }

            /**
             * Replaces the stored text; there is no check against a fixed set of values, so any
             * string is kept.
             */
            public void setUserType(String userType) {
                this.userType = userType;
            }
        }
    }
}
