/*
 * Mutable record of one transfer entry with matching trans-out and trans-in groups, each holding a
 * uid, name, description, signature string and time string. It also holds id, zyId, enterId,
 * approveId, an int state and a createTime string. Every field is public and also has a getter and
 * setter that simply read or write it. Int fields read 0 and strings read null until they are set.
 */
package com.brarevex.ee.modle.bean.yingDe;

public class JobLicenseTransBean {

    /**
     * approveId's getter and setter sit right below it, apart from the others, but work the same
     * way as the rest.
     */
    public int approveId;
    public String createTime;
    public int enterId;
    public int id;
    /**
     * state is an int here, while JobLicenseItemBean keeps transferState as a String, so a value
     * from one cannot be compared directly with the other.
     */
    public int state;
    public String transInDesc;
    public String transInName;
    public String transInSign;   //接入人签字
    public String transInTime;
    /**
     * The uids are ints, so an unset side reads as 0 rather than null.
     */
    public int transInUid;
    public String transOutDesc;
    public String transOutName;
    /**
     * Signature values are stored as plain strings; nothing here encodes, decodes or checks them.
     */
    public String transOutSign;
    /**
     * Transfer times are raw strings with no enforced format, and nothing orders out before in.
     */
    public String transOutTime;
    public int transOutUid;
    public int zyId;

    public int getApproveId() {
        return approveId;
    }

    public void setApproveId(int approveId) {
        this.approveId = approveId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getEnterId() {
        return enterId;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns the raw int state; no named constants are defined here to interpret it.
     */
    public int getState() {
        return state;
    }

    public String getTransInDesc() {
        return transInDesc;
    }

    public String getTransInName() {
        return transInName;
    }

    public String getTransInSign() {
        return transInSign;
    }

    public String getTransInTime() {
        return transInTime;
    }

    public int getTransInUid() {
        return transInUid;
    }

    public String getTransOutDesc() {
        return transOutDesc;
    }

    public String getTransOutName() {
        return transOutName;
    }

    public String getTransOutSign() {
        return transOutSign;
    }

    public String getTransOutTime() {
        return transOutTime;
    }

    public int getTransOutUid() {
        return transOutUid;
    }

    public int getZyId() {
        return zyId;
    }

    /**
     * The setters from here on assign directly with no validation, so one side can be filled while
     * the other stays null or 0.
     */
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEnterId(int enterId) {
        this.enterId = enterId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTransInDesc(String transInDesc) {
        this.transInDesc = transInDesc;
    }

    public void setTransInName(String transInName) {
        this.transInName = transInName;
    }

    public void setTransInSign(String transInSign) {
        this.transInSign = transInSign;
    }

    public void setTransInTime(String transInTime) {
        this.transInTime = transInTime;
    }

    public void setTransInUid(int transInUid) {
        this.transInUid = transInUid;
    }

    public void setTransOutDesc(String transOutDesc) {
        this.transOutDesc = transOutDesc;
    }

    public void setTransOutName(String transOutName) {
        this.transOutName = transOutName;
    }

    public void setTransOutSign(String transOutSign) {
        this.transOutSign = transOutSign;
    }

    public void setTransOutTime(String transOutTime) {
        this.transOutTime = transOutTime;
    }

    public void setTransOutUid(int transOutUid) {
        this.transOutUid = transOutUid;
    }

    public void setZyId(int zyId) {
        this.zyId = zyId;
    }
}
