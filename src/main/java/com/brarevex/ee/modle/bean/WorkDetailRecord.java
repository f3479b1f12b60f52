/*
 * Holds one record made of a status code, a message and a single ObjectBean, which in turn carries
 * a List of CheckListBean entries, giving three nested levels. Every member at each level is a
 * private field with its own plain getter and setter, so no method computes, checks or converts
 * anything. No constructor is declared, so Java supplies a public no-argument one. Every field
 * starts at its default (0 for int, null for String, Object and List) until a setter runs. Setters
 * store the passed reference as it is and getters return that same reference, so changing a
 * returned list changes the record itself.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class WorkDetailRecord {

    /**
     * An int defaults to 0, so a code of 0 cannot be told apart from a code that was never set.
     */
    private int code;
    private String message;
    /**
     * Stays null until setObject is called, so a chain like getObject().getId() throws
     * NullPointerException on a record whose payload was never set.
     */
    private ObjectBean object;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ObjectBean getObject() {
        return object;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    /**
     * Payload of the record. Its int fields can never be null, so a missing value reads as 0. The
     * three acceptor fields and cusEntName are typed Object and accept a value of any type.
     */
    public static class ObjectBean {

        /**
         * Typed Object rather than int or String, so a reader must test the runtime type, for
         * example with instanceof, before casting. It is null if it was never set or was set to
         * null.
         */
        private Object acceptorId;
        private Object acceptorName;
        private Object acceptorOpinion;
        private int auditorId;
        private String auditorName;
        private String auditorOpinion;
        /**
         * cusEntId is an int while its paired cusEntName is an Object, so when neither was given
         * the id reads 0 but the name reads null.
         */
        private int cusEntId;
        private Object cusEntName;
        private String emergencyMeasure;
        private String endTime;
        private int id;
        private int outEntId;
        private String outEntName;
        private String riskMeasures;
        /**
         * startTime and endTime are kept as raw Strings and are never parsed here, so the caller
         * must work out any ordering or duration. Compared as Strings they sort by character, not
         * by time.
         */
        private String startTime;
        private int workChargeId;
        private String workChargeName;
        private String workFlow;
        private String workName;
        private String workRisk;
        private String workSite;
        /**
         * A bare int with no range check, so any value, including a negative one, is stored
         * unchanged.
         */
        private int workStatus;
        private int workTypeId;
        private String workTypeName;
        private int workUserId;
        private String workUserName;
        /**
         * Null until setCheckList runs, which is not the same as an empty list, so loops over
         * getCheckList() need a null check first.
         */
        private List<CheckListBean> checkList;

        public Object getAcceptorId() {
            return acceptorId;
        }

        public Object getAcceptorName() {
            return acceptorName;
        }

        public Object getAcceptorOpinion() {
            return acceptorOpinion;
        }

        public int getAuditorId() {
            return auditorId;
        }

        public String getAuditorName() {
            return auditorName;
        }

        public String getAuditorOpinion() {
            return auditorOpinion;
        }

        public int getCusEntId() {
            return cusEntId;
        }

        public Object getCusEntName() {
            return cusEntName;
        }

        public String getEmergencyMeasure() {
            return emergencyMeasure;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getId() {
            return id;
        }

        public int getOutEntId() {
            return outEntId;
        }

        public String getOutEntName() {
            return outEntName;
        }

        public String getRiskMeasures() {
            return riskMeasures;
        }

        public String getStartTime() {
            return startTime;
        }

        public int getWorkChargeId() {
            return workChargeId;
        }

        public String getWorkChargeName() {
            return workChargeName;
        }

        public String getWorkFlow() {
            return workFlow;
        }

        public String getWorkName() {
            return workName;
        }

        public String getWorkRisk() {
            return workRisk;
        }

        public String getWorkSite() {
            return workSite;
        }

        public int getWorkStatus() {
            return workStatus;
        }

        public int getWorkTypeId() {
            return workTypeId;
        }

        public String getWorkTypeName() {
            return workTypeName;
        }

        public int getWorkUserId() {
            return workUserId;
        }

        public String getWorkUserName() {
            return workUserName;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing entries through it
         * changes this ObjectBean.
         */
        public List<CheckListBean> getCheckList() {
            return checkList;
        }

        public void setAcceptorId(Object acceptorId) {
            this.acceptorId = acceptorId;
        }

        public void setAcceptorName(Object acceptorName) {
            this.acceptorName = acceptorName;
        }

        public void setAcceptorOpinion(Object acceptorOpinion) {
            this.acceptorOpinion = acceptorOpinion;
        }

        public void setAuditorId(int auditorId) {
            this.auditorId = auditorId;
        }

        public void setAuditorName(String auditorName) {
            this.auditorName = auditorName;
        }

        public void setAuditorOpinion(String auditorOpinion) {
            this.auditorOpinion = auditorOpinion;
        }

        public void setCusEntId(int cusEntId) {
            this.cusEntId = cusEntId;
        }

        public void setCusEntName(Object cusEntName) {
            this.cusEntName = cusEntName;
        }

        public void setEmergencyMeasure(String emergencyMeasure) {
            this.emergencyMeasure = emergencyMeasure;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setOutEntId(int outEntId) {
            this.outEntId = outEntId;
        }

        public void setOutEntName(String outEntName) {
            this.outEntName = outEntName;
        }

        public void setRiskMeasures(String riskMeasures) {
            this.riskMeasures = riskMeasures;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setWorkChargeId(int workChargeId) {
            this.workChargeId = workChargeId;
        }

        public void setWorkChargeName(String workChargeName) {
            this.workChargeName = workChargeName;
        }

        public void setWorkFlow(String workFlow) {
            this.workFlow = workFlow;
        }

        public void setWorkName(String workName) {
            this.workName = workName;
        }

        public void setWorkRisk(String workRisk) {
            this.workRisk = workRisk;
        }

        public void setWorkSite(String workSite) {
            this.workSite = workSite;
        }

        public void setWorkStatus(int workStatus) {
            this.workStatus = workStatus;
        }

        public void setWorkTypeId(int workTypeId) {
            this.workTypeId = workTypeId;
        }

        public void setWorkTypeName(String workTypeName) {
            this.workTypeName = workTypeName;
        }

        public void setWorkUserId(int workUserId) {
            this.workUserId = workUserId;
        }

        public void setWorkUserName(String workUserName) {
            this.workUserName = workUserName;
        }

        /**
         * Keeps the caller's list reference, so later changes the caller makes to that list show
         * up through getCheckList.
         */
        public void setCheckList(List<CheckListBean> checkList) {
            this.checkList = checkList;
        }

        /**
         * One entry in the check list. Its workApplyId is separate from its own id, and nothing
         * here links it to the enclosing ObjectBean's id, so any match between the two depends on
         * whoever fills both.
         */
        public static class CheckListBean {

            private int workApplyId;
            private int operatorId;
            private String operatorName;
            private String opinion;
            /**
             * Stored as an unparsed String, like the outer startTime and endTime.
             */
            private String operateTime;
            private int id;

            public int getWorkApplyId() {
                return workApplyId;
            }

            public int getOperatorId() {
                return operatorId;
            }

            public String getOperatorName() {
                return operatorName;
            }

            public String getOpinion() {
                return opinion;
            }

            public String getOperateTime() {
                return operateTime;
            }

            public int getId() {
                return id;
            }

            public void setWorkApplyId(int workApplyId) {
                this.workApplyId = workApplyId;
            }

            public void setOperatorId(int operatorId) {
                this.operatorId = operatorId;
            }

            public void setOperatorName(String operatorName) {
                this.operatorName = operatorName;
            }

            public void setOpinion(String opinion) {
                this.opinion = opinion;
            }

            public void setOperateTime(String operateTime) {
                this.operateTime = operateTime;
            }

            public void setId(int id) {
                this.id = id;
            }
        }
    }
}
