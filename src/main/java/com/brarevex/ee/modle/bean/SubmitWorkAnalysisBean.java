/*
 * Collects the fields of one analysis submission. It mixes int ids, state and taskPerson with
 * string values for times, content, people, position, photo and sign. Every field has a plain
 * getter and setter, and the class holds no logic, so values pass through exactly as set. Strings
 * start null and ints start 0.
 */
package com.brarevex.ee.modle.bean;

/**
 * 作业分析
 */
public class SubmitWorkAnalysisBean {

   /**
    * anaTime, createTime, stime and etime are plain strings. No format is parsed or checked, and
    * nothing requires stime to come before etime.
    */
   private String anaTime;
   private int applyId;
   private int applyPlanId;
   /**
    * content and contentStr are separate fields; setting one never updates the other.
    */
   private String content;
   private String contentStr;
   private String createTime;
   private int enterId;
   private String etime;
   private String hyl;
   /**
    * id is a String, unlike the int applyId, applyPlanId and enterId, so it can hold an empty or
    * non-numeric value.
    */
   private String id;
   /**
    * isNeedTongfeng is a String rather than a boolean, so any text is accepted, and no value is
    * defined here as yes or no.
    */
   private String isNeedTongfeng;
   private String jobAnalyzeStandard;
   private String krqt;
   private String person;
   private String photo;
   private String position;
   private String sign;
   /**
    * state and taskPerson are bare ints with no range defined here; an unset one reads as 0.
    */
   private int state;
   private String stime;
   private int taskPerson;
   private String ydjz;

    public String getAnaTime() {
        return anaTime;
    }

    public int getApplyId() {
        return applyId;
    }

    public int getApplyPlanId() {
        return applyPlanId;
    }

    public String getContent() {
        return content;
    }

    public String getContentStr() {
        return contentStr;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getEnterId() {
        return enterId;
    }

    public String getEtime() {
        return etime;
    }

    public String getHyl() {
        return hyl;
    }

    public String getId() {
        return id;
    }

    public String getIsNeedTongfeng() {
        return isNeedTongfeng;
    }

    public String getJobAnalyzeStandard() {
        return jobAnalyzeStandard;
    }

    public String getKrqt() {
        return krqt;
    }

    public String getPerson() {
        return person;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPosition() {
        return position;
    }

    public String getSign() {
        return sign;
    }

    public int getState() {
        return state;
    }

    public String getStime() {
        return stime;
    }

    public int getTaskPerson() {
        return taskPerson;
    }

    public String getYdjz() {
        return ydjz;
    }

    public void setAnaTime(String anaTime) {
        this.anaTime = anaTime;
    }

    public void setApplyId(int applyId) {
        this.applyId = applyId;
    }

    public void setApplyPlanId(int applyPlanId) {
        this.applyPlanId = applyPlanId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentStr(String contentStr) {
        this.contentStr = contentStr;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEnterId(int enterId) {
        this.enterId = enterId;
    }

    public void setEtime(String etime) {
        this.etime = etime;
    }

    public void setHyl(String hyl) {
        this.hyl = hyl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsNeedTongfeng(String isNeedTongfeng) {
        this.isNeedTongfeng = isNeedTongfeng;
    }

    public void setJobAnalyzeStandard(String jobAnalyzeStandard) {
        this.jobAnalyzeStandard = jobAnalyzeStandard;
    }

    public void setKrqt(String krqt) {
        this.krqt = krqt;
    }

    public void setPerson(String person) {
        this.person = person;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStime(String stime) {
        this.stime = stime;
    }

    public void setTaskPerson(int taskPerson) {
        this.taskPerson = taskPerson;
    }

    public void setYdjz(String ydjz) {
        this.ydjz = ydjz;
    }
}
