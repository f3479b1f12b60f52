/*
 * Holds a user id and name; the id can be set but has no getter, so only the name can be read
 * back.
 */
package com.brarevex.ee.modle.bean;

public class CopyUserListBean {

    private int userId;
    private String userName;

    public String getUserName() {
        return userName;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
