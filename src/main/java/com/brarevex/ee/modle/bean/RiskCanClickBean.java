/*
 * Holds one record keyed by a boxed Long _id, with a task template id, two int counters
 * (totalXjNum and hasXjNum) and a last inspect date kept as a String.
 */
package com.brarevex.ee.modle.bean;

public class RiskCanClickBean {
    /**
     * A boxed Long, so it can be null, unlike the int fields. get_id returns it without unboxing,
     * so a caller that unboxes a null gets a NullPointerException.
     */
    public Long _id;
    public int taskTemplateId;
    public int totalXjNum;
    public int hasXjNum;
    public String lastInspectDate;

    public RiskCanClickBean(Long _id, int taskTemplateId, int totalXjNum, int hasXjNum, String lastInspectDate) {
        this._id = _id;
        this.taskTemplateId = taskTemplateId;
        this.totalXjNum = totalXjNum;
        this.hasXjNum = hasXjNum;
        this.lastInspectDate = lastInspectDate;
    }

    /**
     * Leaves _id and lastInspectDate null and the three int fields at 0.
     */
    public RiskCanClickBean() {
    }

    public int getHasXjNum() {
        return this.hasXjNum;
    }

    public String getLastInspectDate() {
        return this.lastInspectDate;
    }

    public int getTaskTemplateId() {
        return this.taskTemplateId;
    }

    public int getTotalXjNum() {
        return this.totalXjNum;
    }

    public Long get_id() {
        return this._id;
    }

    public void setHasXjNum(int hasXjNum) {
        this.hasXjNum = hasXjNum;
    }

    public void setLastInspectDate(String lastInspectDate) {
        this.lastInspectDate = lastInspectDate;
    }

    public void setTaskTemplateId(int taskTemplateId) {
        this.taskTemplateId = taskTemplateId;
    }

    public void setTotalXjNum(int totalXjNum) {
        this.totalXjNum = totalXjNum;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }
}
