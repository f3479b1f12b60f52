/*
 * Holds a reply made of an int status code, a message and one nested record of content fields such
 * as title, document, video and scoring values. Every method is a plain getter or setter with no
 * checks or conversion, so a field that was never set reads back as null for references and zero
 * for numbers.
 */
package com.brarevex.ee.modle.bean;

public class EduContentRecord {

    private int code;
    private String message;
    /**
     * Stays null until setObject is called; getObject hands it back unchanged, so callers should
     * check for null before reading the nested fields.
     */
    private ObjectBean object;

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
     * Static, so an instance can be created on its own without an enclosing EduContentRecord.
     */
    public static class ObjectBean {
        private int answerTime;
        private String codeUrl;
        private int contentType;
        private int cusEntId;
        /**
         * Declared as Object, so any value set here is kept as given and a caller must check its
         * runtime type before casting.
         */
        private Object dealType;
        private String docImgUrl;
        private String docUrl;
        private int id;
        /**
         * Held as text while passingScore is an int; comparing the two needs the caller to parse
         * this string, which throws for null or non-numeric text if done with Integer.parseInt.
         */
        private String itemScore;
        private int passingScore;
        private String title;
        /**
         * Zero when unset, the same as an explicit zero, so the getter cannot tell the two apart.
         */
        private int validDay;
        private String videoUrl;

        public int getAnswerTime() {
            return answerTime;
        }

        public String getCodeUrl() {
            return codeUrl;
        }

        public int getContentType() {
            return contentType;
        }

        public int getCusEntId() {
            return cusEntId;
        }

        public Object getDealType() {
            return dealType;
        }

        public String getDocImgUrl() {
            return docImgUrl;
        }

        public String getDocUrl() {
            return docUrl;
        }

        public int getId() {
            return id;
        }

        public String getItemScore() {
            return itemScore;
        }

        public int getPassingScore() {
            return passingScore;
        }

        public String getTitle() {
            return title;
        }

        public int getValidDay() {
            return validDay;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setAnswerTime(int answerTime) {
            this.answerTime = answerTime;
        }

        public void setCodeUrl(String codeUrl) {
            this.codeUrl = codeUrl;
        }

        public void setContentType(int contentType) {
            this.contentType = contentType;
        }

        public void setCusEntId(int cusEntId) {
            this.cusEntId = cusEntId;
        }

        public void setDealType(Object dealType) {
            this.dealType = dealType;
        }

        public void setDocImgUrl(String docImgUrl) {
            this.docImgUrl = docImgUrl;
        }

        public void setDocUrl(String docUrl) {
            this.docUrl = docUrl;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setItemScore(String itemScore) {
            this.itemScore = itemScore;
        }

        public void setPassingScore(int passingScore) {
            this.passingScore = passingScore;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setValidDay(int validDay) {
            this.validDay = validDay;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }
    }
}
