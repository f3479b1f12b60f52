/*
 * Pair of a user id and a user name, both set only by the constructor and never changed
 * afterwards.
 */
package com.brarevex.ee.modle.bean;

public class ApplyOrderGuardianListBean {

    private int userId;
    private String userName;

    public ApplyOrderGuardianListBean(int userId, String userName) {
        this.userId = userId;
        this.userName = userName;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}
