/*
 * Describes one maintenance work order: its id and number, applicant and units, planned and actual
 * times, content, location and materials, cancellation data, status codes and the leaders
 * involved. It links to other beans: operators, selected risks and special works as lists; four
 * stage results (safety, disclosure, handover, acceptance) as MeasuresResultBean; and the approval
 * history as ApprovalRecordItemBean. Nothing here checks or derives a value. Fields are public, so
 * code may use them directly or through the accessors, and both reach the same storage. Two nested
 * classes give a fuller shape for special work and risk rows.
 */
package com.brarevex.ee.modle.bean.deviceMaintenance;

import java.util.List;

/**
 * 设备检维修列表项
 */
public class DeviceMaintenanceItemBean {

    /**
     * 工单id
     */
    public int id;

    /**
     * 安全措施确认阶段
     */
    public MeasuresResultBean safetyStage;

    /**
     * 作业人员
     */
    public List<OperatorBean> operatorList;

    /**
     * 风险辨识列表
     */
    public List<SelectRiskIdentificationBean> riskIdentificationList;

    /**
     * 工单编号
     */
    public String ticketNo;

    /**
     * 申请单位名称
     */
    public String applyUnitName;

    /**
     * 申请人id
     */
    public int applyUserId;

    /**
     * 申请人名称
     */
    public String applyUserName;

    /**
     * 计划开始时间
     */
    public String planStartTime;

    /**
     * 计划结束时间
     */
    public String planEndTime;

    /**
     * 实际开始时间
     */
    public String actualStartTime;

    /**
     * 实际结束时间
     */
    public String actualEndTime;

    /**
     * 企业id
     */
    public int enterId;

    /**
     * 作业内容
     */
    public String workContent;

    /**
     * 开始确认人id
     */
    public int startConfirmUserId;

    /**
     * 当前阶段类型
     */
    public int currentStage;

    /**
     * 撤销理由
     */
    public String cancelReason;

    /**
     * 撤销人id
     */
    public int cancelUserId;

    /**
     * 撤销时间
     */
    public String cancelTime;

    /**
     * 维修单位负责人id
     */
    public int maintainLeaderId;

    /**
     * 作业地点
     */
    public String workLocation;

    /**
     * 涉及物料
     */
    public String materialInvolved;

    /**
     * 维修单位
     */
    public String maintainUnitName;

    /**
     * 单位负责人
     */
    public int unitLeaderId;

    /**
     * 审批状态
     */
    public int status;

    /**
     * 审批记录
     */
    public List<ApprovalRecordItemBean> approvalRecordList;

    /**
     * 交底
     */
    public MeasuresResultBean disclosureStage;

    /**
     * 维修单位负责人
     */
    public String maintainLeaderName;
    /**
     * 单位负责人
     */
    public String unitLeaderName;

    /**
     * 特殊作业
     */
    public List<SelectSpecialWorkBean> specialWorkList;

    /**
     * The update stamp is kept as raw text and is never parsed here. It stays null until set.
     */
    public String updatedAt;

    /**
     * Spelled createdAt/updatedAt, unlike createTime/updateTime in the other beans of this
     * package. Renaming either public field breaks any code that uses it.
     */
    public String createdAt;

    /**
     * 交接
     */
    public MeasuresResultBean handoverStage;

    /**
     * 验收
     */
    public MeasuresResultBean acceptanceStage;

    /**
     * An int code with no Javadoc and no named values. It defaults to 0, so a 0 cannot be told
     * apart from a value that was never set.
     */
    public int acceptanceResult;

    /**
     * Only some fields have accessors. safetyStage, operatorList, approvalRecordList,
     * disclosureStage, handoverStage, acceptanceStage, maintainLeaderName and unitLeaderName have
     * none and are used through their public fields.
     */
    public int getId() {
        return id;
    }

    /**
     * A plain assignment with no check, so 0 or negative ids are stored as given.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getTicketNo() {
        return ticketNo;
    }

    /**
     * Accepts null or empty text unchanged, and no ticket number format is enforced here.
     */
    public void setTicketNo(String ticketNo) {
        this.ticketNo = ticketNo;
    }

