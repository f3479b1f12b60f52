/*
 * Carries the details of one warning, and it is the type held in WarningDetailBean's object field.
 * Each private field has one getter and one setter that read or write it directly, with no
 * validation, conversion or derived values. The bean therefore reflects only whatever was last
 * set. Int fields start at 0 and String fields at null until assigned.
 */
package com.brarevex.ee.modle.bean;

public class WarningInfoBean {

    /**
     * id and the other int identifiers start at 0, so an unset id looks the same as an explicit 0.
     */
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
     * Accepts any int; this class enforces no allowed set of states.
     */
    private int state;
    /**
     * All time fields are stored verbatim as strings, so comparing or sorting them needs parsing
     * by the caller.
     */
    private String warnTime;
    private String durationTime;
    private String reason;
    /**
     * The URL fields are plain strings; nothing here checks that they are well formed or
     * non-empty.
     */
    private String videoUrl;
    private String picUrl;
    /**
     * An int flag, so any int value is stored, not just 0 or 1.
     */
    private int isSupv;
    private String measures;
    private String supvUnitCode;
    private String supvUnitName;
    private String deviceId;
    private String areaPosName;
    /**
     * reportUser is an int but handleUser is a String, so code copying between the two must
     * convert.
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
    /**
     * Like isSupv, this is an int with no restriction on its value.
     */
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
     * The parameter is named pictureUrl, but it writes the picUrl field that getPicUrl returns.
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
