/*
 * Public-field record with no methods, in which id is a nullable Integer while applyId and userId
 * are primitive ints defaulting to 0.
 */
package com.brarevex.ee.ui.activity.customticket.bean;

public class CustomGuardianSignBean {
    public int applyId;
    public String createTime;
    public Integer id;
    public String photo;
    public String sign;

    public int userId;
    public String userName;
}