    public String getApplyUnitName() {
        return applyUnitName;
    }

    public void setApplyUnitName(String applyUnitName) {
        this.applyUnitName = applyUnitName;
    }

    /**
     * Int ids default to 0, so a record whose applicant was never set reads 0 here, not null.
     */
    public int getApplyUserId() {
        return applyUserId;
    }

    public void setApplyUserId(int applyUserId) {
        this.applyUserId = applyUserId;
    }

    public String getApplyUserName() {
        return applyUserName;
    }

    public void setApplyUserName(String applyUserName) {
        this.applyUserName = applyUserName;
    }

    /**
     * Times are plain Strings, so nothing here checks that start comes before end. Parse them
     * before comparing.
     */
    public String getPlanStartTime() {
        return planStartTime;
    }

    public void setPlanStartTime(String planStartTime) {
        this.planStartTime = planStartTime;
    }

    public String getPlanEndTime() {
        return planEndTime;
    }

    public void setPlanEndTime(String planEndTime) {
        this.planEndTime = planEndTime;
    }

    /**
     * The actual times are separate from the planned ones and stay null until set. Neither pair is
     * copied into the other.
     */
    public String getActualStartTime() {
        return actualStartTime;
    }

    public void setActualStartTime(String actualStartTime) {
        this.actualStartTime = actualStartTime;
    }

    public String getActualEndTime() {
        return actualEndTime;
    }

    public void setActualEndTime(String actualEndTime) {
        this.actualEndTime = actualEndTime;
    }

    public int getEnterId() {
        return enterId;
    }

    public void setEnterId(int enterId) {
        this.enterId = enterId;
    }

    public String getWorkContent() {
        return workContent;
    }

    public void setWorkContent(String workContent) {
        this.workContent = workContent;
    }

    public int getStartConfirmUserId() {
        return startConfirmUserId;
    }

    public void setStartConfirmUserId(int startConfirmUserId) {
        this.startConfirmUserId = startConfirmUserId;
    }

    /**
     * Returns the raw int stage code. No constant or enum in this class names the codes.
     */
    public int getCurrentStage() {
        return currentStage;
    }

    public void setCurrentStage(int currentStage) {
        this.currentStage = currentStage;
    }

    /**
     * The reason, user and time of a cancellation are set independently. Nothing keeps them
     * consistent with each other or with status.
     */
    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public int getCancelUserId() {
        return cancelUserId;
    }

    public void setCancelUserId(int cancelUserId) {
        this.cancelUserId = cancelUserId;
    }

    public String getCancelTime() {
        return cancelTime;
    }

    public void setCancelTime(String cancelTime) {
        this.cancelTime = cancelTime;
    }

