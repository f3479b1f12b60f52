/*
 * Models a response of code, message and a list of entries, each holding sname, startTime,
 * endTime, days, isDefault and isDisable. The outer fields are public and also have getters and
 * setters, so either path reads and writes the same values. The entries keep private fields behind
 * accessors with no logic.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class SwitchClassBean {

    public int code;
    public String message;
    public List<ObjectBean> object;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object. It
     * is null unless assigned.
     */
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

        /**
         * create_time is typed Object, so it holds whatever value is assigned without conversion,
         * and its getter returns that same Object.
         */
        private Object create_time;
        /**
         * days is stored separately from startTime and endTime and is never computed from them.
         */
        private int days;
        private String endTime;
        private int enterId;
        private int id;
        /**
         * isDefault and isDisable are ints used as flags. No meaning of particular values is set
         * here, and unset ones read as 0.
         */
        private int isDefault;
        private int isDisable;
        private String remark;
        private String sname;
        private String startTime;

        public Object getCreate_time() {
            return create_time;
        }

        public int getDays() {
            return days;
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

        public int getIsDefault() {
            return isDefault;
        }

        public int getIsDisable() {
            return isDisable;
        }

        public String getRemark() {
            return remark;
        }

        public String getSname() {
            return sname;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setCreate_time(Object create_time) {
            this.create_time = create_time;
        }

        public void setDays(int days) {
            this.days = days;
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

        public void setIsDefault(int isDefault) {
            this.isDefault = isDefault;
        }

        public void setIsDisable(int isDisable) {
            this.isDisable = isDisable;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setSname(String sname) {
            this.sname = sname;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }
    }
}
