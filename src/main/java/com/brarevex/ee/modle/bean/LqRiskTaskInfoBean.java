/*
 * Holds a nested response record: a status code and message around a payload of hidden danger
 * entries, punishment entries and task groups, whose task records carry inspection data, risk
 * point contents, hidden dangers, punishments, messages, logs and dispatch history. Values enter
 * through setters, or at the top two levels through public fields, and leave through getters; no
 * method computes, checks or converts anything. Each setter stores the reference it gets, so a
 * list passed in stays shared with the caller. Unset ints read 0 and unset references read null,
 * so readers null-check each level; every nested type is static and no call order is needed.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

/**
 * Top of the tree. Its three fields are public and also have accessors, so code may read or write
 * them either way, and both paths reach the same storage with no validation on either. The code
 * value is kept as a bare int and nothing in this class compares it to anything, so what counts as
 * success is decided wholly by whoever reads getCode.
 */
public class LqRiskTaskInfoBean {

    /**
     * Defaults to 0 when never assigned, so a reader cannot tell a missing status from a status
     * that really was 0; any int, negative ones included, is held as given.
     */
    public int code;
    /**
     * Null until assigned; getMessage hands back exactly what was stored, so null and an empty
     * string both come through unchanged and a caller that prints it must handle both.
     */
    public String message;
    /**
     * Null until assigned, and nothing in this class creates an ObjectBean on demand, so a chain
     * such as getObject().getTasks().get(0) throws NullPointerException when the payload was never
     * set or when any link along the way is null.
     */
    public ObjectBean object;

    /**
     * Returns the field directly; since the field is public, reading code directly gives the same
     * value, and neither path notices whether a value was ever set.
     */
    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the held instance itself rather than a copy, so adding to or clearing its lists
     * through the returned reference changes this bean's payload for every other holder of the
     * same reference.
     */
    public ObjectBean getObject() {
        return object;
    }

    /**
     * Accepts any int without a range check; setting the field directly through the public field
     * has the identical effect.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Stores the reference as given with no copy; passing null clears the payload, after which
     * getObject returns null until another object is stored.
     */
    public void setObject(ObjectBean object) {
        this.object = object;
    }

    /**
     * Payload of three independent lists; nothing links an entry in dangers or punishs to a task
     * inside tasks, so any relation must be made by matching ids the caller chooses. Inside this
     * class the simple name PunishsBean means the nested ObjectBean.PunishsBean, not the class of
     * the same name inside TasksBeans, which matters when building a list to pass to setPunishs.
     */
    public static class ObjectBean {

        /**
         * Entries are typed as DangersBean, a subclass of HiddenDangerBean that adds no members.
         * Because Java generics are invariant, a List<HiddenDangerBean> cannot be assigned here
         * even though each element would hold the same fields; the elements must be created as
         * DangersBean.
         */
        public List<DangersBean> dangers;
        /**
         * Typed as List<ObjectBean.PunishsBean>, so a list taken from a task record's getPunishs,
         * which is List<TasksBean.TasksBeans.PunishsBean>, does not compile here; its elements
         * would have to be ObjectBean.PunishsBean instances, though reading them through the
         * superclass type works.
         */
        public List<PunishsBean> punishs;
        /**
         * Two levels of nesting: each TasksBean is a group that holds its own list of TasksBeans
         * records, so the number of task records is the sum of the inner list sizes, for example
         * two groups holding 3 and 4 records give 7 records in all.
         */
        public List<TasksBean> tasks;

        /**
         * Returns the stored list itself; it is null when setDangers was never called, and an
         * empty list comes back only if an empty list was stored.
         */
        public List<DangersBean> getDangers() {
            return dangers;
        }

        public List<PunishsBean> getPunishs() {
            return punishs;
        }

        public List<TasksBean> getTasks() {
            return tasks;
        }

        /**
         * Stores the list reference without copying; adding to the caller's list afterwards also
         * adds to this payload, and passing null makes getDangers return null.
         */
        public void setDangers(List<DangersBean> dangers) {
            this.dangers = dangers;
        }

        /**
         * Replaces the whole punishment list in one step; there is no method that appends a single
         * entry, so callers either edit the list returned by getPunishs or pass a new list here.
         */
        public void setPunishs(List<PunishsBean> punishs) {
            this.punishs = punishs;
        }

        /**
         * Replaces the whole group list; the groups already stored are not merged with the new
         * ones, and the old list object is simply dropped from this payload.
         */
        public void setTasks(List<TasksBean> tasks) {
            this.tasks = tasks;
        }

        /**
         * An entry of dangers: the same hidden danger record as TasksBeans.HiddenDangerBean.
         */
        public static class DangersBean extends TasksBean.TasksBeans.HiddenDangerBean {
        }

        /**
         * An entry of punishs: the same punishment record as TasksBeans.PunishsBean.
         */
        public static class PunishsBean extends TasksBean.TasksBeans.PunishsBean {
        }

        /**
         * One group of task records together with a user level name. Its two fields are private,
         * unlike the public fields of the two levels above, so they are reached only through the
         * accessors below.
         */
        public static class TasksBean {

            /**
             * Inner list of task records; the simple name TasksBeans here is the static class
             * declared right below, and the list stays null until setTasks is called.
             */
            private List<TasksBeans> tasks;
            /**
             * Kept apart from the field of the same name on each TasksBeans record; setting one
             * never updates the other, so a group and a record inside it can carry different
             * values.
             */
            private String userLevelName;

            /**
             * Returns the live list, or null when none was set, so changes made through the
             * returned list change this group.
             */
            public List<TasksBeans> getTasks() {
                return tasks;
            }

            public String getUserLevelName() {
                return userLevelName;
            }

