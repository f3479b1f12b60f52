/*
 * Carries one approval entry in public fields; the two constructors differ only in whether
 * approveNodeId is given, and sign and photo can be set afterwards.
 */
package com.brarevex.ee.modle.bean;

public class UpdateJobTicketBean {
    public String id;
    public String applyId;
    public int approveNodeId;
    public String message;
    public String sign;
    public int status;
    public int type;
    /**
     * Neither constructor sets it, so it stays 0 unless assigned directly.
     */
    public int userId;//审批人
    public String userName;
    public String photo;
    public String homeName;

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public UpdateJobTicketBean(String id, String applyId, int approveNodeId, String message, String sign, int status, int type, String userName, String homeName) {
        this.id = id;
        this.applyId = applyId;
        this.approveNodeId = approveNodeId;
        this.message = message;
        this.sign = sign;
        this.status = status;
        this.type = type;
        this.userName = userName;
        this.homeName = homeName;
    }

    /**
     * Leaves approveNodeId and userId at 0 and photo null.
     */
    public UpdateJobTicketBean(String id, String applyId, String message, String sign, int status, int type, String userName, String homeName) {
        this.id = id;
        this.applyId = applyId;
        this.message = message;
        this.sign = sign;
        this.status = status;
        this.type = type;
        this.userName = userName;
        this.homeName = homeName;
    }
}
