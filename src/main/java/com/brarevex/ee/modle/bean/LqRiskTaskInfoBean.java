package com.brarevex.ee.modle.bean;

import java.util.List;

/**
 * Response wrapper for a risk task query. It holds only what it is given: nothing is checked,
 * defaulted or derived, so every reader must handle missing parts itself.
 */
public class LqRiskTaskInfoBean {

    /**
     * The fields are public and also have accessors, so direct writes and setter calls change the
     * same state. If code is absent, code reads 0, and message and object stay null.
     */
    public int code;
    public String message;
    public ObjectBean object;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ObjectBean getObject() {
        return object;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    /**
     * Each of the three lists stays null, not empty, when it was never set. Callers must check for
     * null before iterating.
     */
    public static class ObjectBean {

        public List<DangersBean> dangers;
        public List<PunishsBean> punishs;
        public List<TasksBean> tasks;

        public List<DangersBean> getDangers() {
            return dangers;
        }

        public List<PunishsBean> getPunishs() {
            return punishs;
        }

        public List<TasksBean> getTasks() {
            return tasks;
        }

        public void setDangers(List<DangersBean> dangers) {
            this.dangers = dangers;
        }

        public void setPunishs(List<PunishsBean> punishs) {
            this.punishs = punishs;
        }

        public void setTasks(List<TasksBean> tasks) {
            this.tasks = tasks;
        }

        /**
         * This is one group inside object.tasks. Each group carries its own inner list, also named
         * tasks, so object.tasks is a list of lists, not a flat list of task records.
         */
        public static class TasksBean {

            /**
             * The element type here is TasksBeans, not TasksBean. The two names differ by one
             * letter, and mixing them up changes the level of nesting being read.
             */
            private List<TasksBeans> tasks;
            /**
             * This is separate from TasksBeans.userLevelName. Setting the group's value does not
             * touch any of its tasks, and the reverse is also true.
             */
            private String userLevelName;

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
             * One task record. Every int field reads 0 and every object field reads null until it
             * is set, so a real 0 cannot be told apart from a value that was never supplied.
             */
            public static class TasksBeans {

                /**
                 * complete, totalTask and unComplete are stored on their own. Setting totalTask to
                 * 5 and complete to 3 does not make unComplete 2, so any sum a caller relies on
                 * must come from the data source.
                 */
                private int complete;
                private String createDate;
                private int dangerNum;
                private String escortPhoto;
                private int escortUserId;
                private String escortUserName;
                private int groupId;
                /**
                 * This is a single String kept apart from hiddenDanger and hiddenDangers. Nothing
                 * here parses it or keeps it in step with those objects.
                 */
                private String hiddenDangerIds;
                private int id;
                private int inchargeUserId;
                private int inspectUserId;
                /**
                 * isExcep, state, taskType, isAllReform, inspMethod and transferState are plain
                 * ints. None of them has a fixed set of allowed values, and any int is accepted as
                 * given.
                 */
                private int isExcep;
                /**
                 * This is kept as raw text. The class never parses it, so a malformed value is
                 * only found by whoever reads it later.
                 */
                private String json;
                /**
                 * lastInspectDate, createDate, startTime, endTime and inspectDate are Strings, not
                 * date types. They are held in whatever format arrived and are never compared or
                 * checked for order here.
                 */
                private String lastInspectDate;
                private String nfcCode;
                private int orgId;
                private String organName;
                private String pointNo;
                private String riskLevel;
                private String riskPointArea;
                private int riskPointId;
                private String riskPointName;
                private String startTime;
                private int state;
                private String taskNo;
                private int taskTemplateId;
                private int tasksCanPoint;
                private int totalTask;
                private String userLevelName;
                /**
                 * inspectDatas, inspectData and inspectDataList are three separate fields of three
                 * different types. Writing one leaves the other two as they were.
                 */
                private List<InspectDatasBean> inspectDatas;
                private List<PunishsBean> punishs;
                private List<RiskPointContentBean> riskPointContent;
                private int enterpriseId;
                private String enterpriseName;
                private int taskType;
                private String inspectDate;
                private String endTime;
                private String uuid;
                /**
                 * The single hiddenDanger and the list hiddenDangers are independent. Either can
                 * be null while the other is filled.
                 */
                private HiddenDangerBean hiddenDanger;
                private List<HiddenDangersBean> hiddenDangers;
                private String inspectUserPhoto;
                private String inspectUserName;
                private String enterNo;
                private String inchargeUserName;
                private String inspectData;
                private String remark;
                private String taskCycle;
                private int validInterval;

                /**
                 * The type is a String here, while the similar inspMethod is an int. Code
                 * comparing the two must convert one of them.
                 */
                private String inspectType;
                private String inspectSituation;//检查情况
                private String inspectResult;//检查结果
                private String inspectContent;//检查内容
                private int inspectContentId;//检查内容ID
                private String inspectResultPhoto;//检查结果图片
                private String inspectContentPhoto;//检查内容图片
                private String inspectContentResult;//项目检查结果

                private String areaCode;

                private List<InspectDataListBean> inspectDataList;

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

                public HiddenDangerBean getHiddenDanger() {
                    return hiddenDanger;
                }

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

                public void setComplete(int complete) {
                    this.complete = complete;
                }

                public void setCreateDate(String createDate) {
                    this.createDate = createDate;
                }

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

                /**
                 * The setter keeps the caller's list object itself, not a copy. Later changes to
                 * that list show through getInspectDatas.
                 */
                public void setInspectDatas(List<InspectDatasBean> inspectDatas) {
                    this.inspectDatas = inspectDatas;
                }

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

                public void setHiddenDanger(HiddenDangerBean hiddenDanger) {
                    this.hiddenDanger = hiddenDanger;
                }

                /**
                 * As with the other list setters, the list passed in is stored directly. The
                 * getter hands back that same object, so callers share it.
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

                public void setInspectSituation(String inspectSituation){this.inspectSituation = inspectSituation; }

                public void setInspectResult(String inspectResult){
                    this.inspectResult = inspectResult;
                }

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

                public void setInspectData(String inspectData) {
                    this.inspectData = inspectData;
                }

                public List<InspectDataListBean> getInspectDataList() {
                    return inspectDataList;
                }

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

                public void setUnComplete(int unComplete) {
                    this.unComplete = unComplete;
                }

                public int getValidInterval() {
                    return validInterval;
                }

                public void setValidInterval(int validInterval) {
                    this.validInterval = validInterval;
                }


                /**
                 * One content row under a task's risk point. riskPointId, riskPointName,
                 * riskPointArea, riskLevel and enterpriseId repeat names from the parent task but
                 * are held separately, and they can differ from it.
                 */
                public static class RiskPointContentBean {

                    private int checkNumber;
                    private String contentEmergencyMeasure;
                    /**
                     * possibilityL is a String, and accidentPossibilityL further down is an int.
                     * Both are kept, neither is converted into the other, and a reader must pick
                     * the one the data source filled.
                     */
                    private String possibilityL;
                    private String riskContent;
                    private String riskLevel;

                    private int accidentPossibilityL;
                    /**
                     * classify and classify1 to classify3 are four separate Strings. Setting
                     * classify does not split it into the numbered ones, and the numbered ones do
                     * not combine back into it.
                     */
                    private String classify;

                    private String classify1;
                    private String classify2;
                    private String classify3;

                    /**
                     * dangerD, frequencyDegreeE and resultC are ints, while riskR and seriousnessS
                     * are Strings. Nothing here computes one from the others, so they are only
                     * consistent if the sender made them so.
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
                     * The task state is a String at this level, but TasksBeans.state is an int.
                     * The two are not linked, and equal-looking values need a conversion before
                     * they can be compared.
                     */
                    private String taskState;
                    private String demoCorrect;
                    private String demoError;

                    private String consequence;

                    private String harmFactor;

                    private String influenceScope;

                    /**
                     * An int like the other flags. When unset it reads 0, just as an explicit 0
                     * would.
                     */
                    private int isPhoto;

                    private String riskPointDesc;

                    /**
                     * This is the inspector recorded for this content row. It is independent of
                     * TasksBeans.inspectUserId, so one task can carry different ids at the two
                     * levels.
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
                     * This is an instance field like the ones above, even though it is declared
                     * among the methods. It is null until setHiddenDangerVOList is called.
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
                         * Stores the given list itself, so the caller and this bean share one
                         * list.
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
                         * One hidden danger entry under a content row. All fields are private, and
                         * this class declares no accessors, so they are reached only by code that
                         * works on fields directly.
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
                             * classify is an int here but a String in RiskPointContentBean. Values
                             * moved between the two need a conversion.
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
                            private List<DispatchHisBean> dispatchHis;
                            private String dutyArea;
                            private String effects;
                            /**
                             * enterNo, enterpriseId, enterpriseName and pointNo repeat names from
                             * the enclosing task. They are separate copies and are not kept in
                             * step with it.
                             */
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
                            private int inspectContentId;
                            private int isDelete;
                            private int isDispatch;
                            /**
                             * isFalseAlarm is a String, unlike the int is-fields around it. It
                             * cannot be tested the same way as isDelete or isReport.
                             */
                            private String isFalseAlarm;
                            private int isMonitorInspect;
                            private int isReport;
                            private int isUp;
                            /**
                             * latitude and longitude are Strings. No numeric range is enforced,
                             * and they are not parsed here.
                             */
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
                             * An int, so only whole amounts fit. A value such as 12.5 cannot be
                             * held, and an amount above 2147483647 cannot be stored.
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



            }
        }
    }
}
