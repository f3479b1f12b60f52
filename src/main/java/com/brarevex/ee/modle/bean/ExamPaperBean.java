package com.brarevex.ee.modle.bean;

public class ExamPaperBean {

    /**
     * These three fields are public, so direct assignment and the setters below are
     * interchangeable; setting object to null leaves getObject returning null.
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

    public static class ObjectBean {

        public int enterpriseId;
        public int createuserId;
        public String createUserName;
        /**
         * examQuizIds is one String; whatever list of ids it carries is not split or checked in
         * this class.
         */
        public String examQuizIds;
        public int titleScore;
        /**
         * multiSelectScore is a String while titleScore and passScore are ints, so any arithmetic
         * mixing them needs a conversion by the caller, and Integer.parseInt would throw
         * NumberFormatException on non-numeric text.
         */
        public String multiSelectScore;
        public int titleCount;
        public int answertimeRange;
        public int passScore;
        public String exampaperName;
        /**
         * startTime and stopTime are unparsed Strings; nothing here checks their format or that
         * one precedes the other.
         */
        public String startTime;
        public String stopTime;
        public int id;

        /**
         * Accessor names copy each field's casing exactly, e.g. getCreateuserId for createuserId
         * beside getCreateUserName, so rename a field and its accessors together.
         */
        public int getAnswertimeRange() {
            return answertimeRange;
        }

        public String getCreateUserName() {
            return createUserName;
        }

        public int getCreateuserId() {
            return createuserId;
        }

        public int getEnterpriseId() {
            return enterpriseId;
        }

        public String getExamQuizIds() {
            return examQuizIds;
        }

        public String getExampaperName() {
            return exampaperName;
        }

        public int getId() {
            return id;
        }

        public String getMultiSelectScore() {
            return multiSelectScore;
        }

        public int getPassScore() {
            return passScore;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getStopTime() {
            return stopTime;
        }

        public int getTitleCount() {
            return titleCount;
        }

        public int getTitleScore() {
            return titleScore;
        }

        /**
         * Setters store values without checks, so a negative passScore or a titleCount of 0 is
         * kept exactly as given.
         */
        public void setAnswertimeRange(int answertimeRange) {
            this.answertimeRange = answertimeRange;
        }

        public void setCreateUserName(String createUserName) {
            this.createUserName = createUserName;
        }

        public void setCreateuserId(int createuserId) {
            this.createuserId = createuserId;
        }

        public void setEnterpriseId(int enterpriseId) {
            this.enterpriseId = enterpriseId;
        }

        public void setExamQuizIds(String examQuizIds) {
            this.examQuizIds = examQuizIds;
        }

        public void setExampaperName(String exampaperName) {
            this.exampaperName = exampaperName;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMultiSelectScore(String multiSelectScore) {
            this.multiSelectScore = multiSelectScore;
        }

        public void setPassScore(int passScore) {
            this.passScore = passScore;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setStopTime(String stopTime) {
            this.stopTime = stopTime;
        }

        public void setTitleCount(int titleCount) {
            this.titleCount = titleCount;
        }

        public void setTitleScore(int titleScore) {
            this.titleScore = titleScore;
        }
    }
}
