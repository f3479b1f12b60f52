/*
 * Wraps one message result as an int code, a message string and a nested ObjectBean with the
 * message's fields, each behind a plain getter and setter. Values are stored as given, never
 * validated or copied; ints start at 0 and references at null.
 */
package com.brarevex.ee.modle.bean;

public class EmergencyAccidentMessageRecord {

    private int code;
    private String message;
    /**
     * Null until setObject runs, so callers reading nested fields must check it first.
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
     * Compared with EmergencyAccidentMessageBean it adds createTime and updateTime, lacks
     * safetySupervisionDepartment, and types isLook as Object instead of int, so copying between
     * the two needs a conversion for isLook.
     */
    public static class ObjectBean {

        private int aid;
        private Object createTime;
        private int enterpriseId;
        private int findUserId;
        private String findUserName;
        private int id;
        /**
         * An int with no values defined here; an unset isFirst reads 0.
         */
        private int isFirst;
        /**
         * Object-typed, so it may hold any value or null; test its type before casting.
         */
        private Object isLook;
        private String latitude;
        private String liveVideo;
        private String longitdue;
        private int state;
        private Object updateTime;

        public int getAid() {
            return aid;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public int getEnterpriseId() {
            return enterpriseId;
        }

        public int getFindUserId() {
            return findUserId;
        }

        public String getFindUserName() {
            return findUserName;
        }

        public int getId() {
            return id;
        }

        public int getIsFirst() {
            return isFirst;
        }

        public Object getIsLook() {
            return isLook;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLiveVideo() {
            return liveVideo;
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

        public void setEnterpriseId(int enterpriseId) {
            this.enterpriseId = enterpriseId;
        }

        public void setFindUserId(int findUserId) {
            this.findUserId = findUserId;
        }

        public void setFindUserName(String findUserName) {
            this.findUserName = findUserName;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsFirst(int isFirst) {
            this.isFirst = isFirst;
        }

        public void setIsLook(Object isLook) {
            this.isLook = isLook;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLiveVideo(String liveVideo) {
            this.liveVideo = liveVideo;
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
