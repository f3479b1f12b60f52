/*
 * Gathers the fields of a maintenance work order for submission: units and leaders, plan times,
 * content, location, materials, operators, selected risks and special works. It holds data only,
 * and no field is checked here.
 */
package com.brarevex.ee.modle.bean.deviceMaintenance;

import java.util.List;

public class SubmitDeviceMaintenanceBean {

    /**
     * A boxed Integer, unlike the other ids, so it can be left null, which is distinct from 0.
     */
    public Integer id;
    /**
     * 申请单位名称
     */
    public String applyUnitName;
    public int enterId;
    /**
     * 维修单位负责人ID
     */
    public int maintainLeaderId;
    /**
     * 维修单位名称
     */
    public String maintainUnitName;
    /**
     * 涉及物料
     */
    public String materialInvolved;
    /**
     * 作业人员
     */
    public List<OperatorBean> operatorList;
    /**
     * 计划开始日期
     */
    public String planStartTime;
    /**
     * 计划完成日期
     */
    public String planEndTime;

    /**
     * 风险辨识列表
     */

    public List<SelectRiskIdentificationBean> riskIdentificationList;

    /**
     * 特殊作业
     */
    public List<SelectSpecialWorkBean> specialWorkList;
    /**
     * 工单编号
     */
    public String ticketNo;
    /**
     * 单位负责人id
     */
    public int unitLeaderId;
    /**
     * 作业内容
     */
    public String workContent;
    /**
     * 作业地点
     */
    public String workLocation;

}
