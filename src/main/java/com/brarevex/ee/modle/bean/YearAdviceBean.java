/*
 * Holder for an opinion with enterId and the user's id and name. It has setters but no getters, so
 * its values cannot be read back through this class's own methods.
 */
package com.brarevex.ee.modle.bean;

public class YearAdviceBean {

    private String enterId;
    private String opinion;
    private int userId;
    private String userName;

    public void setOpinion(String opinion) {
        this.opinion = opinion;
    }

    public void setEnterId(String enterId) {
        this.enterId = enterId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
