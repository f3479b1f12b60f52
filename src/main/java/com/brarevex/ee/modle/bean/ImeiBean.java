/*
 * Pairs a user id with a device IMEI string, both set through the constructor.
 */
package com.brarevex.ee.modle.bean;

public class ImeiBean {
    public int userId;
    public String imei;

    public ImeiBean(int userId, String imei) {
        this.userId = userId;
        this.imei = imei;
    }
}
