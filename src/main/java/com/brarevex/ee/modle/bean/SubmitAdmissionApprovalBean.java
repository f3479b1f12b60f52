/*
 * Carries four string values for an approval submission: a comment, an instance id, a node user id
 * and a task id. Each has a plain getter and setter with no checks, and every value starts null
 * until set.
 */
package com.brarevex.ee.modle.bean;

public class SubmitAdmissionApprovalBean {

    private String comment;
    private String instanceId;
    private String nodeUserId;
    private String taskId;

    public String getComment() {
        return comment;
    }

    public String getInstanceId() {
        return instanceId;
    }

    public String getNodeUserId() {
        return nodeUserId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setInstanceId(String instanceId) {
        this.instanceId = instanceId;
    }

    public void setNodeUserId(String nodeUserId) {
        this.nodeUserId = nodeUserId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
