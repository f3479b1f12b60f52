/*
 * Records one approval step: who acted at which node, their opinion and state, a sign value, and
 * the enterprise and switch ids. SwitchDetailBean.ObjectBean keeps a list of these as its
 * approveList. Fields are reached through plain getters and setters with no checks.
 */
package com.brarevex.ee.modle.bean;

public class SwitchApproveListBean {

    private String apprOpinion;
    /**
     * apprState is a bare int. No state values are defined here, and an unset one reads as 0.
     */
    private int apprState;
    /**
     * apprUserId and apprUserName, like nodeId and nodeName, are stored independently, so nothing
     * keeps an id and its name in step.
     */
    private int apprUserId;
    private String apprUserName;
    private String createTime;
    private int enterId;
    private int id;
    private int nodeId;
    private String nodeName;
    private String sign;
    private int switchId;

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

    public String getSign() {
        return sign;
    }

    public int getSwitchId() {
        return switchId;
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

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSwitchId(int switchId) {
        this.switchId = switchId;
    }
}
