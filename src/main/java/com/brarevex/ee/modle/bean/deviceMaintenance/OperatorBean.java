/*
 * Pairs a user id with a name for one operator listed on a work order.
 */
package com.brarevex.ee.modle.bean.deviceMaintenance;

public class OperatorBean {

    public int userId;
    public String userName;

    public OperatorBean(int userId, String userName) {
        this.userId = userId;
        this.userName = userName;
    }

}
