/*
 * Holds one dust warning record as private fields, each with a getter and setter. It covers the
 * area, the facility, start and cancel times, duration, feedback details, a feedback flag and a
 * value.
 */
package com.brarevex.ee.modle.bean;

public class DustWarningDataBaseBean {

    private String area;
    private String areaId;
    /**
     * Times are kept as Strings, so ordering or arithmetic on them needs parsing by the caller.
     */
    private String cancelTime;
    private int duration;
    /**
     * enterId is a String here, while DustMonitorDataBean stores enterId as an int, so code
     * copying between them has to convert.
     */
    private String enterId;
    private String facility;
    private int facilityId;
    private String feedTime;
    private String feedUser;
    private String feedback;
    private int id;
    /**
     * isCanFeed is an int rather than a boolean, returned exactly as stored, with 0 when never
     * set.
     */
    private int isCanFeed;
    private String startTime;
    /**
     * The warning value is text as well, like val in the facility readings of DustMonitorDataBean.
     */
    private String val;

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getCancelTime() {
        return cancelTime;
    }

    public void setCancelTime(String cancelTime) {
        this.cancelTime = cancelTime;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getEnterId() {
        return enterId;
    }

    public void setEnterId(String enterId) {
        this.enterId = enterId;
    }

    public String getFacility() {
        return facility;
    }

    public void setFacility(String facility) {
        this.facility = facility;
    }

    public int getFacilityId() {
        return facilityId;
    }

    public void setFacilityId(int facilityId) {
        this.facilityId = facilityId;
    }

    public String getFeedTime() {
        return feedTime;
    }

    public void setFeedTime(String feedTime) {
        this.feedTime = feedTime;
    }

    public String getFeedUser() {
        return feedUser;
    }

    public void setFeedUser(String feedUser) {
        this.feedUser = feedUser;
    }

    public String getFeedback() {
        return feedback;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsCanFeed() {
        return isCanFeed;
    }

    public void setIsCanFeed(int isCanFeed) {
        this.isCanFeed = isCanFeed;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }
}
