/*
 * Holds a response of a status code, a message and one task record. The record has ids, names,
 * times, two status ints, two counters and an ArrayList of ItemsBean entries. It only stores
 * values: each field has a plain getter and setter, and no method computes anything. Times are
 * kept as strings, and ints default to 0 when unset.
 */
package com.brarevex.ee.modle.bean;

import java.util.ArrayList;

public class GovernmentInspectDetailBean {

    public int code;
    public String message;
    /**
     * Null until set; callers reading task fields must check it first.
     */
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
     * The task record; its fields are private, unlike the outer three.
     */
    public static class ObjectBean {

        private int id;
        private String taskNo;
        private String taskName;
        private String taskUserName;
        private int taskUserId;
        /**
         * The start and end times are strings with no format check, so comparing them needs
         * parsing, and nothing ensures the end follows the start.
         */
        private String taskStartTime;
        private String taskEndTime;
        private String taskContent;
        /**
         * taskStatus and status are separate ints; this class does not relate them and defines no
         * constants for either.
         */
        private int taskStatus;
        private int enterId;
        private int status;
        private String createTime;
        private String updateTime;
        /**
         * Typed as ArrayList rather than List, so setItems accepts only an ArrayList; null until
         * set.
         */
        private ArrayList<ItemsBean> items;
        /**
         * checkNum and dangerkNum are stored values, not derived from items; nothing here keeps
         * them equal to anything in items.
         */
        private int checkNum;
        private int dangerkNum;
        private String taskTypeName;
        private String companyCode;

        public int getCheckNum() {
            return checkNum;
        }

        public void setCheckNum(int checkNum) {
            this.checkNum = checkNum;
        }

        public int getDangerkNum() {
            return dangerkNum;
        }

        public void setDangerkNum(int dangerkNum) {
            this.dangerkNum = dangerkNum;
        }

        public String getTaskTypeName() {
            return taskTypeName;
        }

        public void setTaskTypeName(String taskTypeName) {
            this.taskTypeName = taskTypeName;
        }

        public String getCompanyCode() {
            return companyCode;
        }

        public void setCompanyCode(String companyCode) {
            this.companyCode = companyCode;
        }

        public int getId() {
            return id;
        }

        public String getTaskNo() {
            return taskNo;
        }

        public String getTaskName() {
            return taskName;
        }

        public String getTaskUserName() {
            return taskUserName;
        }

        public int getTaskUserId() {
            return taskUserId;
        }

        public String getTaskStartTime() {
            return taskStartTime;
        }

        public String getTaskEndTime() {
            return taskEndTime;
        }

        public String getTaskContent() {
            return taskContent;
        }

        public int getTaskStatus() {
            return taskStatus;
        }

        public int getEnterId() {
            return enterId;
        }

        public int getStatus() {
            return status;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        /**
         * Returns the stored list itself, so changes through it alter this record.
         */
        public ArrayList<ItemsBean> getItems() {
            return items;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setTaskNo(String taskNo) {
            this.taskNo = taskNo;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public void setTaskUserName(String taskUserName) {
            this.taskUserName = taskUserName;
        }

        public void setTaskUserId(int taskUserId) {
            this.taskUserId = taskUserId;
        }

        public void setTaskStartTime(String taskStartTime) {
            this.taskStartTime = taskStartTime;
        }

        public void setTaskEndTime(String taskEndTime) {
            this.taskEndTime = taskEndTime;
        }

        public void setTaskContent(String taskContent) {
            this.taskContent = taskContent;
        }

        public void setTaskStatus(int taskStatus) {
            this.taskStatus = taskStatus;
        }

        public void setEnterId(int enterId) {
            this.enterId = enterId;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        /**
         * Keeps the caller's list, not a copy.
         */
        public void setItems(ArrayList<ItemsBean> items) {
            this.items = items;
        }
    }
}
