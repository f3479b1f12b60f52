/*
 * Flat record of one alarm on a monitored point. Every value is stored exactly as given, and no
 * field is derived from another. Most fields form two parallel groups, one prefixed con and one
 * prefixed hand, each with a state, time, time limit, user id, user name, description and on-time
 * value. Tag, threshold, value, priority, status and start and end times sit alongside these
 * groups. Unset ints read as 0 and unset strings as null.
 */
package com.brarevex.ee.modle.bean.processAlarm;

/**
 * Only the implicit no-argument constructor exists, so an instance is filled field by field
 * through the setters.
 */
public class ProcessPointAlarmItemBean {

    private String conDesc;
    private int conOnTime;
    private int conState;
    private String conTime;
    /**
     * Held as a String, while the hand group keeps its time limit as an int plus a separate unit
     * string; code treating the two groups alike has to convert between the types.
     */
    private String conTimeLimit;
    private int conUser;
    private String conUserName;
    private String deadZone;
    private int deptId;
    private String descs;
    private int deviceId;
    /**
     * Held apart from startTime and endTime; nothing recomputes it when either time changes.
     */
    private int duration;
    /**
     * A plain string that stays null until set, so callers must handle null before parsing or
     * displaying it.
     */
    private String endTime;
    private String handDesc;
    private int handOnTime;
    private int handState;
    private String handTime;
    /**
     * Needs handTimeLimitUnit to be read correctly, because the number alone does not say what
     * unit it counts.
     */
    private int handTimeLimit;
    private String handTimeLimitUnit;
    private int handUser;
    private String handUserName;
    private int id;
    private int pid;
    private int priority;
    private String respTime;
    private int serious;
    private String startTime;
    private int status;
    private String tag;
    private String tagName;
    /**
     * threshold, value and deadZone are strings, so numeric comparison needs parsing first, and
     * Double.parseDouble throws NumberFormatException on an empty or non-numeric string.
     */
    private String threshold;
    /**
     * An int whose coded values are not defined in this class; 0 is also the value when never set.
     */
    private int types;
    private String value;

    public String getConDesc() {
        return conDesc;
    }

    public void setConDesc(String conDesc) {
        this.conDesc = conDesc;
    }

    public int getConOnTime() {
        return conOnTime;
    }

    public void setConOnTime(int conOnTime) {
        this.conOnTime = conOnTime;
    }

    public int getConState() {
        return conState;
    }

    public void setConState(int conState) {
        this.conState = conState;
    }

    public String getConTime() {
        return conTime;
    }

    public void setConTime(String conTime) {
        this.conTime = conTime;
    }

    public String getConTimeLimit() {
        return conTimeLimit;
    }

    public void setConTimeLimit(String conTimeLimit) {
        this.conTimeLimit = conTimeLimit;
    }

    public int getConUser() {
        return conUser;
    }

    public void setConUser(int conUser) {
        this.conUser = conUser;
    }

    public String getConUserName() {
        return conUserName;
    }

    public void setConUserName(String conUserName) {
        this.conUserName = conUserName;
    }

    public String getDeadZone() {
        return deadZone;
    }

    public void setDeadZone(String deadZone) {
        this.deadZone = deadZone;
    }

    public int getDeptId() {
        return deptId;
    }

    public void setDeptId(int deptId) {
        this.deptId = deptId;
    }

    public String getDescs() {
        return descs;
    }

    public void setDescs(String descs) {
        this.descs = descs;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getHandDesc() {
        return handDesc;
    }

    public void setHandDesc(String handDesc) {
        this.handDesc = handDesc;
    }

    public int getHandOnTime() {
        return handOnTime;
    }

    public void setHandOnTime(int handOnTime) {
        this.handOnTime = handOnTime;
    }

    public int getHandState() {
        return handState;
    }

    public void setHandState(int handState) {
        this.handState = handState;
    }

    public String getHandTime() {
        return handTime;
    }

    public void setHandTime(String handTime) {
        this.handTime = handTime;
    }

    public int getHandTimeLimit() {
        return handTimeLimit;
    }

    public void setHandTimeLimit(int handTimeLimit) {
        this.handTimeLimit = handTimeLimit;
    }

    public String getHandTimeLimitUnit() {
        return handTimeLimitUnit;
    }

    public void setHandTimeLimitUnit(String handTimeLimitUnit) {
        this.handTimeLimitUnit = handTimeLimitUnit;
    }

    public int getHandUser() {
        return handUser;
    }

    public void setHandUser(int handUser) {
        this.handUser = handUser;
    }

    public String getHandUserName() {
        return handUserName;
    }

    public void setHandUserName(String handUserName) {
        this.handUserName = handUserName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getRespTime() {
        return respTime;
    }

    public void setRespTime(String respTime) {
        this.respTime = respTime;
    }

    public int getSerious() {
        return serious;
    }

    public void setSerious(int serious) {
        this.serious = serious;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getThreshold() {
        return threshold;
    }

    public void setThreshold(String threshold) {
        this.threshold = threshold;
    }

    public int getTypes() {
        return types;
    }

    public void setTypes(int types) {
        this.types = types;
    }

    /**
     * Returns the reading as the string it was set with; no rounding or unit conversion is
     * applied.
     */
    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
