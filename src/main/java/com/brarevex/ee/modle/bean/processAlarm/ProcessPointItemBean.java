/*
 * Holds one process point record as plain state: id, dept and device ints, a set of limit values
 * with their dead zones, display text, and a list of nested TriggersBean entries. Every getter
 * returns its field as stored and every setter overwrites it, with no checks, parsing or copying,
 * so the calls can come in any order. Ints that were never set read 0, and unset Strings and the
 * trigger list read null. TriggersBean has the same plain accessor pattern and is tied to a point
 * only by being in that point's triggers list.
 */
package com.brarevex.ee.modle.bean.processAlarm;

import java.util.List;

public class ProcessPointItemBean {

    /**
     * createDate and updateDate are kept as plain text; nothing here checks their format or orders
     * one against the other.
     */
    private String createDate;
    private int deptId;
    private String deptName;
    private int deviceId;
    private String deviceName;
    /**
     * The up, upup, down and downdown limit values and their dead zones are all Strings. Nothing
     * in this class parses or compares them, so any numeric check must parse them itself and
     * handle null or non-numeric text.
     */
    private String downDeadZone;
    private String downVal;
    private String downdownDeadZone;
    private String downdownVal;
    private String expType;
    private int id;
    private int isDelete;
    private String position;
    /**
     * rangeDown and rangeUp are also Strings and are kept apart from the limit fields. No relation
     * between range and limits is enforced here, so a downVal above rangeUp is accepted as it is.
     */
    private String rangeDown;
    private String rangeUp;
    private int state;
    private String tag;
    private String tagName;
    private int targetType;
    /**
     * Held as an int, so it can only hold values up to 2147483647; nothing in this class converts
     * or scales it.
     */
    private int timestamp;
    /**
     * triState and state are separate ints with no rule linking them, so setting one leaves the
     * other as it was.
     */
    private int triState;
    /**
     * Starts as null, not as an empty list, so callers that iterate it must check for null first.
     */
    private List<TriggersBean> triggers;
    private int type;
    private String unit;
    private String upDeadZone;
    private String upVal;
    private String updateDate;
    private String upupDeadZone;
    private String upupVal;
    /**
     * value is a String like the limits, so comparing it to them means parsing both sides; this
     * class does neither.
     */
    private String value;

    public String getCreateDate() {
        return createDate;
    }

    public int getDeptId() {
        return deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDownDeadZone() {
        return downDeadZone;
    }

    public String getDownVal() {
        return downVal;
    }

    public String getDowndownDeadZone() {
        return downdownDeadZone;
    }

    public String getDowndownVal() {
        return downdownVal;
    }

    public String getExpType() {
        return expType;
    }

    public int getId() {
        return id;
    }

    /**
     * Returned as a raw int. The class gives no meaning to its values and maps none of them to a
     * boolean.
     */
    public int getIsDelete() {
        return isDelete;
    }

    public String getPosition() {
        return position;
    }

    public String getRangeDown() {
        return rangeDown;
    }

    public String getRangeUp() {
        return rangeUp;
    }

    public int getState() {
        return state;
    }

    public String getTag() {
        return tag;
    }

    public String getTagName() {
        return tagName;
    }

    public int getTargetType() {
        return targetType;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public int getTriState() {
        return triState;
    }

    /**
     * Returns the same list object held in the field, so changes made through the returned list
     * change this bean.
     */
    public List<TriggersBean> getTriggers() {
        return triggers;
    }

    public int getType() {
        return type;
    }

    public String getUnit() {
        return unit;
    }

    public String getUpDeadZone() {
        return upDeadZone;
    }

    public String getUpVal() {
        return upVal;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public String getUpupDeadZone() {
        return upupDeadZone;
    }

    public String getUpupVal() {
        return upupVal;
    }

    public String getValue() {
        return value;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setDeptId(int deptId) {
        this.deptId = deptId;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDownDeadZone(String downDeadZone) {
        this.downDeadZone = downDeadZone;
    }

    public void setDownVal(String downVal) {
        this.downVal = downVal;
    }

    public void setDowndownDeadZone(String downdownDeadZone) {
        this.downdownDeadZone = downdownDeadZone;
    }

    public void setDowndownVal(String downdownVal) {
        this.downdownVal = downdownVal;
    }

    public void setExpType(String expType) {
        this.expType = expType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setRangeDown(String rangeDown) {
        this.rangeDown = rangeDown;
    }

    public void setRangeUp(String rangeUp) {
        this.rangeUp = rangeUp;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public void setTriState(int triState) {
        this.triState = triState;
    }

    /**
     * Stores the caller's list reference as it is, so later changes to that list show up here.
     * Passing null clears the triggers.
     */
    public void setTriggers(List<TriggersBean> triggers) {
        this.triggers = triggers;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUpDeadZone(String upDeadZone) {
        this.upDeadZone = upDeadZone;
    }

    public void setUpVal(String upVal) {
        this.upVal = upVal;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public void setUpupDeadZone(String upupDeadZone) {
        this.upupDeadZone = upupDeadZone;
    }

    public void setUpupVal(String upupVal) {
        this.upupVal = upupVal;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * A static nested class, so it can be created without an outer instance, and it holds no
     * reference back to a ProcessPointItemBean.
     */
    public static class TriggersBean {

        /**
         * cnt and deadZone are Strings, while delay, respTime, priority, serious, types and val
         * are ints that read 0 when never set.
         */
        private String cnt;
        private String createDate;
        private String deadZone;
        private int delay;
        private String descs;
        private int id;
        private String name;
        private int pid;
        private int priority;
        private int respTime;
        private int serious;
        private String suggest;
        private int types;
        /**
         * val is an int here, while the outer point's limit values are Strings, so comparing a
         * trigger with its point needs a conversion.
         */
        private int val;

        public String getCnt() {
            return cnt;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getDeadZone() {
            return deadZone;
        }

        public int getDelay() {
            return delay;
        }

        public String getDescs() {
            return descs;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getPid() {
            return pid;
        }

        public int getPriority() {
            return priority;
        }

        public int getRespTime() {
            return respTime;
        }

        public int getSerious() {
            return serious;
        }

        public String getSuggest() {
            return suggest;
        }

        public int getTypes() {
            return types;
        }

        public int getVal() {
            return val;
        }

        public void setCnt(String cnt) {
            this.cnt = cnt;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setDeadZone(String deadZone) {
            this.deadZone = deadZone;
        }

        public void setDelay(int delay) {
            this.delay = delay;
        }

        public void setDescs(String descs) {
            this.descs = descs;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }

        public void setRespTime(int respTime) {
            this.respTime = respTime;
        }

        public void setSerious(int serious) {
            this.serious = serious;
        }

        public void setSuggest(String suggest) {
            this.suggest = suggest;
        }

        public void setTypes(int types) {
            this.types = types;
        }

        public void setVal(int val) {
            this.val = val;
        }
    }
}
