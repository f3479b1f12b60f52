/*
 * Wraps one letter result as an int code, a message string and a nested ObjectBean holding the
 * letter's fields, each behind a plain getter and setter. Values are stored as given, with no
 * validation or copying; ints default to 0 and references to null.
 */
package com.brarevex.ee.modle.bean;

public class EmergencyAccidentLetterRecord {

    private int code;
    private String message;
    /**
     * Null until setObject runs; check it before reading nested fields.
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
     * Its fields overlap EmergencyAccidentLetterBean, but here isLook is typed Object where the
     * bean uses int, and createTime, isDeleted and updateTime exist only here, so values cannot be
     * copied across without conversion.
     */
    public static class ObjectBean {

        private int aid;
        /**
         * Object-typed like updateTime, so a reader must check the runtime type;
         * EmergencyAccidentHelpRecord.ObjectBean keeps its two times as String instead.
         */
        private Object createTime;
        private int id;
        private Object isDeleted;
        private Object isLook;
        private String latitude;
        private String letterMessage;
        private int letterUserId;
        private String letterUserName;
        private String letterVideo;
        private String longitdue;
        /**
         * Primitive int, so an unset state reads 0 and cannot be told apart from an explicit 0.
         */
        private int state;
        private Object updateTime;

        public int getAid() {
            return aid;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public int getId() {
            return id;
        }

        public Object getIsDeleted() {
            return isDeleted;
        }

        public Object getIsLook() {
            return isLook;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLetterMessage() {
            return letterMessage;
        }

        public int getLetterUserId() {
            return letterUserId;
        }

        public String getLetterUserName() {
            return letterUserName;
        }

        public String getLetterVideo() {
            return letterVideo;
        }

        public String getLongitdue() {
            return longitdue;
        }

        public int getState() {
            return state;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public void setAid(int aid) {
            this.aid = aid;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsDeleted(Object isDeleted) {
            this.isDeleted = isDeleted;
        }

        public void setIsLook(Object isLook) {
            this.isLook = isLook;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLetterMessage(String letterMessage) {
            this.letterMessage = letterMessage;
        }

        public void setLetterUserId(int letterUserId) {
            this.letterUserId = letterUserId;
        }

        public void setLetterUserName(String letterUserName) {
            this.letterUserName = letterUserName;
        }

        public void setLetterVideo(String letterVideo) {
            this.letterVideo = letterVideo;
        }

        public void setLongitdue(String longitdue) {
            this.longitdue = longitdue;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }
    }
}
