/*
 * Mutable user id and user name, each set through its own setter.
 */
package com.brarevex.ee.modle.bean;

public class ChooseUserBean {

    private int id;
    private String userName;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setId(int id) {
        this.id = id;
    }
}
