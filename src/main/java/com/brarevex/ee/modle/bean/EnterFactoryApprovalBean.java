/*
 * Holds a code, a message and a list of ObjectBean entries, each a flat set of text fields about
 * one approval step: task and process identifiers, assignee and candidates, the project, the
 * person in charge, timing and a comment. Unlike the single-object records, object here is a List,
 * so an empty list and a null one are different states a caller must handle separately. All
 * accessors read or write one field directly, without conversion.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class EnterFactoryApprovalBean {

    public int code;
    public String message;
    /**
     * Public and also reachable through getObject and setObject; both routes share one reference,
     * so a list taken from either and then changed changes this bean.
     */
    public List<ObjectBean> object;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<ObjectBean> getObject() {
        return object;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setObject(List<ObjectBean> object) {
        this.object = object;
    }

    /**
     * Every field except id is a String, so identifiers, times and variables arrive as text with
     * any parsing left to the caller; id is an int and reads 0 until set.
     */
    public static class ObjectBean {

        private String assignee;
        /**
         * candidateGroups and candidateUsers are single strings rather than lists; any list
         * encoded in them is not split here.
         */
        private String candidateGroups;
        private String candidateUsers;
        private String chargePerson;
        private String chargePersonPhone;
        private String comment;
        private String creditType;
        /**
         * currentChildExecutionId, defId, deploymentId, instanceId and taskId are independent
         * strings; nothing checks that they belong to the same process instance.
         */
        private String currentChildExecutionId;
        private String defId;
        private String deploymentId;
        /**
         * endTime and startTime are stored as text, so ordering them needs parsing; comparing the
         * strings directly orders correctly only if both use the same fixed-width format with the
         * largest unit first.
         */
        private String endTime;
        /**
         * Kept as a String with no set of allowed values in this class.
         */
        private String flag;
        private int id;
        private String instanceId;
        private String jobEnterName;
        private String nodeUserId;
        private String projName;
        private String projNo;
        private String startTime;
        private String targetKey;
        private String taskId;
        /**
         * userId and nodeUserId are both text and are neither compared nor linked here.
         */
        private String userId;
        /**
         * A single string; any structure inside it is not read by this class.
         */
        private String variables;

        public String getAssignee() {
            return assignee;
        }

        public String getCandidateGroups() {
            return candidateGroups;
        }

        public String getCandidateUsers() {
            return candidateUsers;
        }

        public String getChargePerson() {
            return chargePerson;
        }

        public String getChargePersonPhone() {
            return chargePersonPhone;
        }

        public String getComment() {
            return comment;
        }

        public String getCreditType() {
            return creditType;
        }

        public String getCurrentChildExecutionId() {
            return currentChildExecutionId;
        }

        public String getDefId() {
            return defId;
        }

        public String getDeploymentId() {
            return deploymentId;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getFlag() {
            return flag;
        }

        public int getId() {
            return id;
        }

        public String getInstanceId() {
            return instanceId;
        }

        public String getJobEnterName() {
            return jobEnterName;
        }

        public String getNodeUserId() {
            return nodeUserId;
        }

        public String getProjName() {
            return projName;
        }

        public String getProjNo() {
            return projNo;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getTargetKey() {
            return targetKey;
        }

        public String getTaskId() {
            return taskId;
        }

        public String getUserId() {
            return userId;
        }

        public String getVariables() {
            return variables;
        }

        public void setAssignee(String assignee) {
            this.assignee = assignee;
        }

        public void setCandidateGroups(String candidateGroups) {
            this.candidateGroups = candidateGroups;
        }

        public void setCandidateUsers(String candidateUsers) {
            this.candidateUsers = candidateUsers;
        }

        public void setChargePerson(String chargePerson) {
            this.chargePerson = chargePerson;
        }

        public void setChargePersonPhone(String chargePersonPhone) {
            this.chargePersonPhone = chargePersonPhone;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setCreditType(String creditType) {
            this.creditType = creditType;
        }

        public void setCurrentChildExecutionId(String currentChildExecutionId) {
            this.currentChildExecutionId = currentChildExecutionId;
        }

        public void setDefId(String defId) {
            this.defId = defId;
        }

        public void setDeploymentId(String deploymentId) {
            this.deploymentId = deploymentId;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setInstanceId(String instanceId) {
            this.instanceId = instanceId;
        }

        public void setJobEnterName(String jobEnterName) {
            this.jobEnterName = jobEnterName;
        }

        public void setNodeUserId(String nodeUserId) {
            this.nodeUserId = nodeUserId;
        }

        public void setProjName(String projName) {
            this.projName = projName;
        }

        public void setProjNo(String projNo) {
            this.projNo = projNo;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setTargetKey(String targetKey) {
            this.targetKey = targetKey;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setVariables(String variables) {
            this.variables = variables;
        }
    }
}
