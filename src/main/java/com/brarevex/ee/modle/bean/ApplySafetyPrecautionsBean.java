/*
 * Holds three int ids and five text or flag fields as public fields with matching getters and
 * setters. No accessor checks its input or relates one field to another.
 */
package com.brarevex.ee.modle.bean;

public class ApplySafetyPrecautionsBean {
    public int applyPlanId;
    public String desc;
    public int enterId;
    public int id;
    /**
     * A single String rather than a list, so any grouping of several items inside it is left to
     * the caller.
     */
    public String items;
    /**
     * Set separately from needLockout, so this path may be null or filled whatever needLockout
     * holds.
     */
    public String lockoutImagePath;
    /**
     * An int rather than a boolean: any value is accepted and an unset value reads as 0.
     */
    public int needLockout;
    /**
     * Independent of desc; setting one leaves the other unchanged.
     */
    public String otherDesc;

    public int getApplyPlanId() {
        return applyPlanId;
    }

    public String getDesc() {
        return desc;
    }

    public int getEnterId() {
        return enterId;
    }

    public int getId() {
        return id;
    }

    public String getItems() {
        return items;
    }

    public String getLockoutImagePath() {
        return lockoutImagePath;
    }

    public int getNeedLockout() {
        return needLockout;
    }

    public String getOtherDesc() {
        return otherDesc;
    }

    public void setApplyPlanId(int applyPlanId) {
        this.applyPlanId = applyPlanId;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setEnterId(int enterId) {
        this.enterId = enterId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setItems(String items) {
        this.items = items;
    }

    public void setLockoutImagePath(String lockoutImagePath) {
        this.lockoutImagePath = lockoutImagePath;
    }

    public void setNeedLockout(int needLockout) {
        this.needLockout = needLockout;
    }

    public void setOtherDesc(String otherDesc) {
        this.otherDesc = otherDesc;
    }
}
