/*
 * Public code and message with one ParkingManageItemBean as the payload.
 */
package com.brarevex.ee.modle.bean;

public class ParkingManageDetailBean {

    public int code;
    public String message;
    public ParkingManageItemBean object;
}
