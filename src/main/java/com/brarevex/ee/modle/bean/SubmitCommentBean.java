/*
 * Outgoing body filled through setters only. Its opinion and four int ids have no getters, so code
 * in this file never reads them back, and the ids stay 0 until set.
 */
package com.brarevex.ee.modle.bean;

public class SubmitCommentBean {

    private int enterId;
    private String opinion;
    private int orgId;
    private int regId;
    private int userId;

    public void setOpinion(String opinion) {
        this.opinion = opinion;
    }

    public void setRegId(int regId) {
        this.regId = regId;
    }

    public void setEnterId(int enterId) {
        this.enterId = enterId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setOrgId(int orgId) {
        this.orgId = orgId;
    }
}
