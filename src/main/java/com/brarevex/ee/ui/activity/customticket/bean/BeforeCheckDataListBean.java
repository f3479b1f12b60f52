/*
 * Holds one named data entry with a value and a unit, plus ids linking it to an apply and a task.
 * BeforeCheckInfo carries a list of these in czyInspectDataList. The accessors only read and write
 * the private fields, with no checks.
 */
package com.brarevex.ee.ui.activity.customticket.bean;

public class BeforeCheckDataListBean {
    private String applyId;
    private String checkType;
    private String dataName;
    private String dataUnit;
    /**
     * The value is kept as text, and nothing here parses it or checks it against dataUnit.
     */
    private String dataValue;
    private String id;
    /**
     * Because this is an int, an unset position reads as 0 and cannot be told apart from a real
     * position 0.
     */
    private int position;
    private String statusCd;
    private String taskId;

    public String getApplyId() {
        return applyId;
    }

    public String getCheckType() {
        return checkType;
    }

    public String getDataName() {
        return dataName;
    }

    public String getDataUnit() {
        return dataUnit;
    }

    public String getDataValue() {
        return dataValue;
    }

    public String getId() {
        return id;
    }

    public int getPosition() {
        return position;
    }

    public String getStatusCd() {
        return statusCd;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public void setCheckType(String checkType) {
        this.checkType = checkType;
    }

    public void setDataName(String dataName) {
        this.dataName = dataName;
    }

    public void setDataUnit(String dataUnit) {
        this.dataUnit = dataUnit;
    }

    public void setDataValue(String dataValue) {
        this.dataValue = dataValue;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setStatusCd(String statusCd) {
        this.statusCd = statusCd;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
