/*
 * Holds one approval record of a work order: its stage, order, sign mode, approvers, status,
 * operator, opinion and times. It has no logic, and every field is public. The approver ids and
 * names are single strings, not lists, and nothing here splits them.
 */
package com.brarevex.ee.modle.bean.deviceMaintenance;

import java.util.List;

public class ApprovalRecordItemBean {
    /**
     * 审批ID
     */
    public int id;

    /**
     * 工单id
     */
    public int ticketId;

    /**
     * 审批阶段ID
     */
    public int stepId;

    /**
     * 阶段名称
     */
    public String stepName;

    /**
     * 阶段顺序
     */
    public int stepOrder;

    /**
     * 签名方式
     */
    public int signMode;

    /**
     * 审批人ID列表
     */
    public String approverIds;

    /**
     * 审批人名称列表
     */
    public String approverNames;

    /**
     * 状态
     */
    public int status;

    /**
     * 操作人ID
     */
    public int operatorId;

    /**
     * 操作人名字
     */
    public String operatorName;

    /**
     * 签名图片
     */
    public String signatureImg;

    /**
     * 审批意见
     */
    public String opinion;

    /**
     * 创建时间
     */
    public String createTime;

    /**
     * 更新时间
     */
    public String updateTime;

    /**
     * 企业id
     */
    public int enterId;

    /**
     * Per-approver signatures for this record. It is null until set, and its elements are
     * Parcelable even though this class is not.
     */
    public List<ApproveSignListBean> signList;

}
