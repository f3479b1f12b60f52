/*
 * Holds the detail reply for one analysed camera alarm. It has a top-level status code and
 * message, then one ObjectBean with the alarm's camera, picture and handling fields. ObjectBean in
 * turn holds a DealInfoBean with a second copy of the handling and upload fields plus user names.
 * Every field is set and read only through plain accessors; nothing here checks values or keeps
 * the two levels in sync.
 */
package com.brarevex.ee.modle.bean;

/**
 * Outer envelope with public fields and matching accessors. code is 0 and message and object are
 * null until something assigns them, so callers must handle a missing object before reading its
 * fields.
 */
public class VideoAiAnalyseDetailBean {
    public int code;
    public String message;
    public ObjectBean object;
    public int getCode() {return code;}
    public void setCode(int code) {this.code = code;}
    public String getMessage() {return message;}
    public void setMessage(String message) {this.message = message;}
    public ObjectBean getObject() {return object;}
    public void setObject(ObjectBean object) {this.object = object;}
    /**
     * Flat record of one alarm. int fields default to 0 and String or bean fields to null when a
     * value was never set, so a 0 can't be told apart from an absent value.
     */
    public static class ObjectBean {
        /**
         * Two data/name pairs describe the alarm picture and the source picture. imageHeight and
         * imageWidth are separate ints and are not tied to either picture by any code here.
         */
        private String alarmPicData;
        private String alarmPicName;
        private String cameraId;
        private String cameraName;
        private String cameraUrl;
        private String createTime;
        /**
         * Nested handling record, null until setDealInfo is called. Its handling and upload fields
         * repeat the ones on this object, but nothing copies values between the two levels.
         */
        private DealInfoBean dealInfo;
        private int enterId;
        private String exceptionName;
        /**
         * handlerOpinion is an int here but a String in DealInfoBean, so a value can't be moved
         * from one level to the other without converting it.
         */
        private int handlerOpinion;
        private String handlerTime;
        private int handlerUserId;
        private int id;
        private int imageHeight;
        private int imageWidth;
        private String srcPicData;
        private String srcPicName;
        private int state;
        private int taskId;
        private String timestamp;
        private int uploadState;
        private String uploadTime;
        /**
         * uploodUserId is spelled the same way in both levels; accessor names follow it
         * (getUploodUserId), so any rename must change field, getter and setter together.
         */
        private int uploodUserId;
        public String getAlarmPicData() {return alarmPicData;}
        public void setAlarmPicData(String alarmPicData) {this.alarmPicData = alarmPicData;}
        public String getAlarmPicName() {return alarmPicName;}
        public void setAlarmPicName(String alarmPicName) {this.alarmPicName = alarmPicName;}
        public String getCameraId() {return cameraId;}
        public void setCameraId(String cameraId) {this.cameraId = cameraId;}
        public String getCameraName() {return cameraName;}
        public void setCameraName(String cameraName) {this.cameraName = cameraName;}
        public String getCameraUrl() {return cameraUrl;}
        public void setCameraUrl(String cameraUrl) {this.cameraUrl = cameraUrl;}
        public String getCreateTime() {return createTime;}
        public void setCreateTime(String createTime) {this.createTime = createTime;}
        /**
         * Returns the stored reference itself, so changes made through the returned DealInfoBean
         * show up in this ObjectBean.
         */
        public DealInfoBean getDealInfo() {return dealInfo;}
        public void setDealInfo(DealInfoBean dealInfo) {this.dealInfo = dealInfo;}
        public int getEnterId() {return enterId;}
        public void setEnterId(int enterId) {this.enterId = enterId;}
        public String getExceptionName() {return exceptionName;}
        public void setExceptionName(String exceptionName) {this.exceptionName = exceptionName;}
        public int getHandlerOpinion() {return handlerOpinion;}
        public void setHandlerOpinion(int handlerOpinion) {this.handlerOpinion = handlerOpinion;}
        public String getHandlerTime() {return handlerTime;}
        public void setHandlerTime(String handlerTime) {this.handlerTime = handlerTime;}
        public int getHandlerUserId() {return handlerUserId;}
        public void setHandlerUserId(int handlerUserId) {this.handlerUserId = handlerUserId;}
        public int getId() {return id;}
        public void setId(int id) {this.id = id;}
        public int getImageHeight() {return imageHeight;}
        public void setImageHeight(int imageHeight) {this.imageHeight = imageHeight;}
        public int getImageWidth() {return imageWidth;}
        public void setImageWidth(int imageWidth) {this.imageWidth = imageWidth;}
        public String getSrcPicData() {return srcPicData;}
        public void setSrcPicData(String srcPicData) {this.srcPicData = srcPicData;}
        public String getSrcPicName() {return srcPicName;}
        public void setSrcPicName(String srcPicName) {this.srcPicName = srcPicName;}
        public int getState() {return state;}
        public void setState(int state) {this.state = state;}
        public int getTaskId() {return taskId;}
        public void setTaskId(int taskId) {this.taskId = taskId;}
        public String getTimestamp() {return timestamp;}
        public void setTimestamp(String timestamp) {this.timestamp = timestamp;}
        public int getUploadState() {return uploadState;}
        public void setUploadState(int uploadState) {this.uploadState = uploadState;}
        public String getUploadTime() {return uploadTime;}
        public void setUploadTime(String uploadTime) {this.uploadTime = uploadTime;}
        public int getUploodUserId() {return uploodUserId;}
        public void setUploodUserId(int uploodUserId) {this.uploodUserId = uploodUserId;}
        /**
         * Handling details as a nested record. Unlike ObjectBean, it carries the handler and
         * uploader names next to their numeric ids.
         */
        public static class DealInfoBean {
            /**
             * Kept as a String. The outer ObjectBean.handlerOpinion with the same name is an int.
             */
            private String handlerOpinion;
            private String handlerTime;
            private int handlerUserId;
            private String handlerUserName;
            private int id;
            private int uploadState;
            private String uploadTime;
            private int uploodUserId;
            private String uploodUserName;
            public String getHandlerOpinion() {return handlerOpinion;}
            public void setHandlerOpinion(String handlerOpinion) {this.handlerOpinion = handlerOpinion;}
            public String getHandlerTime() {return handlerTime;}
            public void setHandlerTime(String handlerTime) {this.handlerTime = handlerTime;}
            public int getHandlerUserId() {return handlerUserId;}
            public void setHandlerUserId(int handlerUserId) {this.handlerUserId = handlerUserId;}
            public String getHandlerUserName() {return handlerUserName;}
            public void setHandlerUserName(String handlerUserName) {this.handlerUserName = handlerUserName;}
            public int getId() {return id;}
            public void setId(int id) {this.id = id;}
            public int getUploadState() {return uploadState;}
            public void setUploadState(int uploadState) {this.uploadState = uploadState;}
            public String getUploadTime() {return uploadTime;}
            public void setUploadTime(String uploadTime) {this.uploadTime = uploadTime;}
            public int getUploodUserId() {return uploodUserId;}
            public void setUploodUserId(int uploodUserId) {this.uploodUserId = uploodUserId;}
            public String getUploodUserName() {return uploodUserName;}
            public void setUploodUserName(String uploodUserName) {this.uploodUserName = uploodUserName;}
        }
    }
}
