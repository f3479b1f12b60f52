/*
 * Describes one approval step of a job: who approves, the step's state, a node name, an opinion, a
 * sign string and start, end and create times. WbJobBean keeps a list of these in approveList.
 * Every accessor is a direct field read or write with no checks; ints start at 0 and strings at
 * null.
 */
package com.brarevex.ee.modle.bean;

public class WbApproveListBean {
    /**
     * Any int is stored here; this class enforces no fixed set of states.
     */
    private int approveState;
    private int approveUserId;
    private String approveUserName;
    private int callFor;
    private String callForName;
    private String createTime;
    private String endTime;
    private int enterId;
    /**
     * id, jobId and processId are independent ints; nothing here checks that jobId matches the id
     * of the WbJobBean holding this step.
     */
    private int id;
    private int jobId;
    private String nodeName;
    private String opinion;
    private int processId;
    private String sign;
    /**
     * startTime and endTime are separate raw strings, and no check keeps endTime after startTime.
     */
    private String startTime;

    public int getApproveState() {
        return approveState;
    }

    public int getApproveUserId() {
        return approveUserId;
    }

    public String getApproveUserName() {
        return approveUserName;
    }

    public int getCallFor() {
        return callFor;
    }

    public String getCallForName() {
        return callForName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getEnterId() {
        return enterId;
    }

    public int getId() {
        return id;
    }

    public int getJobId() {
        return jobId;
    }

    public String getNodeName() {
        return nodeName;
    }

    public String getOpinion() {
        return opinion;
    }

    public int getProcessId() {
        return processId;
    }

    public String getSign() {
        return sign;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setApproveState(int approveState) {
        this.approveState = approveState;
    }

    public void setApproveUserId(int approveUserId) {
        this.approveUserId = approveUserId;
    }

    public void setApproveUserName(String approveUserName) {
        this.approveUserName = approveUserName;
    }

    public void setCallFor(int callFor) {
        this.callFor = callFor;
    }

    public void setCallForName(String callForName) {
        this.callForName = callForName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setEnterId(int enterId) {
        this.enterId = enterId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setJobId(int jobId) {
        this.jobId = jobId;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public void setOpinion(String opinion) {
        this.opinion = opinion;
    }

    public void setProcessId(int processId) {
        this.processId = processId;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
