/*
 * Holds one record in nineteen public fields with direct getters and setters. Most fields are
 * pairs of an int user id and a name string, alongside times, a state and other ids. Setters
 * assign without checks, and because the fields are public the accessors can be bypassed.
 */
package com.brarevex.ee.modle.bean.yingDe;

public class ZuoYeApproveListBean {

    /**
     * Each user id and its name are set separately; nothing keeps a pair in step, so updating one
     * leaves the other stale.
     */
    public int approveUser;
    public String approveUserName;
    public int craftUserId;
    public String craftUserName;
    public String createTime;
    public int enterId;
    public int id;
    /**
     * An int whose meaning is not fixed here; like every int field it reads 0 when never set.
     */
    public int isJiaoCha;
    public int monitorUser;
    public String monitorUserName;
    /**
     * nodeName is stored apart from nodeUserId and nodeUserName, and nothing links the three.
     */
    public String nodeName;
    public int nodeUserId;
    public String nodeUserName;
    public int relatedUser;
    public String relatedUserName;
    /**
     * signTime and createTime are raw strings with no parsing or format check.
     */
    public String signTime;
    /**
     * signer is a free string, not tied to any of the id fields.
     */
    public String signer;
    /**
     * state is an int; the values it may take are not defined in this class.
     */
    public int state;
    public int zyId;

    public int getApproveUser() {
        return approveUser;
    }

    public String getApproveUserName() {
        return approveUserName;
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

    public int getIsJiaoCha() {
        return isJiaoCha;
    }

    public int getMonitorUser() {
        return monitorUser;
    }

    public String getMonitorUserName() {
        return monitorUserName;
    }

    public String getNodeName() {
        return nodeName;
    }

    public int getNodeUserId() {
        return nodeUserId;
    }

    public String getNodeUserName() {
        return nodeUserName;
    }

    public int getRelatedUser() {
        return relatedUser;
    }

    public String getRelatedUserName() {
        return relatedUserName;
    }

    public String getSignTime() {
        return signTime;
    }

    public String getSigner() {
        return signer;
    }

    public int getState() {
        return state;
    }

    public int getZyId() {
        return zyId;
    }

    public void setApproveUser(int approveUser) {
        this.approveUser = approveUser;
    }

    public void setApproveUserName(String approveUserName) {
        this.approveUserName = approveUserName;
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

    public void setIsJiaoCha(int isJiaoCha) {
        this.isJiaoCha = isJiaoCha;
    }

    public void setMonitorUser(int monitorUser) {
        this.monitorUser = monitorUser;
    }

    public void setMonitorUserName(String monitorUserName) {
        this.monitorUserName = monitorUserName;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public void setNodeUserId(int nodeUserId) {
        this.nodeUserId = nodeUserId;
    }

    public void setNodeUserName(String nodeUserName) {
        this.nodeUserName = nodeUserName;
    }

    public void setRelatedUser(int relatedUser) {
        this.relatedUser = relatedUser;
    }

    public void setRelatedUserName(String relatedUserName) {
        this.relatedUserName = relatedUserName;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public void setSigner(String signer) {
        this.signer = signer;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setZyId(int zyId) {
        this.zyId = zyId;
    }
}
