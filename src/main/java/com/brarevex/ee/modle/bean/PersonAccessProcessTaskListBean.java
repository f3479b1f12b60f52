/*
 * Holds one approval step as a mutable bean with the same properties as the nested
 * ProcessTaskListBean in PersonAccessListBean, plus an open flag. Most fields are public and also
 * reachable through accessors.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class PersonAccessProcessTaskListBean {
    public String approveTime;
    public int id;
    public String note;
    public int orders;
    public int proId;
    public String proName;
    public int process;
    public int rcdId;
    /**
     * isOpen is the only private field and has no counterpart in the nested step type, so copying
     * from that type leaves it false. Its accessors, isOpen and setOpen, make the JavaBeans
     * property name open.
     */
    private boolean isOpen;
    public int state;
    public int userId;
    public String userName;
    /**
     * The field name userCopyList differs from the accessor pair getCopyUserList and
     * setCopyUserList. Field-based access therefore sees userCopyList, while property-based access
     * sees copyUserList. The element type resolves to the CopyUserListBean of this package, not
     * the one nested in PersonAccessListBean.
     */
    public List<CopyUserListBean> userCopyList;
    public int opinion;
    public String sign;
    public int enterId;

    public String getApproveTime() {
        return approveTime;
    }

    public List<CopyUserListBean> getCopyUserList() {
        return userCopyList;
    }

    public int getEnterId() {
        return enterId;
    }

    public int getId() {
        return id;
    }

    public String getNote() {
        return note;
    }

    public int getOpinion() {
        return opinion;
    }

    public int getOrders() {
        return orders;
    }

    public int getProId() {
        return proId;
    }

    public String getProName() {
        return proName;
    }

    public int getProcess() {
        return process;
    }

    public int getRcdId() {
        return rcdId;
    }

    public String getSign() {
        return sign;
    }

    public int getState() {
        return state;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setApproveTime(String approveTime) {
        this.approveTime = approveTime;
    }

    public void setCopyUserList(List<CopyUserListBean> userCopyList) {
        this.userCopyList = userCopyList;
    }

    public void setEnterId(int enterId) {
        this.enterId = enterId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setOpen(boolean isOpen) {
        this.isOpen = isOpen;
    }

    public void setOpinion(int opinion) {
        this.opinion = opinion;
    }

    public void setOrders(int orders) {
        this.orders = orders;
    }

    public void setProId(int proId) {
        this.proId = proId;
    }

    public void setProName(String proName) {
        this.proName = proName;
    }

    public void setProcess(int process) {
        this.process = process;
    }

    public void setRcdId(int rcdId) {
        this.rcdId = rcdId;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