    /**
     * The raw status code, held apart from currentStage. Both are stored exactly as given.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * Returns the stored list itself, not a copy, and may return null. Changes made through it
     * alter this bean.
     */
    public List<SelectSpecialWorkBean> getSpecialWorkList() {
        return specialWorkList;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list show up here.
     */
    public void setSpecialWorkList(List<SelectSpecialWorkBean> specialWorkList) {
        this.specialWorkList = specialWorkList;
    }

    public int getAcceptanceResult() {
        return acceptanceResult;
    }

    public void setAcceptanceResult(int acceptanceResult) {
        this.acceptanceResult = acceptanceResult;
    }

    /**
     * Only the id has accessors. The matching maintainLeaderName is used through its public field.
     */
    public int getMaintainLeaderId() {
        return maintainLeaderId;
    }

    public void setMaintainLeaderId(int maintainLeaderId) {
        this.maintainLeaderId = maintainLeaderId;
    }

    public String getWorkLocation() {
        return workLocation;
    }

    public void setWorkLocation(String workLocation) {
        this.workLocation = workLocation;
    }

    public String getMaterialInvolved() {
        return materialInvolved;
    }

    public void setMaterialInvolved(String materialInvolved) {
        this.materialInvolved = materialInvolved;
    }

    public String getMaintainUnitName() {
        return maintainUnitName;
    }

    public void setMaintainUnitName(String maintainUnitName) {
        this.maintainUnitName = maintainUnitName;
    }

    /**
     * unitLeaderId and unitLeaderName are set separately and can disagree. Nothing here looks one
     * up from the other.
     */
    public int getUnitLeaderId() {
        return unitLeaderId;
    }

    public void setUnitLeaderId(int unitLeaderId) {
        this.unitLeaderId = unitLeaderId;
    }

    /**
     * The same sharing rule as for special works applies: the list is returned and stored by
     * reference.
     */
    public List<SelectRiskIdentificationBean> getRiskIdentificationList() {
        return riskIdentificationList;
    }

    public void setRiskIdentificationList(List<SelectRiskIdentificationBean> riskIdentificationList) {
        this.riskIdentificationList = riskIdentificationList;
    }

    /**
     * Not the element type of specialWorkList, which uses SelectSpecialWorkBean. This class adds
     * ids, sort order, a deletion flag and timestamps behind private fields and accessors.
     */
    public static class SpecialWorkListBean {
        private String createTime;
        private int enterId;
        private int id;
        /**
         * Held as int, not boolean, and this class gives no meaning to particular values.
         */
        private int isDeleted;
        /**
         * Kept as given; nothing here sorts by it.
         */
        private int sortOrder;
        private int ticketId;
        private String updateTime;
        /**
         * workNo and workType are free text with no format checked here.
         */
        private String workNo;
        private String workType;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getEnterId() {
            return enterId;
        }

        public void setEnterId(int enterId) {
            this.enterId = enterId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIsDeleted() {
            return isDeleted;
        }

        public void setIsDeleted(int isDeleted) {
            this.isDeleted = isDeleted;
        }

        public int getSortOrder() {
            return sortOrder;
        }

        public void setSortOrder(int sortOrder) {
            this.sortOrder = sortOrder;
        }

        public int getTicketId() {
            return ticketId;
        }

        public void setTicketId(int ticketId) {
            this.ticketId = ticketId;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getWorkNo() {
            return workNo;
        }

        public void setWorkNo(String workNo) {
            this.workNo = workNo;
        }

        public String getWorkType() {
            return workType;
        }

        public void setWorkType(String workType) {
            this.workType = workType;
        }
    }

    /**
     * Parallel to SelectRiskIdentificationBean but with private fields, accessors and an extra
     * sortOrder. riskIdentificationList holds the other type, not this one.
     */
    public static class RiskIdentificationListBean {
        private String createTime;
        private int enterId;
        private int id;
        private int isDeleted;
        /**
         * Held as int, not boolean, like isDeleted. No values are named here.
         */
        private int isSelected;
        private String otherContent;
        private String riskName;
        private String riskType;
        /**
         * The field that SelectRiskIdentificationBean lacks. Converting between the two types
         * drops it.
         */
        private int sortOrder;
        private int ticketId;
        private String updateTime;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getEnterId() {
            return enterId;
        }

        public void setEnterId(int enterId) {
            this.enterId = enterId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIsDeleted() {
            return isDeleted;
        }

        public void setIsDeleted(int isDeleted) {
            this.isDeleted = isDeleted;
        }

        public int getIsSelected() {
            return isSelected;
        }

        public void setIsSelected(int isSelected) {
            this.isSelected = isSelected;
        }

        public String getOtherContent() {
            return otherContent;
        }

        public void setOtherContent(String otherContent) {
            this.otherContent = otherContent;
        }

        public String getRiskName() {
            return riskName;
        }

        public void setRiskName(String riskName) {
            this.riskName = riskName;
        }

        public String getRiskType() {
            return riskType;
        }

        public void setRiskType(String riskType) {
            this.riskType = riskType;
        }

        public int getSortOrder() {
            return sortOrder;
        }

        public void setSortOrder(int sortOrder) {
            this.sortOrder = sortOrder;
        }

        public int getTicketId() {
            return ticketId;
        }

        public void setTicketId(int ticketId) {
            this.ticketId = ticketId;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }

}
