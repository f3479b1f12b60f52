/*
 * Bundles one submission for a task: its int taskId, String ids, signature, escort photo and
 * inspection date, plus lists of dangers, task content items, result texts and two groups of
 * people. The constructor fills all thirteen fields, but its parameter order differs from the
 * field order, with inspectDate placed after the two people lists. Accessors store and return
 * references unchanged, so lists stay shared with the caller and null passes through.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class SaveZzDataBean {
    /**
     * Primitive int, so it has no null state; the constructor always sets it.
     */
    private int taskId;
    private String recordId;
    private String enterId;
    private String inspection;
    private String signature;
    private String escortPhoto;
    private String inspectDate;
    /**
     * Typed as a list of HiddenDangers2, while taskList holds TaskContentVOBean items; the two are
     * set by separate parameters and nothing keeps them in sync.
     */
    private List<HiddenDangers2> taskContentVO;
    private List<TasksNewRecord.ObjectBean.TaskContentVOBean> taskList;
    private List<HiddenDangers> dangersList;
    /**
     * Nothing here ties its entries to dangersList or taskList by index or count.
     */
    private List<String> resultContentList;
    private List<CompanyPeopleBean> entourageInfoList;
    private List<OtherPeopleBean> extUserInfosList;

    /**
     * Five String parameters in a row, recordId through escortPhoto, accept one another's values
     * without a compile error, so callers must keep this order exactly.
     */
    public SaveZzDataBean(int taskId, String recordId, String enterId, String inspection, String signature, String escortPhoto, List<HiddenDangers2> taskContentVO, List<CompanyPeopleBean> entourageInfoList, List<OtherPeopleBean> extUserInfosList, String inspectDate, List<TasksNewRecord.ObjectBean.TaskContentVOBean> taskList, List<HiddenDangers> dangersList, List<String> resultContentList) {
        this.taskId = taskId;
        this.recordId = recordId;
        this.enterId = enterId;
        this.inspection = inspection;
        this.signature = signature;
        this.escortPhoto = escortPhoto;
        this.taskContentVO = taskContentVO;
        this.entourageInfoList = entourageInfoList;
        this.extUserInfosList = extUserInfosList;
        this.inspectDate = inspectDate;
        this.taskList = taskList;
        this.dangersList = dangersList;
        this.resultContentList = resultContentList;
    }

    public List<HiddenDangers> getDangersList() {
        return dangersList;
    }

    public String getEnterId() {
        return enterId;
    }

    public List<CompanyPeopleBean> getEntourageInfoList() {
        return entourageInfoList;
    }

    public String getEscortPhoto() {
        return escortPhoto;
    }

    public List<OtherPeopleBean> getExtUserInfosList() {
        return extUserInfosList;
    }

    public String getInspectDate() {
        return inspectDate;
    }

    public String getInspection() {
        return inspection;
    }

    public String getRecordId() {
        return recordId;
    }

    public List<String> getResultContentList() {
        return resultContentList;
    }

    public String getSignature() {
        return signature;
    }

    public List<HiddenDangers2> getTaskContentVO() {
        return taskContentVO;
    }

    public int getTaskId() {
        return taskId;
    }

    /**
     * Same list object that was passed in; edits through it show up in this bean.
     */
    public List<TasksNewRecord.ObjectBean.TaskContentVOBean> getTaskList() {
        return taskList;
    }

    public void setDangersList(List<HiddenDangers> dangersList) {
        this.dangersList = dangersList;
    }

    public void setEnterId(String enterId) {
        this.enterId = enterId;
    }

    public void setEntourageInfoList(List<CompanyPeopleBean> entourageInfoList) {
        this.entourageInfoList = entourageInfoList;
    }

    public void setEscortPhoto(String escortPhoto) {
        this.escortPhoto = escortPhoto;
    }

    public void setExtUserInfosList(List<OtherPeopleBean> extUserInfosList) {
        this.extUserInfosList = extUserInfosList;
    }

    public void setInspectDate(String inspectDate) {
        this.inspectDate = inspectDate;
    }

    public void setInspection(String inspection) {
        this.inspection = inspection;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setResultContentList(List<String> resultContentList) {
        this.resultContentList = resultContentList;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setTaskContentVO(List<HiddenDangers2> taskContentVO) {
        this.taskContentVO = taskContentVO;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public void setTaskList(List<TasksNewRecord.ObjectBean.TaskContentVOBean> taskList) {
        this.taskList = taskList;
    }
}
