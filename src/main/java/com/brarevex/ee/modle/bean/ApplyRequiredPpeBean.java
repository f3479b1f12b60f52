/*
 * Holds three int ids and two text fields as public fields that also have getters and setters;
 * none of them is checked.
 */
package com.brarevex.ee.modle.bean;

public class ApplyRequiredPpeBean {
    public int applyPlanId;
    public int enterId;
    public int id;
    public String otherDesc;
    /**
     * A single String rather than a list, so if several values are held here, the caller must pack
     * them into this text and split them out again itself.
     */
    public String requiredPpe;

    public int getApplyPlanId() {
        return applyPlanId;
    }

    public int getEnterId() {
        return enterId;
    }

    public int getId() {
        return id;
    }

    public String getOtherDesc() {
        return otherDesc;
    }

    public String getRequiredPpe() {
        return requiredPpe;
    }

    public void setApplyPlanId(int applyPlanId) {
        this.applyPlanId = applyPlanId;
    }

    public void setEnterId(int enterId) {
        this.enterId = enterId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOtherDesc(String otherDesc) {
        this.otherDesc = otherDesc;
    }

    public void setRequiredPpe(String requiredPpe) {
        this.requiredPpe = requiredPpe;
    }
}
