/*
 * Holds one approval record as ten plain fields, each with a getter and a setter that read or
 * assign it directly with no checks. The fields are also public, so callers can skip the
 * accessors; both routes reach the same state. Unset ints read 0 and unset Strings read null.
 */
package com.brarevex.ee.modle.bean;

public class ParkingManageApproveListBean {

    /**
     * apprResult is an int and apprResultStr is a separate String; neither is derived from the
     * other, so setting one leaves the other unchanged.
     */
    public int apprResult;
    public String apprResultStr;
    public String apprTime;
    public int apprUserId;
    public String apprUserName;
    public int enterId;
    public int id;
    public int itemId;
    public String message;
    public String signer;

    public int getApprResult() {
        return apprResult;
    }

    public String getApprResultStr() {
        return apprResultStr;
    }

    public String getApprTime() {
        return apprTime;
    }

    public int getApprUserId() {
        return apprUserId;
    }

    public String getApprUserName() {
        return apprUserName;
    }

    public int getEnterId() {
        return enterId;
    }

    public int getId() {
        return id;
    }

    public int getItemId() {
        return itemId;
    }

    public String getMessage() {
        return message;
    }

    public String getSigner() {
        return signer;
    }

    public void setApprResult(int apprResult) {
        this.apprResult = apprResult;
    }

    public void setApprResultStr(String apprResultStr) {
        this.apprResultStr = apprResultStr;
    }

    public void setApprTime(String apprTime) {
        this.apprTime = apprTime;
    }

    public void setApprUserId(int apprUserId) {
        this.apprUserId = apprUserId;
    }

    public void setApprUserName(String apprUserName) {
        this.apprUserName = apprUserName;
    }

    public void setEnterId(int enterId) {
        this.enterId = enterId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSigner(String signer) {
        this.signer = signer;
    }
}