            public void setTasks(List<TasksBeans> tasks) {
                this.tasks = tasks;
            }

            public void setUserLevelName(String userLevelName) {
                this.userLevelName = userLevelName;
            }

            /**
             * A single task record that mixes scalar facts about the task and its risk point with
             * several nested lists. Every value is stored independently, so counts such as
             * dangerNum or totalTask are never derived from the lists they might describe. The
             * static classes declared inside it are the element types of those lists, and the
             * simple names here resolve to them, so PunishsBean in this scope means
             * TasksBeans.PunishsBean.
             */
            public static class TasksBeans {

                /**
                 * complete, totalTask and unComplete are three separate ints with no code tying
                 * them together; with complete set to 3 and totalTask set to 5, unComplete still
                 * reads 0 until a caller sets it to 2.
                 */
                private int complete;
                /**
                 * Held as a String with no parsing, as are lastInspectDate, startTime, inspectDate
                 * and endTime; comparing or sorting them needs parsing by the caller, and plain
                 * string order matches time order only when the producer uses one fixed-width
                 * format.
                 */
                private String createDate;
                /**
                 * A stored count, not the size of hiddenDangers or of any other list here; the two
                 * can disagree when only one of them is updated.
                 */
                private int dangerNum;
                private String escortPhoto;
                private int escortUserId;
                private String escortUserName;
                private int groupId;
                /**
                 * One String rather than a list; this class never splits it, so any separator
                 * rules belong to the code that writes and reads it, and it is not rebuilt when
                 * hiddenDangers changes.
                 */
                private String hiddenDangerIds;
                /**
                 * Defaults to 0, which a reader of getId cannot tell apart from a real id of 0.
                 */
                private int id;
                private int inchargeUserId;
                private int inspectUserId;
                /**
                 * An int, so its accessor is getIsExcep rather than isExcep, and JavaBeans
                 * introspection derives the property name isExcep from that getter.
                 */
                private int isExcep;
                /**
                 * Kept as raw text; this class never parses it, so whatever structure it has is
                 * not checked when it is set.
                 */
                private String json;
                private String lastInspectDate;
                private String nfcCode;
                private int orgId;
                private String organName;
                private String pointNo;
                /**
                 * A String here, while HiddenDangerBean keeps riskPointLevel as an int; values
                 * from the two cannot be compared without a conversion done by the caller.
                 */
                private String riskLevel;
                private String riskPointArea;
                /**
                 * A plain int that also appears on RiskPointContentBean, InspectDataListBean,
                 * PunishsBean and the hidden danger classes; nothing checks that the nested
                 * entries carry the same value as this record.
                 */
                private int riskPointId;
                private String riskPointName;
                private String startTime;
                /**
                 * Stored as given; this class neither limits its range nor gives names to its
                 * values.
                 */
                private int state;
                private String taskNo;
                private int taskTemplateId;
                private int tasksCanPoint;
                private int totalTask;
                private String userLevelName;
                /**
                 * List form of inspection data items; the String inspectData and the list
                 * inspectDataList are two other shapes this record can carry, and nothing keeps
                 * the three in step.
                 */
                private List<InspectDatasBean> inspectDatas;
                /**
                 * Elements are TasksBeans.PunishsBean, while the payload's list uses the subclass
                 * ObjectBean.PunishsBean, so the two lists are not assignable to each other
                 * although their elements hold the same fields.
                 */
                private List<PunishsBean> punishs;
                /**
                 * One entry per risk point content item, each of which may carry its own list of
                 * hidden danger entries.
                 */
                private List<RiskPointContentBean> riskPointContent;
                private int enterpriseId;
                private String enterpriseName;
                private int taskType;
                private String inspectDate;
                private String endTime;
                private String uuid;
                /**
                 * A single HiddenDangerBean, distinct from the hiddenDangers list whose element
                 * type is the separate HiddenDangersBean class; setting one leaves the other
                 * untouched.
                 */
                private HiddenDangerBean hiddenDanger;
                private List<HiddenDangersBean> hiddenDangers;
                private String inspectUserPhoto;
                private String inspectUserName;
                private String enterNo;
                private String inchargeUserName;
                /**
                 * Plain String beside the inspectDatas and inspectDataList lists; it is not parsed
                 * into either list and neither list is written back into it.
                 */
                private String inspectData;
                private String remark;
                private String taskCycle;
                /**
                 * An int stored as given; this class fixes no unit for it and never compares it
                 * with the date fields.
                 */
                private int validInterval;

                /**
                 * A String, while inspMethod below is an int; the two are separate fields and
                 * neither is set from the other.
                 */
                private String inspectType;
                private String inspectSituation;//检查情况
                private String inspectResult;//检查结果
                private String inspectContent;//检查内容
                private int inspectContentId;//检查内容ID
                private String inspectResultPhoto;//检查结果图片
                private String inspectContentPhoto;//检查内容图片
                private String inspectContentResult;//项目检查结果

                /**
                 * The hidden danger classes hold a field of the same name; this record's value is
                 * not copied into them.
                 */
                private String areaCode;

                /**
                 * Third shape for inspection data, with elements of InspectDataListBean, whose
                 * fields differ from those of InspectDatasBean.
                 */
                private List<InspectDataListBean> inspectDataList;

                /**
                 * An int, so the accessor is getIsAllReform; an unset field reads 0, the same as a
                 * stored 0.
                 */
                private int isAllReform;
                private int inspMethod;

                private int transferState;//移交状态

                private int unComplete;//剩余检查数量


                public String getAreaCode() {
                    return areaCode;
                }

                public int getComplete() {
                    return complete;
                }

                public String getCreateDate() {
                    return createDate;
                }

