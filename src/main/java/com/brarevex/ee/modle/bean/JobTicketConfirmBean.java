/*
 * Carries three integer ids as public fields, each defaulting to zero.
 */
package com.brarevex.ee.modle.bean;

public class JobTicketConfirmBean {
    public int applyId;
    public int enterId;
    public int userId;
}
