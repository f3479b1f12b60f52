/*
 * Plain holder of public fields with no methods. id is an Integer, so it can stay null, while
 * recordId, taskId and enterId default to 0. checkTaskDangers holds GovernmentCheckTaskDangersBean
 * entries.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class GovernmentInspectRecordAddBean {

    public String checkBasis;
    public String checkContent;
    public String checkDate;
    public List<GovernmentCheckTaskDangersBean> checkTaskDangers;
    public String checkType;
    public String checkWay;
    public int enterId;
    public Integer id;
    public int recordId;
    public int taskId;
    // 检查项id
    public String itemId;
    public String hazardCode;
    public String companyCode;

}
