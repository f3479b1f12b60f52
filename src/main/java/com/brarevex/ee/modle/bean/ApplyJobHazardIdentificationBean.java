/*
 * Holds one record with int and String fields plus three lists: AirLiquidSelectTicketBean entries,
 * ApplyWorkEnvironmentListBean entries and ApplyWorkHazardRecognitionListBean entries. Fields are
 * public and also reachable through getter and setter pairs, which return and store the very same
 * list objects without copying. The static nested ApplySpecialJobListBean is a separate
 * seven-field record with its own accessors.
 */
package com.brarevex.ee.modle.bean;

import java.util.ArrayList;
import java.util.List;

public class ApplyJobHazardIdentificationBean {
    public int applyPlanId;
    public int enterId;
    public String filePath;
    /**
     * An int set independently of applySpecialJobList. Nothing ties its value to whether that list
     * is null, empty or filled.
     */
    public int hasSpecialJob;
    public int id;
    /**
     * An int with no range check; unset reads as 0.
     */
    public int isNeedJHA;
    public String otherDesc;
    /**
     * Declared as ArrayList rather than List, so the setter accepts only an ArrayList, and any
     * other List implementation must be copied into one first.
     */
    public ArrayList<AirLiquidSelectTicketBean> applySpecialJobList;
    /**
     * Typed as List, so any implementation may be stored. It is null until set, and null and an
     * empty list are different states that callers must tell apart.
     */
    public List<ApplyWorkEnvironmentListBean> applyWorkEnvironmentList;
    public List<ApplyWorkHazardRecognitionListBean> applyWorkHazardRecognitionList;

    public int getApplyPlanId() {
        return applyPlanId;
    }

    /**
     * Returns the stored list itself, so adding or removing items through the result changes this
     * bean's contents.
     */
    public ArrayList<AirLiquidSelectTicketBean> getApplySpecialJobList() {
        return applySpecialJobList;
    }

    public List<ApplyWorkEnvironmentListBean> getApplyWorkEnvironmentList() {
        return applyWorkEnvironmentList;
    }

    public List<ApplyWorkHazardRecognitionListBean> getApplyWorkHazardRecognitionList() {
        return applyWorkHazardRecognitionList;
    }

    public int getEnterId() {
        return enterId;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getHasSpecialJob() {
        return hasSpecialJob;
    }

    public int getId() {
        return id;
    }

    public int getIsNeedJHA() {
        return isNeedJHA;
    }

    public String getOtherDesc() {
        return otherDesc;
    }

    public void setApplyPlanId(int applyPlanId) {
        this.applyPlanId = applyPlanId;
    }

    /**
     * Stores the caller's list without copying, so the caller's later changes to that list show up
     * here too.
     */
    public void setApplySpecialJobList(ArrayList<AirLiquidSelectTicketBean> applySpecialJobList) {
        this.applySpecialJobList = applySpecialJobList;
    }

    public void setApplyWorkEnvironmentList(List<ApplyWorkEnvironmentListBean> applyWorkEnvironmentList) {
        this.applyWorkEnvironmentList = applyWorkEnvironmentList;
    }

    public void setApplyWorkHazardRecognitionList(List<ApplyWorkHazardRecognitionListBean> applyWorkHazardRecognitionList) {
        this.applyWorkHazardRecognitionList = applyWorkHazardRecognitionList;
    }

    public void setEnterId(int enterId) {
        this.enterId = enterId;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setHasSpecialJob(int hasSpecialJob) {
        this.hasSpecialJob = hasSpecialJob;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsNeedJHA(int isNeedJHA) {
        this.isNeedJHA = isNeedJHA;
    }

    public void setOtherDesc(String otherDesc) {
        this.otherDesc = otherDesc;
    }

    /**
     * A static nested type, so instances need no enclosing ApplyJobHazardIdentificationBean; all
     * seven fields are private and default to 0 or null.
     */
    public static class ApplySpecialJobListBean {
        private int applyId;
        private String applyNumber;
        private int applyPlanId;
        private int enterId;
        private int id;
        /**
         * A free-form String with no check.
         */
        private String method;
        /**
         * An int with no range check; unset reads as 0.
         */
        private int type;

        public int getApplyId() {
            return applyId;
        }

        public String getApplyNumber() {
            return applyNumber;
        }

        public int getApplyPlanId() {
            return applyPlanId;
        }

        public int getEnterId() {
            return enterId;
        }

        public int getId() {
            return id;
        }

        public String getMethod() {
            return method;
        }

        public int getType() {
            return type;
        }

        public void setApplyId(int applyId) {
            this.applyId = applyId;
        }

        public void setApplyNumber(String applyNumber) {
            this.applyNumber = applyNumber;
        }

        public void setApplyPlanId(int applyPlanId) {
            this.applyPlanId = applyPlanId;
        }

        public void setEnterId(int enterId) {
            this.enterId = enterId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMethod(String method) {
            this.method = method;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
