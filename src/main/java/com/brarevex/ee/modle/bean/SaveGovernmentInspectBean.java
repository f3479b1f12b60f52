/*
 * Holds two lists, hazard code and name Strings, and several int values, all as public fields.
 * Getters and setters exist only for list_task, hazardCode, hazardName, checkType and
 * taskContentVO; message, typePos, checkCode and dangerListPosition are reached only through the
 * fields. Setters store references as given, so the lists are shared, not copied.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class SaveGovernmentInspectBean {


    public List<ItemsBean> list_task;
    public List<GovernmentInspectItemBean> taskContentVO;

    public String hazardCode;
    public String hazardName;

    public int checkType;



    public String message;
    public int typePos;
    public int checkCode;
    /**
     * Unset ints here read 0, which cannot be told apart from a stored 0.
     */
    public int dangerListPosition;

    public List<ItemsBean> getList_task() {
        return list_task;
    }

    public void setList_task(List<ItemsBean> list_task) {
        this.list_task = list_task;
    }

    public String getHazardCode() {
        return hazardCode;
    }

    public void setHazardCode(String hazardCode) {
        this.hazardCode = hazardCode;
    }

    public String getHazardName() {
        return hazardName;
    }

    public void setHazardName(String hazardName) {
        this.hazardName = hazardName;
    }

    public int getCheckType() {
        return checkType;
    }

    public void setCheckType(int checkType) {
        this.checkType = checkType;
    }

    public List<GovernmentInspectItemBean> getTaskContentVO() {
        return taskContentVO;
    }

    public void setTaskContentVO(List<GovernmentInspectItemBean> taskContentVO) {
        this.taskContentVO = taskContentVO;
    }

}
