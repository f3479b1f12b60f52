/*
 * Describes one person attached to an applied job plan: plan, enterprise, record and user ids,
 * plus name, department, role and an int personnel type. The three-argument constructor fills only
 * name, user id and type. It leaves the other ids at 0 and department and role null. The empty
 * constructor leaves every field at its default so the setters can fill it.
 */
package com.brarevex.ee.modle.bean;

public class AirLiquidApplyJobPersonBean {

    private int applyPlanId;
    private int enterId;
    private int id;
    private String personnelDepartment;
    private String personnelName;
    private String personnelRole;
    /**
     * An int code whose values are not defined in this class; it is stored and returned unchanged.
     */
    private int personnelType;
    private int userId;

    public int getApplyPlanId() {
        return applyPlanId;
    }

    public void setApplyPlanId(int applyPlanId) {
        this.applyPlanId = applyPlanId;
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

    public String getPersonnelRole() {
        return personnelRole;
    }

    public void setPersonnelRole(String personnelRole) {
        this.personnelRole = personnelRole;
    }

    public String getPersonnelDepartment() {
        return personnelDepartment;
    }

    public void setPersonnelDepartment(String personnelDepartment) {
        this.personnelDepartment = personnelDepartment;
    }

    public String getPersonnelName() {
        return personnelName;
    }

    public void setPersonnelName(String personnelName) {
        this.personnelName = personnelName;
    }

    public int getPersonnelType() {
        return personnelType;
    }

    public void setPersonnelType(int personnelType) {
        this.personnelType = personnelType;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * The argument order is name, user id, type, which differs from the order in which the fields
     * are declared.
     */
    public AirLiquidApplyJobPersonBean(String personnelName, int userId, int personnelType) {
        this.personnelName = personnelName;
        this.userId = userId;
        this.personnelType = personnelType;
    }

    public AirLiquidApplyJobPersonBean() {
    }
}
