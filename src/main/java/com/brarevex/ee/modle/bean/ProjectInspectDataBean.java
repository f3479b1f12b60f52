/*
 * Holds one project inspection record with its signatures and scored items, as three plain
 * classes: the outer record owns a list of SignListBean and a list of ItemListBean. Every field
 * has one getter and one setter that read or write only that field. The lists are returned and
 * stored by reference, so callers share them with the bean. Most scores, results and flags are
 * kept as Strings rather than numbers or booleans.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class ProjectInspectDataBean {

    /**
     * jobEnterId and enterId are separate ints, and ItemListBean repeats both plus projId; nothing
     * copies the record's values into its items, so they must be set on each item.
     */
    private int jobEnterId;
    private String createTime;
    /**
     * score, cfgType and result are Strings, so numeric comparisons need a parse, and the caller
     * must handle an empty or non-numeric value.
     */
    private String score;
    private int projId;
    private String cfgType;
    private int id;
    private String result;
    private int enterId;
    private int userId;
    /**
     * Both lists are null until a setter stores one; code that iterates them needs a null check,
     * and an empty list is distinct from an absent one.
     */
    private List<SignListBean> signList;
    private List<ItemListBean> itemList;
    private String updateTime;

    public int getJobEnterId() {
        return jobEnterId;
    }

    public void setJobEnterId(int jobEnterId) {
        this.jobEnterId = jobEnterId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public int getProjId() {
        return projId;
    }

    public void setProjId(int projId) {
        this.projId = projId;
    }

    public String getCfgType() {
        return cfgType;
    }

    public void setCfgType(String cfgType) {
        this.cfgType = cfgType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public int getEnterId() {
        return enterId;
    }

    public void setEnterId(int enterId) {
        this.enterId = enterId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public List<SignListBean> getSignList() {
        return signList;
    }

    public void setSignList(List<SignListBean> signList) {
        this.signList = signList;
    }

    public List<ItemListBean> getItemList() {
        return itemList;
    }

    public void setItemList(List<ItemListBean> itemList) {
        this.itemList = itemList;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Wraps a single sign String so the record can hold several of them in a list.
     */
    public static class SignListBean {

        private String sign;

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }

    public static class ItemListBean {

        /**
         * recordId is a plain int; nothing here checks that it matches the id of the outer record
         * that holds this item.
         */
        private int recordId;
        /**
         * isPass and isPhoto are Strings, not booleans, so any text can be stored and callers
         * decide which values mean yes.
         */
        private String isPass;
        private int jobEnterId;
        private String isPhoto;
        /**
         * scoreRule, score and markScore are independent Strings; none is computed from the
         * others.
         */
        private String scoreRule;
        private String createTime;
        private String score;
        private String markScore;
        /**
         * photoUrl is stored as given; the bean does not tie it to isPhoto.
         */
        private String photoUrl;
        private int projId;
        private int id;
        private int enterId;
        private String content;

        public int getRecordId() {
            return recordId;
        }

        public void setRecordId(int recordId) {
            this.recordId = recordId;
        }

        public String getIsPass() {
            return isPass;
        }

        public void setIsPass(String isPass) {
            this.isPass = isPass;
        }

        public int getJobEnterId() {
            return jobEnterId;
        }

        public void setJobEnterId(int jobEnterId) {
            this.jobEnterId = jobEnterId;
        }

        public String getIsPhoto() {
            return isPhoto;
        }

        public void setIsPhoto(String isPhoto) {
            this.isPhoto = isPhoto;
        }

        public String getScoreRule() {
            return scoreRule;
        }

        public void setScoreRule(String scoreRule) {
            this.scoreRule = scoreRule;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getMarkScore() {
            return markScore;
        }

        public void setMarkScore(String markScore) {
            this.markScore = markScore;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public int getProjId() {
            return projId;
        }

        public void setProjId(int projId) {
            this.projId = projId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getEnterId() {
            return enterId;
        }

        public void setEnterId(int enterId) {
            this.enterId = enterId;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
