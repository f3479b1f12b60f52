/*
 * Holds the three strings that one row of a check-result view shows: the checking user's name,
 * that user's id and a num value. The constructor sets all three at once. Unlike the int fields of
 * the same names in SelectAqcsResultBean, the id and num here are strings.
 */
package com.brarevex.ee.modle.bean;

/**
 * 上传安全措施的view展示
 */
public class SelectAqcsViewBean {
    private String checkUserName;
    private String checkUserId;
    private String num;

    public SelectAqcsViewBean(String checkUserName, String checkUserId, String num) {
        this.checkUserName = checkUserName;
        this.checkUserId = checkUserId;
        this.num = num;
    }

    public String getCheckUserId() {
        return checkUserId;
    }

    public String getCheckUserName() {
        return checkUserName;
    }

    public String getNum() {
        return num;
    }

    public void setCheckUserId(String checkUserId) {
        this.checkUserId = checkUserId;
    }

    public void setCheckUserName(String checkUserName) {
        this.checkUserName = checkUserName;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
