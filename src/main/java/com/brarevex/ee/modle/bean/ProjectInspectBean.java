/*
 * Wraps a list of inspection items behind an int code and a message. Each ObjectBean is a flat
 * item with private fields and one getter and one setter per field. The envelope's fields are
 * public as well as having accessors, so both routes reach the same list. getObject returns the
 * stored list itself, so edits through it change this bean's contents, and it is null until set.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class ProjectInspectBean {

    public int code;
    public String message;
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

    /**
     * All scores and flags here are ints, whereas ProjectInspectDataBean keeps cfgType, result and
     * its item scores as Strings, so moving values between the two types needs conversion.
     */
    public static class ObjectBean {

        private int cfgType;
        private String checkContent;
        private String createTime;
        private int enterId;
        private int id;
        /**
         * isPhoto is an int rather than a boolean, and photoResult is a separate String; the bean
         * does not tie one to the other.
         */
        private int isPhoto;
        private String markContent;
        private String markName;
        /**
         * markScore, resultScore and strScore are three independent fields; strScore is not
         * derived from either int, so all three must be set when they should agree.
         */
        private int markScore;
        private String photoResult;
        /**
         * result is an unbounded int with no named values here; left unset it reads as 0.
         */
        private int result;
        private int resultScore;
        private String strScore;
        private String updateTime;

        public int getCfgType() {
            return cfgType;
        }

        public String getCheckContent() {
            return checkContent;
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

        public int getIsPhoto() {
            return isPhoto;
        }

        public String getMarkContent() {
            return markContent;
        }

        public String getMarkName() {
            return markName;
        }

        public int getMarkScore() {
            return markScore;
        }

        public String getPhotoResult() {
            return photoResult;
        }

        public int getResult() {
            return result;
        }

        public int getResultScore() {
            return resultScore;
        }

        public String getStrScore() {
            return strScore;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setCfgType(int cfgType) {
            this.cfgType = cfgType;
        }

        public void setCheckContent(String checkContent) {
            this.checkContent = checkContent;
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

        public void setIsPhoto(int isPhoto) {
            this.isPhoto = isPhoto;
        }

        public void setMarkContent(String markContent) {
            this.markContent = markContent;
        }

        public void setMarkName(String markName) {
            this.markName = markName;
        }

        public void setMarkScore(int markScore) {
            this.markScore = markScore;
        }

        public void setPhotoResult(String photoResult) {
            this.photoResult = photoResult;
        }

        public void setResult(int result) {
            this.result = result;
        }

        public void setResultScore(int resultScore) {
            this.resultScore = resultScore;
        }

        public void setStrScore(String strScore) {
            this.strScore = strScore;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
