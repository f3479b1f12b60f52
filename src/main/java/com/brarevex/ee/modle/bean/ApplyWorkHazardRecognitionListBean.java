/*
 * Mirrors ApplyWorkEnvironmentListBean field for field, with hazardRecognition in place of
 * environmentJudgment. The ids read 0 until their setters run.
 */
package com.brarevex.ee.modle.bean;

public class ApplyWorkHazardRecognitionListBean {
    private int applyPlanId;
    private int enterId;
    private int id;
    private String hazardRecognition;

    /**
     * The only constructor, so every instance starts with its text; null is stored as given.
     */
    public ApplyWorkHazardRecognitionListBean(String hazardRecognition){
        this.hazardRecognition=hazardRecognition;
    }

    public int getApplyPlanId() {
        return applyPlanId;
    }

    public int getEnterId() {
        return enterId;
    }

    public String getHazardRecognition() {
        return hazardRecognition;
    }

    public int getId() {
        return id;
    }

    public void setApplyPlanId(int applyPlanId) {
        this.applyPlanId = applyPlanId;
    }

    public void setEnterId(int enterId) {
        this.enterId = enterId;
    }

    public void setHazardRecognition(String hazardRecognition) {
        this.hazardRecognition = hazardRecognition;
    }

    public void setId(int id) {
        this.id = id;
    }
}
