/*
 * Holds one record in private fields, each with a plain getter and setter, so every value goes in
 * and comes out unchanged. The approving user is kept as both apprUserId and apprUserName, and the
 * node as both nodeId and nodeName; nothing here keeps either pair consistent. createTime is a
 * String, not a parsed date. Ints start at 0 and Strings at null until their setters run.
 */
package com.brarevex.ee.modle.bean;

public class ApproveListBean {


    private String apprOpinion;
    /**
     * An int code stored as given; this class gives its values no meaning and accepts any int.
     */
    private int apprState;
    private int apprUserId;
    private String apprUserName;
    private String createTime;
    private int enterId;
    private int id;
    private int nodeId;
    private String nodeName;
    /**
     * recordId and id are separate ints; neither is derived from the other.
     */
    private int recordId;
    private String sign;

    public String getApprOpinion() {
        return apprOpinion;
    }

    public int getApprState() {
        return apprState;
    }

    public int getApprUserId() {
        return apprUserId;
    }

    public String getApprUserName() {
        return apprUserName;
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

    public int getNodeId() {
        return nodeId;
    }

    public String getNodeName() {
        return nodeName;
    }

    public int getRecordId() {
        return recordId;
    }

    public String getSign() {
        return sign;
    }

    public void setApprOpinion(String apprOpinion) {
        this.apprOpinion = apprOpinion;
    }

    public void setApprState(int apprState) {
        this.apprState = apprState;
    }

    public void setApprUserId(int apprUserId) {
        this.apprUserId = apprUserId;
    }

    public void setApprUserName(String apprUserName) {
        this.apprUserName = apprUserName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEnterId(int enterId) {
        this.enterId = enterId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNodeId(int nodeId) {
        this.nodeId = nodeId;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
