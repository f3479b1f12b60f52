/*
 * Holds one help record as an int code, a message string and a nested ObjectBean carrying the
 * record's own fields. Every member is a private field behind a plain getter and setter. Nothing
 * is validated, derived or copied, so the object returns exactly what was last set. Until set, int
 * fields read 0 and reference fields read null.
 */
package com.brarevex.ee.modle.bean;

public class EmergencyAccidentHelpRecord {

    /**
     * Stored as given; the class gives no value a meaning, so a caller deciding success must
     * compare it against its own expected codes.
     */
    private int code;
    private String message;
    /**
     * Null until setObject runs, so getObject().getX() chains need a null check first or throw
     * NullPointerException.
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
     * Static nested class, so it can be created without an outer instance and is reached as
     * EmergencyAccidentHelpRecord.ObjectBean.
     */
    public static class ObjectBean {

        private int aid;
        private String createTime;
        /**
         * Typed Object, like isLook and the three revert fields, so any value or null may be
         * stored; a reader must test the runtime type before casting, since a wrong cast throws
         * ClassCastException.
         */
        private Object helpMessage;
        private int helpUserId;
        private String helpUserName;
        private String helpVideo;
        private int id;
        private int isDeleted;
        private Object isLook;
        /**
         * latitude and longitdue are kept as strings with no range or format check, so parsing
         * them, for example with Double.parseDouble, is the reader's job and throws on malformed
         * text.
         */
        private String latitude;
        private String longitdue;
        private Object revertMessage;
        private Object revertUserId;
        private Object revertUserName;
        /**
         * Unlike the Object-typed isLook, state and isDeleted here are primitive ints and read 0
         * rather than null when never set, so an unset value cannot be told apart from an explicit
         * 0.
         */
        private int state;
        private String updateTime;

        public int getAid() {
            return aid;
        }

        public String getCreateTime() {
            return createTime;
        }

        public Object getHelpMessage() {
            return helpMessage;
        }

        public int getHelpUserId() {
            return helpUserId;
        }

        public String getHelpUserName() {
            return helpUserName;
        }

        public String getHelpVideo() {
            return helpVideo;
        }

        public int getId() {
            return id;
        }

        public int getIsDeleted() {
            return isDeleted;
        }

        public Object getIsLook() {
            return isLook;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitdue() {
            return longitdue;
        }

        public Object getRevertMessage() {
            return revertMessage;
        }

        public Object getRevertUserId() {
            return revertUserId;
        }

        public Object getRevertUserName() {
            return revertUserName;
        }

        public int getState() {
            return state;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setAid(int aid) {
            this.aid = aid;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setHelpMessage(Object helpMessage) {
            this.helpMessage = helpMessage;
        }

        public void setHelpUserId(int helpUserId) {
            this.helpUserId = helpUserId;
        }

        public void setHelpUserName(String helpUserName) {
            this.helpUserName = helpUserName;
        }

        public void setHelpVideo(String helpVideo) {
            this.helpVideo = helpVideo;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsDeleted(int isDeleted) {
            this.isDeleted = isDeleted;
        }

        public void setIsLook(Object isLook) {
            this.isLook = isLook;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLongitdue(String longitdue) {
            this.longitdue = longitdue;
        }

        public void setRevertMessage(Object revertMessage) {
            this.revertMessage = revertMessage;
        }

        public void setRevertUserId(Object revertUserId) {
            this.revertUserId = revertUserId;
        }

        public void setRevertUserName(Object revertUserName) {
            this.revertUserName = revertUserName;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
