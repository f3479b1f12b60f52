/*
 * Holds one text judgment plus three int ids. The only constructor takes the text, so the ids read
 * 0 until their setters run.
 */
package com.brarevex.ee.modle.bean;

public class ApplyWorkEnvironmentListBean {
    private int applyPlanId;
    private int enterId;
    private int id;
    private String environmentJudgment;

    /**
     * There is no no-argument constructor, so every instance starts with its text given; null is
     * accepted and stored.
     */
    public ApplyWorkEnvironmentListBean(String environmentJudgment){
        this.environmentJudgment=environmentJudgment;
    }

    public int getApplyPlanId() {
        return applyPlanId;
    }

    public int getEnterId() {
        return enterId;
    }

    public String getEnvironmentJudgment() {
        return environmentJudgment;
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

    public void setEnvironmentJudgment(String environmentJudgment) {
        this.environmentJudgment = environmentJudgment;
    }

    public void setId(int id) {
        this.id = id;
    }
}
