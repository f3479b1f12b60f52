/*
 * Holds a response envelope for one warning: an int code, a text message and a WarningInfoBean
 * payload in object. Each of the three can be reached both as a public field and through a
 * getter/setter pair that reads or writes that same field with no checks. A nested static
 * ObjectBean repeats WarningInfoBean's field set with private fields and plain accessors. The
 * envelope's object field is typed WarningInfoBean, though, so an ObjectBean can never be stored
 * in it. Nothing is validated or converted: an unset code reads 0, and an unset message or object
 * reads null.
 */
package com.brarevex.ee.modle.bean;

public class WarningDetailBean {
    /**
     * Stays 0 until it is set, so this field alone cannot tell a sent 0 from a value that was
     * never filled in.
     */
    public int code;
    public String message;
    /**
     * Null until setObject or a direct assignment runs, so callers must null-check getObject()
     * before reading any warning detail through it.
     */
    public WarningInfoBean object;

    /**
     * The getters and setters go straight to the public fields, so a write through either path is
     * seen by the other.
     */
    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public WarningInfoBean getObject() {
        return object;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setObject(WarningInfoBean object) {
        this.object = object;
    }

    /**
     * Has the same field names and types as WarningInfoBean but is a separate class with no common
     * supertype other than Object. One therefore cannot be cast or assigned to the other, and
     * moving data between them means copying each value across.
     */
    public static class ObjectBean {
        private int id;
        private int vid;
        private String channelId;
        private int posId;
        private int enterId;
        private int warnTypeId;
        private String warnTypeName;
        private int warnLevel;
        private String warnLevelName;
        /**
         * A plain int with no range check: any value passed to setState is stored and returned
         * unchanged.
         */
        private int state;
        /**
         * Every time field here is a raw string, kept exactly as given; any ordering or date
         * arithmetic needs the caller to parse it first.
         */
        private String warnTime;
        private String durationTime;
        private String reason;
        private String videoUrl;
        private String picUrl;
        /**
         * Flag-like fields such as isSupv and isCanDealBtn are ints rather than booleans, so any
         * int is accepted, not only 0 or 1.
         */
        private int isSupv;
        private String measures;
        private String supvUnitCode;
        private String supvUnitName;
        private String deviceId;
        private String areaPosName;
        /**
         * reportUser is an int while handleUser is a String, so the two user fields are not
         * interchangeable in code.
         */
        private int reportUser;
        private String reportUserName;
        private String handleUser;
        private String handlePic;
        private String handleTime;
        private String supvTime;
        private String pushTime;
        private String upggradTime;
        private String supvCont;
        private int supvMeth;
        private int isCanDealBtn;
        private int source;
        private String createTime;

        public int getId() {
            return id;
        }

        public int getVid() {
            return vid;
        }

        public String getChannelId() {
            return channelId;
        }

        public int getPosId() {
            return posId;
        }

        public int getEnterId() {
            return enterId;
        }

        public int getWarnTypeId() {
            return warnTypeId;
        }

        public String getWarnTypeName() {
            return warnTypeName;
        }

        public int getWarnLevel() {
            return warnLevel;
        }

        public String getWarnLevelName() {
            return warnLevelName;
        }

        public int getState() {
            return state;
        }

        public String getWarnTime() {
            return warnTime;
        }

        public String getDurationTime() {
            return durationTime;
        }

        public String getReason() {
            return reason;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public int getIsSupv() {
            return isSupv;
        }

        public String getMeasures() {
            return measures;
        }

        public String getSupvUnitCode() {
            return supvUnitCode;
        }

        public String getSupvUnitName() {
            return supvUnitName;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public String getAreaPosName() {
            return areaPosName;
        }

        public int getReportUser() {
            return reportUser;
        }

        public String getReportUserName() {
            return reportUserName;
        }

        public String getHandleUser() {
            return handleUser;
        }

        public String getHandlePic() {
            return handlePic;
        }

        public String getHandleTime() {
            return handleTime;
        }

        public String getSupvTime() {
            return supvTime;
        }

        public String getPushTime() {
            return pushTime;
        }

        public String getUpggradTime() {
            return upggradTime;
        }

        public String getSupvCont() {
            return supvCont;
        }

        public int getSupvMeth() {
            return supvMeth;
        }

        public int getIsCanDealBtn() {
            return isCanDealBtn;
        }

        public int getSource() {
            return source;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setVid(int vid) {
            this.vid = vid;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public void setPosId(int posId) {
            this.posId = posId;
        }

        public void setEnterId(int enterId) {
            this.enterId = enterId;
        }

        public void setWarnTypeId(int warnTypeId) {
            this.warnTypeId = warnTypeId;
        }

        public void setWarnTypeName(String warnTypeName) {
            this.warnTypeName = warnTypeName;
        }

        public void setWarnLevel(int warnLevel) {
            this.warnLevel = warnLevel;
        }

        public void setWarnLevelName(String warnLevelName) {
            this.warnLevelName = warnLevelName;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setWarnTime(String warnTime) {
            this.warnTime = warnTime;
        }

        public void setDurationTime(String durationTime) {
            this.durationTime = durationTime;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        /**
         * The parameter is named pictureUrl, but it writes the picUrl field that getPicUrl reads.
         */
        public void setPicUrl(String pictureUrl) {
            this.picUrl = pictureUrl;
        }

        public void setIsSupv(int isSupv) {
            this.isSupv = isSupv;
        }

        public void setMeasures(String measures) {
            this.measures = measures;
        }

        public void setSupvUnitCode(String supvUnitCode) {
            this.supvUnitCode = supvUnitCode;
        }

        public void setSupvUnitName(String supvUnitName) {
            this.supvUnitName = supvUnitName;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setAreaPosName(String areaPosName) {
            this.areaPosName = areaPosName;
        }

        public void setReportUser(int reportUser) {
            this.reportUser = reportUser;
        }

        public void setReportUserName(String reportUserName) {
            this.reportUserName = reportUserName;
        }

        public void setHandleUser(String handleUser) {
            this.handleUser = handleUser;
        }

        public void setHandlePic(String handlePic) {
            this.handlePic = handlePic;
        }

        public void setHandleTime(String handleTime) {
            this.handleTime = handleTime;
        }

        public void setSupvTime(String supvTime) {
            this.supvTime = supvTime;
        }

        public void setPushTime(String pushTime) {
            this.pushTime = pushTime;
        }

        public void setUpggradTime(String upggradTime) {
            this.upggradTime = upggradTime;
        }

        public void setSupvCont(String supvCont) {
            this.supvCont = supvCont;
        }

        public void setSupvMeth(int supvMeth) {
            this.supvMeth = supvMeth;
        }

        public void setIsCanDealBtn(int isCanDealBtn) {
            this.isCanDealBtn = isCanDealBtn;
        }

        public void setSource(int source) {
            this.source = source;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
