/*
 * Holds four int fields, applyId, enterId, transferUserId and acceptUserId, each 0 until assigned.
 * Each field is public and also has a getter and setter, and both routes reach the same field.
 */
package com.brarevex.ee.modle.bean;

public class JobTicketTransferGuardianBean {

    public int applyId;

    public int enterId;

    public int transferUserId;

    public int acceptUserId;


    public int getAcceptUserId() {
        return acceptUserId;
    }

    public int getApplyId() {
        return applyId;
    }

    public int getEnterId() {
        return enterId;
    }

    public int getTransferUserId() {
        return transferUserId;
    }

    public void setAcceptUserId(int acceptUserId) {
        this.acceptUserId = acceptUserId;
    }

    public void setApplyId(int applyId) {
        this.applyId = applyId;
    }

    public void setEnterId(int enterId) {
        this.enterId = enterId;
    }

    public void setTransferUserId(int transferUserId) {
        this.transferUserId = transferUserId;
    }
}