                public int getDangerNum() {
                    return dangerNum;
                }

                public String getEscortPhoto() {
                    return escortPhoto;
                }

                public int getEscortUserId() {
                    return escortUserId;
                }

                public String getEscortUserName() {
                    return escortUserName;
                }

                public int getGroupId() {
                    return groupId;
                }

                public String getHiddenDangerIds() {
                    return hiddenDangerIds;
                }

                public int getId() {
                    return id;
                }

                public int getInchargeUserId() {
                    return inchargeUserId;
                }

                public int getInspectUserId() {
                    return inspectUserId;
                }

                public int getIsExcep() {
                    return isExcep;
                }

                public String getJson() {
                    return json;
                }

                public String getLastInspectDate() {
                    return lastInspectDate;
                }

                public String getNfcCode() {
                    return nfcCode;
                }

                public int getOrgId() {
                    return orgId;
                }

                public String getOrganName() {
                    return organName;
                }

                public String getPointNo() {
                    return pointNo;
                }

                public String getRiskLevel() {
                    return riskLevel;
                }

                public String getRiskPointArea() {
                    return riskPointArea;
                }

                public int getRiskPointId() {
                    return riskPointId;
                }

                public String getRiskPointName() {
                    return riskPointName;
                }

                public String getStartTime() {
                    return startTime;
                }

                public int getState() {
                    return state;
                }

                public String getTaskNo() {
                    return taskNo;
                }

                public int getTaskTemplateId() {
                    return taskTemplateId;
                }

                public int getTasksCanPoint() {
                    return tasksCanPoint;
                }

                public int getTotalTask() {
                    return totalTask;
                }

                public String getUserLevelName() {
                    return userLevelName;
                }

                /**
                 * Returns the live list rather than a copy, so a caller that adds or removes items
                 * changes this record.
                 */
                public List<InspectDatasBean> getInspectDatas() {
                    return inspectDatas;
                }

                public List<PunishsBean> getPunishs() {
                    return punishs;
                }

                public List<RiskPointContentBean> getRiskPointContent() {
                    return riskPointContent;
                }

                public int getEnterpriseId() {
                    return enterpriseId;
                }

                public String getEnterpriseName() {
                    return enterpriseName;
                }

                public int getTaskType() {
                    return taskType;
                }

                public String getInspectDate() {
                    return inspectDate;
                }

                public String getEndTime() {
                    return endTime;
                }

                public String getUuid() {
                    return uuid;
                }

                /**
                 * Returns null when no single danger was set, even when the hiddenDangers list
                 * holds entries.
                 */
                public HiddenDangerBean getHiddenDanger() {
                    return hiddenDanger;
                }

                /**
                 * Returns the list of HiddenDangersBean elements, or null when setHiddenDangers
                 * was never called.
                 */
                public List<HiddenDangersBean> getHiddenDangers() {
                    return hiddenDangers;
                }

                public String getInspectUserPhoto() {
                    return inspectUserPhoto;
                }

                public String getInspectUserName() {
                    return inspectUserName;
                }

                public String getEnterNo() {
                    return enterNo;
                }

                public String getInspectType(){
                    return inspectType;
                }

                public String getInspectSituation() {
                    return inspectSituation;
                }

                public String getInspectResult(){
                    return inspectResult;
                }

                public String getInspectContent(){
                    return inspectContent;
                }

                public int getInspectContentId(){
                    return inspectContentId;
                }

                public String getInspectResultPhoto() {
                    return inspectResultPhoto;
                }

                public String getInspectContentPhoto(){
                    return inspectContentPhoto;
                }

                public String getInspectContentResult(){
                    return inspectContentResult;
                }


                public void setInspectResultPhoto(String inspectResultPhoto) {
                    this.inspectResultPhoto = inspectResultPhoto;
                }

                public void setInspectContent(String inspectContent) {
                    this.inspectContent = inspectContent;
                }

                public void setInspectContentId(int inspectContentId) {
                    this.inspectContentId = inspectContentId;
                }

                public void setInspectContentPhoto(String inspectContentPhoto) {
                    this.inspectContentPhoto = inspectContentPhoto;
                }

                public void setInspectContentResult(String inspectContentResult) {
                    this.inspectContentResult = inspectContentResult;
                }

                public void setEnterNo(String enterNo) {
                    this.enterNo = enterNo;
                }

                /**
                 * Changes only complete; totalTask and unComplete keep their earlier values.
                 */
                public void setComplete(int complete) {
                    this.complete = complete;
                }

                public void setCreateDate(String createDate) {
                    this.createDate = createDate;
                }

                /**
                 * Accepts any int, negative values included; the hiddenDangers list is not resized
                 * or checked.
                 */
                public void setDangerNum(int dangerNum) {
                    this.dangerNum = dangerNum;
                }

                public void setEscortPhoto(String escortPhoto) {
                    this.escortPhoto = escortPhoto;
                }

                public void setEscortUserId(int escortUserId) {
                    this.escortUserId = escortUserId;
                }

                public void setEscortUserName(String escortUserName) {
                    this.escortUserName = escortUserName;
                }

                public void setGroupId(int groupId) {
                    this.groupId = groupId;
                }

