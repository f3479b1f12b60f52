/*
 * Holds a status code, a message and a list of ObjectBean entries, each a flat record of eighteen
 * fields with plain getters and setters. Nothing here loads, parses or checks values, so a reader
 * calls getObject(), checks it for null, then walks the entries.
 */
package com.brarevex.ee.modle.bean.response;

import java.util.List;

public class WorkAnalysisRecordResponse {

    /**
     * code and object are public while message is private, so outside this class message can only
     * be reached through getMessage() and setMessage().
     */
    public int code;
    private String message;
    /**
     * Null until set, not an empty list; setObject keeps the caller's list object instead of
     * copying it.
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

    public static class ObjectBean {

        private String anaTime;
        private int applyId;
        /**
         * content and contentStr are set independently; neither is derived from or checked against
         * the other here.
         */
        private String content;
        private String contentStr;
        private String createTime;
        private String etime;
        private String hyl;
        private int id;
        /**
         * An int, not a boolean, so any value can be stored; code that tests it must decide how to
         * treat values other than 0 and 1.
         */
        private int isAlarm;
        private String krqt;
        private String person;
        private String photo;
        private String position;
        private String sign;
        private int state;
        /**
         * stime and etime are separate Strings with no check that either parses as a time or that
         * one comes before the other.
         */
        private String stime;
        /**
         * taskPerson is an int while person is a String; they are stored separately and nothing
         * here keeps them consistent.
         */
        private int taskPerson;
        private String ydjz;

        public String getAnaTime() {
            return anaTime;
        }

        public int getApplyId() {
            return applyId;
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

        public String getEtime() {
            return etime;
        }

        public String getHyl() {
            return hyl;
        }

        public int getId() {
            return id;
        }

        public int getIsAlarm() {
            return isAlarm;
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

        public void setContent(String content) {
            this.content = content;
        }

        public void setContentStr(String contentStr) {
            this.contentStr = contentStr;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setEtime(String etime) {
            this.etime = etime;
        }

        public void setHyl(String hyl) {
            this.hyl = hyl;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsAlarm(int isAlarm) {
            this.isAlarm = isAlarm;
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
}
