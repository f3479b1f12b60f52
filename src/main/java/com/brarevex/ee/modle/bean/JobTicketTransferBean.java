/*
 * Holds seven private fields, five ints and two Strings, each with a getter and setter that read
 * or write just that field with no checks. Ints start at 0 and Strings at null, so an unset
 * applyId or approveId reads as 0.
 */
package com.brarevex.ee.modle.bean;

public class JobTicketTransferBean {


    /**
     * The person ids and their names are kept apart: setting receivePerson does not fill
     * receivePersonName. The same holds for transferPerson, so callers must keep each pair in step
     * themselves.
     */
    private int applyId;
    private int approveId;
    private int enterId;
    private int receivePerson;
    private String receivePersonName;
    private int transferPerson;
    private String transferPersonName;

    public int getApplyId() {
        return applyId;
    }

    public void setApplyId(int applyId) {
        this.applyId = applyId;
    }

    public int getEnterId() {
        return enterId;
    }

    public void setEnterId(int enterId) {
        this.enterId = enterId;
    }

    public int getReceivePerson() {
        return receivePerson;
    }

    public void setReceivePerson(int receivePerson) {
        this.receivePerson = receivePerson;
    }

    public String getReceivePersonName() {
        return receivePersonName;
    }

    public void setReceivePersonName(String receivePersonName) {
        this.receivePersonName = receivePersonName;
    }

    public int getTransferPerson() {
        return transferPerson;
    }

    public void setTransferPerson(int transferPerson) {
        this.transferPerson = transferPerson;
    }

    public String getTransferPersonName() {
        return transferPersonName;
    }

    public void setTransferPersonName(String transferPersonName) {
        this.transferPersonName = transferPersonName;
    }

    public int getApproveId() {
        return approveId;
    }

    public void setApproveId(int approveId) {
        this.approveId = approveId;
    }
}