                /**
                 * The String is stored whole; the hiddenDangers list is not rebuilt from it.
                 */
                public void setHiddenDangerIds(String hiddenDangerIds) {
                    this.hiddenDangerIds = hiddenDangerIds;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setInchargeUserId(int inchargeUserId) {
                    this.inchargeUserId = inchargeUserId;
                }

                public void setInspectUserId(int inspectUserId) {
                    this.inspectUserId = inspectUserId;
                }

                public void setIsExcep(int isExcep) {
                    this.isExcep = isExcep;
                }

                public void setJson(String json) {
                    this.json = json;
                }

                public void setLastInspectDate(String lastInspectDate) {
                    this.lastInspectDate = lastInspectDate;
                }

                public void setNfcCode(String nfcCode) {
                    this.nfcCode = nfcCode;
                }

                public void setOrgId(int orgId) {
                    this.orgId = orgId;
                }

                public void setOrganName(String organName) {
                    this.organName = organName;
                }

                public void setPointNo(String pointNo) {
                    this.pointNo = pointNo;
                }

                public void setRiskLevel(String riskLevel) {
                    this.riskLevel = riskLevel;
                }

                public void setRiskPointArea(String riskPointArea) {
                    this.riskPointArea = riskPointArea;
                }

                public void setRiskPointId(int riskPointId) {
                    this.riskPointId = riskPointId;
                }

                public void setRiskPointName(String riskPointName) {
                    this.riskPointName = riskPointName;
                }

                public void setStartTime(String startTime) {
                    this.startTime = startTime;
                }

                public void setState(int state) {
                    this.state = state;
                }

                public void setTaskNo(String taskNo) {
                    this.taskNo = taskNo;
                }

                public void setTaskTemplateId(int taskTemplateId) {
                    this.taskTemplateId = taskTemplateId;
                }

                public void setTasksCanPoint(int tasksCanPoint) {
                    this.tasksCanPoint = tasksCanPoint;
                }

                public void setTotalTask(int totalTask) {
                    this.totalTask = totalTask;
                }

                public void setUserLevelName(String userLevelName) {
                    this.userLevelName = userLevelName;
                }

                public void setInspectDatas(List<InspectDatasBean> inspectDatas) {
                    this.inspectDatas = inspectDatas;
                }

                /**
                 * Takes a List<TasksBeans.PunishsBean>; a List<ObjectBean.PunishsBean> does not
                 * match this parameter type, even though its elements are subclass instances.
                 */
                public void setPunishs(List<PunishsBean> punishs) {
                    this.punishs = punishs;
                }

                public void setRiskPointContent(List<RiskPointContentBean> riskPointContent) {
                    this.riskPointContent = riskPointContent;
                }

                public void setEnterpriseId(int enterpriseId) {
                    this.enterpriseId = enterpriseId;
                }

                public void setEnterpriseName(String enterpriseName) {
                    this.enterpriseName = enterpriseName;
                }

                public void setTaskType(int taskType) {
                    this.taskType = taskType;
                }

                public void setInspectDate(String inspectDate) {
                    this.inspectDate = inspectDate;
                }

                public void setEndTime(String endTime) {
                    this.endTime = endTime;
                }

                public void setUuid(String uuid) {
                    this.uuid = uuid;
                }

                /**
                 * Replaces only the single record; hiddenDangers, dangerNum and hiddenDangerIds
                 * stay as they were.
                 */
                public void setHiddenDanger(HiddenDangerBean hiddenDanger) {
                    this.hiddenDanger = hiddenDanger;
                }

                /**
                 * Stores the list reference without copying; the caller's later edits to it show
                 * up in this record.
                 */
                public void setHiddenDangers(List<HiddenDangersBean> hiddenDangers) {
                    this.hiddenDangers = hiddenDangers;
                }

                public void setInspectUserPhoto(String inspectUserPhoto) {
                    this.inspectUserPhoto = inspectUserPhoto;
                }

                public void setInspectUserName(String inspectUserName) {
                    this.inspectUserName = inspectUserName;
                }

                public void setInspectType(String inspectType){
                    this.inspectType = inspectType;
                }

                /**
                 * Written on one line, but like every other setter here it only stores its
                 * argument.
                 */
                public void setInspectSituation(String inspectSituation){this.inspectSituation = inspectSituation; }

                public void setInspectResult(String inspectResult){
                    this.inspectResult = inspectResult;
                }

                /**
                 * Defaults to 0 when never set; the value is stored and returned with no check.
                 */
                public int getTransferState() {
                    return transferState;
                }

                public void setTransferState(int transferState) {
                    this.transferState = transferState;
                }

                public void setAreaCode(String areaCode) {
                    this.areaCode = areaCode;
                }

                public String getInchargeUserName() {
                    return inchargeUserName;
                }

                public void setInchargeUserName(String inchargeUserName) {
                    this.inchargeUserName = inchargeUserName;
                }

                public int getInspMethod() {
                    return inspMethod;
                }

                public void setInspMethod(int inspMethod) {
                    this.inspMethod = inspMethod;
                }

                public String getInspectData() {
                    return inspectData;
                }

                /**
                 * Stores the text as given; inspectDatas and inspectDataList are not touched.
                 */
                public void setInspectData(String inspectData) {
                    this.inspectData = inspectData;
                }

                public List<InspectDataListBean> getInspectDataList() {
                    return inspectDataList;
                }

                /**
                 * Stores the list reference without copying; passing null makes getInspectDataList
                 * return null.
                 */
                public void setInspectDataList(List<InspectDataListBean> inspectDataList) {
                    this.inspectDataList = inspectDataList;
                }

                public int getIsAllReform() {
                    return isAllReform;
                }

                public void setIsAllReform(int isAllReform) {
                    this.isAllReform = isAllReform;
                }

                public String getRemark() {
                    return remark;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                public String getTaskCycle() {
                    return taskCycle;
                }

                public void setTaskCycle(String taskCycle) {
                    this.taskCycle = taskCycle;
                }

                public int getUnComplete() {
                    return unComplete;
                }

                /**
                 * Stored as given and never recomputed from totalTask and complete, so a caller
                 * wanting the three consistent sets all of them.
                 */
                public void setUnComplete(int unComplete) {
                    this.unComplete = unComplete;
                }

                public int getValidInterval() {
                    return validInterval;
                }

                /**
                 * Accepts any int, zero and negative values included.
                 */
                public void setValidInterval(int validInterval) {
                    this.validInterval = validInterval;
                }


                /**
                 * One content item of a risk point with its scoring fields and the hidden dangers
                 * found for it. Some scores are Strings and others ints, each stored as given;
                 * nothing multiplies, compares or checks them. The hiddenDangerVOList field is
                 * declared partway down the class, among the methods, which Java allows since the
                 * position of a field declaration does not affect access to it.
                 */
                public static class RiskPointContentBean {

                    /**
                     * checkNumber and hiddenNumber are stored counts; hiddenNumber is not derived
                     * from the size of hiddenDangerVOList and can disagree with it.
                     */
                    private int checkNumber;
                    private String contentEmergencyMeasure;
                    /**
                     * possibilityL is a String and accidentPossibilityL an int; they are separate
                     * fields, and setting one leaves the other unchanged.
                     */
                    private String possibilityL;
                    private String riskContent;
                    /**
                     * A String, like the riskLevel on the enclosing TasksBeans record; the two are
                     * not kept in sync.
                     */
                    private String riskLevel;

                    private int accidentPossibilityL;
                    /**
                     * classify here and classify1, classify2 and classify3 are four separate
                     * Strings; none of them is built from the others.
                     */
                    private String classify;

                    private String classify1;
                    private String classify2;
                    private String classify3;

                    /**
                     * dangerD, frequencyDegreeE and resultC are ints stored as given; no value in
                     * this class is computed from them, and riskR is a separate String set on its
                     * own.
                     */
                    private int dangerD;
                    private int enterpriseId;
                    private int frequencyDegreeE;
                    private int hiddenNumber;
                    private int id;
                    private int isDataRec;
                    private String possibleAccident;
                    private int resultC;
                    private String riskPointArea;
                    private int riskPointId;
                    private String riskPointName;
                    private String riskR;
                    private String riskType;
                    private String seriousnessS;
                    /**
                     * A String, while the enclosing TasksBeans keeps its state as an int; neither
                     * is set from the other.
                     */
                    private String taskState;
                    /**
                     * demoCorrect and demoError are two Strings stored as given; nothing here
                     * checks their content.
                     */
                    private String demoCorrect;
                    private String demoError;

                    private String consequence;

                    private String harmFactor;

                    private String influenceScope;

                    /**
                     * An int, so its accessor is getIsPhoto; an unset value reads 0.
                     */
                    private int isPhoto;

                    private String riskPointDesc;

                    /**
                     * inspectUserId and inspectUserName are stored separately; nothing checks that
                     * the name belongs to the id, and the TasksBeans record's own inspectUserId is
                     * not copied here.
                     */
                    private int inspectUserId;
                    private String inspectUserName;

                    public String getRiskPointDesc(){
                        return riskPointDesc;
                    }

                    public String getRiskR() {
                        return riskR;
                    }

                    public String getRiskType() {
                        return riskType;
                    }

                    public int getRiskPointId() {
                        return riskPointId;
                    }

                    public String getRiskPointName() {
                        return riskPointName;
                    }

                    public String getRiskPointArea() {
                        return riskPointArea;
                    }

                    public String getPossibleAccident() {
                        return possibleAccident;
                    }

                    public int getIsPhoto() {
                        return isPhoto;
                    }

                    public void setIsPhoto(int isPhoto) {
                        this.isPhoto = isPhoto;
                    }

                    public void setInfluenceScope(String influenceScope) {
                        this.influenceScope = influenceScope;
                    }

                    public String getInfluenceScope() {
                        return influenceScope;
                    }

                    public void setHarmFactor(String harmFactor) {
                        this.harmFactor = harmFactor;
                    }

                    public String getHarmFactor() {
                        return harmFactor;
                    }

                    public String getConsequence() {
                        return consequence;
                    }

                    public int getEnterpriseId() {
                        return enterpriseId;
                    }

                    public int getResultC() {
                        return resultC;
                    }

                    public String getRiskLevel() {
                        return riskLevel;
                    }

                    public int getCheckNumber() {
                        return checkNumber;
                    }

                    public int getHiddenNumber() {
                        return hiddenNumber;
                    }

                    /**
                     * List of hidden danger entries for this content item; null until
                     * setHiddenDangerVOList is called.
                     */
                    private List<HiddenDangerVOListBean> hiddenDangerVOList;

                        public int getDangerD() {
                            return dangerD;
                        }

                        public int getFrequencyDegreeE() {
                            return frequencyDegreeE;
                        }

                        public int getIsDataRec() {
                            return isDataRec;
                        }

                        public String getSeriousnessS() {
                            return seriousnessS;
                        }


                        public List<HiddenDangerVOListBean> getHiddenDangerVOList() {
                            return hiddenDangerVOList;
                        }

                        /**
                         * Stores the list reference without copying; hiddenNumber is left as it
                         * was.
                         */
                        public void setHiddenDangerVOList(List<HiddenDangerVOListBean> hiddenDangerVOList) {
                            this.hiddenDangerVOList = hiddenDangerVOList;
                        }

                        public int getId() {
                            return id;
                        }

                        public String getClassify1() {
                            return classify1;
                        }

                        public String getClassify2() {
                            return classify2;
                        }

                        public String getClassify3() {
                            return classify3;
                        }


                        public String getPossibilityL() {
                            return possibilityL;
                        }

                        public String getContentEmergencyMeasure() {
                            return contentEmergencyMeasure;
                        }

                        public String getTaskState() {
                            return taskState;
                        }

                        public String getDemoError() {
                            return demoError;
                        }

                        public void setDemoError(String demoError) {
                            this.demoError = demoError;
                        }

                        public String getDemoCorrect() {
                            return demoCorrect;
                        }

                        public void setDemoCorrect(String demoCorrect) {
                            this.demoCorrect = demoCorrect;
                        }

                        public void setTaskState(String taskState) {
                            this.taskState = taskState;
                        }

                        public void setRiskPointDesc(String riskPointDesc) {
                            this.riskPointDesc = riskPointDesc;
                        }

                        public void setRiskR(String riskR) {
                            this.riskR = riskR;
                        }

                        public void setRiskType(String riskType) {
                            this.riskType = riskType;
                        }

                        public void setRiskPointId(int riskPointId) {
                            this.riskPointId = riskPointId;
                        }

                        public void setRiskPointName(String riskPointName) {
                            this.riskPointName = riskPointName;
                        }

                        public void setRiskPointArea(String riskPointArea) {
                            this.riskPointArea = riskPointArea;
                        }

                        public void setPossibleAccident(String possibleAccident) {
                            this.possibleAccident = possibleAccident;
                        }

                        public void setDangerD(int dangerD) {
                            this.dangerD = dangerD;
                        }

                        public void setEnterpriseId(int enterpriseId) {
                            this.enterpriseId = enterpriseId;
                        }

                        public void setFrequencyDegreeE(int frequencyDegreeE) {
                            this.frequencyDegreeE = frequencyDegreeE;
                        }

                        public void setId(int id) {
                            this.id = id;
                        }

                        public void setIsDataRec(int isDataRec) {
                            this.isDataRec = isDataRec;
                        }

                        public void setResultC(int resultC) {
                            this.resultC = resultC;
                        }

                        public void setSeriousnessS(String seriousnessS) {
                            this.seriousnessS = seriousnessS;
                        }

                        public void setHiddenNumber(int hiddenNumber) {
                            this.hiddenNumber = hiddenNumber;
                        }

                        public void setCheckNumber(int checkNumber) {
                            this.checkNumber = checkNumber;
                        }

                        /**
                         * Sets only the int field; possibilityL keeps its own value.
                         */
                        public void setAccidentPossibilityL(int accidentPossibilityL) {
                            this.accidentPossibilityL = accidentPossibilityL;
                        }

                        public void setClassify(String classify) {
                            this.classify = classify;
                        }

                        public int getAccidentPossibilityL() {
                            return accidentPossibilityL;
                        }

                        public String getClassify() {
                            return classify;
                        }

                        public void setRiskLevel(String riskLevel) {
                            this.riskLevel = riskLevel;
                        }

                        public String getRiskContent() {
                            return riskContent;
                        }

                        public void setRiskContent(String riskContent) {
                            this.riskContent = riskContent;
                        }

                        /**
                         * Sets only the String field; accidentPossibilityL keeps its own value.
                         */
                        public void setPossibilityL(String possibilityL) {
                            this.possibilityL = possibilityL;
                        }

                        public void setContentEmergencyMeasure(String contentEmergencyMeasure) {
                            this.contentEmergencyMeasure = contentEmergencyMeasure;
                        }


                        public void setConsequence(String consequence) {
                            this.consequence = consequence;
                        }

                        public void setClassify1(String classify1) {
                            this.classify1 = classify1;
                        }

                        public void setClassify2(String classify2) {
                            this.classify2 = classify2;
                        }

                        public void setClassify3(String classify3) {
                            this.classify3 = classify3;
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


                        /**
                         * Hidden danger entry attached to a risk point content item. Its list
                         * fields use the message, log and dispatch classes declared later inside
                         * TasksBeans, which resolve by simple name because all of them are members
                         * of that enclosing class. The class declares setters only, for the fields
                         * from regArea to zzjjName, and no method here returns a field.
                         */
                        public static class HiddenDangerVOListBean {
                            private String acceptPhoto;
                            private String acceptSign;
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
                             * An int here, while RiskPointContentBean keeps classify as a String.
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
                            /**
                             * The element types of this list and of hiddenLogs, sendMsgs, log and
                             * msgs are shared with HiddenDangerBean and HiddenDangersBean, so an
                             * entry list built for one can be passed to the others.
                             */
                            private List<DispatchHisBean> dispatchHis;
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
                            private List<HiddenLogsBean> hiddenLogs;
                            private int id;
						/**
						 * Fields are declared on both sides of the setters below; Java treats them
						 * the same regardless of their position.
						 */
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

						/**
						 * Stores the String as given; regStreet is not changed with it.
						 */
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
                            /**
                             * Second block of fields, declared after the setters; none of these
                             * fields has a setter in this class.
                             */
                            private int inspectContentId;
                            private int isDelete;
                            private int isDispatch;
                            /**
                             * A String, while isDelete, isDispatch, isReport and the other
                             * flag-named fields next to it are ints.
                             */
                            private String isFalseAlarm;
                            private int isMonitorInspect;
                            private int isReport;
                            private int isUp;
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
                             * An int, so only whole amounts fit.
                             */
                            private int rectifyMoney;
                            private int rectifyOrgLevel;
                            private String rectifyOrgLevelName;
                            private String rectifyOrganName;
                            private String rectifyPhoto;
                            private String rectifyRequire;
                            private String rectifySign;
                            private int rectifyState;
                        }



                }

				/**
				 * Punishment record used in each task's punishs list and, through the empty
				 * subclass ObjectBean.PunishsBean, in the payload's punishs list, so a field added
				 * here appears in both. Every field has a getter and a setter, and all values are
				 * stored as given.
				 */
				public static class PunishsBean {
					/**
					 * An int, so only whole amounts can be held; a fractional value has to be
					 * rounded by the caller before setAmount.
					 */
					private int amount;
					private String createTime;
					private int enterId;
					private int id;
					/**
					 * punisher is an int id and punisherName a separate String; nothing checks
					 * that they match.
					 */
					private int punisher;
					private String punisherName;
					private String reason;
					private int riskPointId;
					/**
					 * taskCode and taskId are independent; neither is checked against the holding
					 * record's taskNo or id.
					 */
					private String taskCode;
					private int taskId;
					/**
					 * userId and userName are separate fields, stored with no check that they
					 * describe the same user.
					 */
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

					/**
					 * Accepts zero and negative amounts without any check.
					 */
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

				/**
				 * One inspection data item; every field has a getter and a setter. dataVal is a
				 * String whatever dataType says, so any numeric use needs a conversion by the
				 * reader, and unit is carried beside the value rather than applied to it.
				 */
				public static class InspectDatasBean {
					private int busiId;
					/**
					 * An int stored as given; this class does not name its values.
					 */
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

					/**
					 * Returns the raw text, so a reading of 12.5 comes back as the String "12.5",
					 * not as a number.
					 */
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

					/**
					 * Stores the text unchanged; dataType and unit are not consulted.
					 */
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

				/**
				 * Another shape for inspection data, keyed by content, inspection and risk point
				 * ids and holding one value String. inspectTime and inspectTimeString are two
				 * separate Strings; neither is derived from the other, so they can disagree.
				 */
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
					/**
					 * Stored as text with no conversion, so numeric values need parsing by whoever
					 * reads getValue.
					 */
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

					/**
					 * Stores the String as given; item and statisTime are not touched.
					 */
					public void setValue(String value) {
						this.value = value;
					}
				}

				/**
				 * Element type of each task's hiddenDangers list, separate from HiddenDangerBean,
				 * so an instance of one cannot stand in for the other. Only the fields from remark
				 * to zzjjName have setters, and the class declares no getters.
				 */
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
					/**
					 * An int here, matching HiddenDangerBean but not RiskPointContentBean, which
					 * keeps classify as a String.
					 */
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
                    /**
                     * Field declarations here and after the setters below are equivalent; order
                     * has no effect in Java.
                     */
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
					private int inspectContentId;
					private int isDelete;
					private int isDispatch;
					/**
					 * A String, while the other flag-named fields around it are ints.
					 */
					private String isFalseAlarm;
					private int isMonitorInspect;
					// 是否上报
					private int isReport;
					private int isUp;
					// 纬度
					private String latitude;
					private String legalPerson;
					/**
					 * Element types here are the LogBean and MsgsBean classes declared in
					 * TasksBeans, the same ones HiddenDangerBean uses.
					 */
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

                /**
                 * Full hidden danger record, attached singly to a task and, through the empty
                 * subclass DangersBean, used for the payload's dangers list. Every field has both
                 * a getter and a setter, each a plain store or return. The five list fields are
                 * declared at the end, after methods that already use them; Java resolves fields
                 * by name across the whole class body, so this behaves the same as declaring them
                 * first.
                 */
                public static class HiddenDangerBean {
                    private String acceptPhoto;
                    private String acceptSign;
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
                    private int classify;
                    private String classifyName;
                    private String copyFor;
                    private String dangerDesc;
                    /**
                     * An int, as is riskPointLevel, while the TasksBeans record keeps riskLevel as
                     * a String.
                     */
                    private int dangerLevel;
                    private String dangerName;
                    private String dangerNo;
                    private String dangerPhoto;
                    private String dangerPosition;
                    private int dangerSourceApprState;
                    private String dangerSourceName;
                    private String dangerSourceNo;
                    /**
                     * delayApprResult and delayTimes are ints stored as given; delayTimes is not
                     * incremented by any method here.
                     */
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
                    private int id;
                    private int inspectContentId;
                    private int isDelete;
                    private int isDispatch;
                    /**
                     * A String, while isDelete, isDispatch, isMonitorInspect, isReport and isUp
                     * are ints; callers test them differently.
                     */
                    private String isFalseAlarm;
                    private int isMonitorInspect;
                    private int isReport;
                    private int isUp;
                    /**
                     * latitude and longitude are Strings, so a reading such as 30.5 arrives as
                     * text and needs parsing before numeric use.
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
                     * An int, so only whole amounts can be held.
                     */
                    private int rectifyMoney;
                    private int rectifyOrgLevel;
                    private String rectifyOrgLevelName;
                    private String rectifyOrganName;
                    private String rectifyPhoto;
                    private String rectifyRequire;
                    private String rectifySign;
                    /**
                     * rectifyState and state are two separate ints; setting one leaves the other
                     * unchanged.
                     */
                    private int rectifyState;
                    /**
                     * rectifyTerm and oldRectifyTerm are two separate Strings; setting a new term
                     * does not move the previous value into oldRectifyTerm.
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

                    /**
                     * Accepts any int; riskPointLevel is not changed with it.
                     */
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
                     * Stores the list reference without copying; the caller's later edits show up
                     * here.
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

                    /**
                     * Stores the String as given, with no mapping to true or false.
                     */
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

                    /**
                     * Stores the text unchanged; no check that it parses as a number.
                     */
                    public void setLatitude(String latitude) {
                        this.latitude = latitude;
                    }

                    public void setLegalPerson(String legalPerson) {
                        this.legalPerson = legalPerson;
                    }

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

                    public void setMsgs(List<MsgsBean> msgs) {
                        this.msgs = msgs;
                    }

                    public void setOfficerId(int officerId) {
                        this.officerId = officerId;
                    }

                    public void setOfficerPhone(String officerPhone) {
                        this.officerPhone = officerPhone;
                    }

                    /**
                     * Sets only the old term; rectifyTerm is not touched.
                     */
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

                    /**
                     * Any int is accepted, negative values included.
                     */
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

                    /**
                     * Replaces the term only; oldRectifyTerm keeps whatever it held before.
                     */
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
                     * Returns the stored list itself, or null when setSendMsgs was never called.
                     */
                    public List<SendMsgsBean> getSendMsgs() {
                        return sendMsgs;
                    }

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
                     * These five lists are null until their setters run, and their getters return
                     * the stored list itself, so callers edit it in place.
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

                    /**
                     * Returns the int as stored, 0 when never set.
                     */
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

                    /**
                     * Returns the int as stored; this class does not filter entries out of any
                     * list by this value.
                     */
                    public int getIsDelete() {
                        return isDelete;
                    }

                    public int getIsDispatch() {
                        return isDispatch;
                    }

                    /**
                     * Returns the stored String, which may be null when it was never set.
                     */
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

                    /**
                     * Returns the text form; parsing to a number is left to the caller.
                     */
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
                     * Returns the live list, or null when none was set.
                     */
                    public List<DispatchHisBean> getDispatchHis() {
                        return dispatchHis;
                    }

                    public List<HiddenLogsBean> getHiddenLogs() {
                        return hiddenLogs;
                    }

                    public List<LogBean> getLog() {
                        return log;
                    }

                    public List<MsgsBean> getMsgs() {
                        return msgs;
                    }
                }


                    /**
                     * Message record in a hidden danger's sendMsgs list. It has the same fields as
                     * MsgsBean but is a separate class, so a SendMsgsBean cannot be put in a msgs
                     * list, or the reverse, without copying its fields into a new object. Every
                     * field has a getter and setter that store or return it unchanged.
                     */
                    public static class SendMsgsBean {

                        private String createTime;

                        private int enterpriseId;

                        private String enterpriseName;

                        /**
                         * A plain int; nothing here checks it against the id of the hidden danger
                         * record whose list holds this message.
                         */
                        private int hiddenId;

                        private int id;

                        private int msgType;

                        private String note;

                        /**
                         * receiver, recipientDetail, recipientId and recipientMobile are stored
                         * separately; nothing here links a name in receiver to recipientId.
                         */
                        private String receiver;

                        private String recipientDetail;

                        private int recipientId;

                        private String recipientMobile;

                        /**
                         * An int stored as given; no method changes it when sendTime is set.
                         */
                        private int sendState;

                        /**
                         * sendTime and createTime are separate Strings; neither is filled from the
                         * other.
                         */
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

                        /**
                         * Any int is accepted; sendTime is not updated with it.
                         */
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
                     * Message record in a hidden danger's msgs list, with the same fields as
                     * SendMsgsBean but as a separate type, so the two list kinds are not
                     * interchangeable.
                     */
                    public static class MsgsBean {
                        private String createTime;
                        private int enterpriseId;
                        private String enterpriseName;
                        /**
                         * A plain int, not checked against the holding record's id.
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
                         * Stored as given; this class does not name its values.
                         */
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

                        /**
                         * Changes only sendState; sendTime keeps its value.
                         */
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
                     * Event log entry in a hidden danger's log list. HiddenLogsBean declares the
                     * same twelve fields as a separate type, and HiddenDangerBean keeps both
                     * lists; nothing copies entries between them.
                     */
                    public static class LogBean {
                        private String deptName;
                        private int dtype;
                        private String eventContent;
                        private String eventDate;
                        /**
                         * eventType is a String, while logType and msgType are ints; the three are
                         * set independently.
                         */
                        private String eventType;
                        private int hiddenId;
                        private int id;
                        private int logType;
                        private int msgType;
                        private int relatedUserId;
                        private String relatedUserName;
                        /**
                         * An int here, while the hidden danger classes keep source as a String.
                         */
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

                        /**
                         * Stored as text with no parsing, so ordering log entries by date needs
                         * the caller to parse it.
                         */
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
                     * Event log entry in a hidden danger's hiddenLogs list, with the same fields
                     * as LogBean but as a separate type.
                     */
                    public static class HiddenLogsBean {
                        private String deptName;
                        private int dtype;
                        private String eventContent;
                        private String eventDate;
                        private String eventType;
                        /**
                         * A plain int; nothing checks it against the holding record's id.
                         */
                        private int hiddenId;
                        private int id;
                        private int logType;
                        private int msgType;
                        private int relatedUserId;
                        private String relatedUserName;
                        /**
                         * An int, unlike the String source on the hidden danger records.
                         */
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

                        /**
                         * Stores the text unchanged; eventType and eventContent are not touched.
                         */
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
                     * One dispatch history step of a hidden danger; its ten fields each have a
                     * setter and a getter, grouped in separate halves of the class.
                     */
                    public static class DispatchHisBean {
                        private String disposer;
                        /**
                         * An int stored as given; this class does not name its values.
                         */
                        private int method;
                        private String rectName;
                        /**
                         * A String with no parsing, held apart from the hidden danger record's own
                         * rectifyTerm.
                         */
                        private String rectTerm;
                        private int rectUserId;
                        private String updateTime;
                        private int userId;
                        private String userName;
                        /**
                         * A plain int; nothing here checks it against the id of the hidden danger
                         * whose list holds this step.
                         */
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

                        /**
                         * Changes only hdId; id stays as it was.
                         */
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

                        /**
                         * Returns the stored text, or null when never set.
                         */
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
        }
    }
}
