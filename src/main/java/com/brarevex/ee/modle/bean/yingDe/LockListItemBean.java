/*
 * Mutable record of one lock entry: device name and position, applicant id and name, lock method,
 * energy type, lock user ids and names as strings, state, notice flag, certificate, repair text,
 * photo, and four lists of LockUnlockItemBean. Every field is public. All fields except photo also
 * have a getter and setter that read or write that same field with no check. Lists and strings
 * read null and ints read 0 until set.
 */
package com.brarevex.ee.modle.bean.yingDe;

import java.util.List;

public class LockListItemBean {

    public String affectedSign;
    public int applyUserId;
    public String applyUserName;
    public String createTime;
    public String devName;
    public String devPosition;
    public int enterId;
    public int id;
    /**
     * isNotice is an int and any value is accepted, so compare it against the expected values
     * rather than treating it as a boolean.
     */
    public int isNotice;
    public String lockMethod;
    /**
     * lockUserIds and lockUserNames are two separate strings; nothing here splits them, counts
     * them or keeps them aligned with each other.
     */
    public String lockUserIds;
    public String lockUserNames;
    public String num;
    public String otherCert;
    /**
     * photo is read and written only through this public field.
     */
    public String photo;
    public String repairDesc;
    /**
     * state is a String here, unlike the int state in JobLicenseTransBean.
     */
    public String state;
    public String energyType;

    /**
     * The getters return each field directly, with no default for null.
     */
    public String getEnergyType() {
        return energyType;
    }

    public int getId() {
        return id;
    }

    public String getAffectedSign() {
        return affectedSign;
    }

    public int getApplyUserId() {
        return applyUserId;
    }

    public String getApplyUserName() {
        return applyUserName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDevName() {
        return devName;
    }

    public String getDevPosition() {
        return devPosition;
    }

    public int getEnterId() {
        return enterId;
    }

    public int getIsNotice() {
        return isNotice;
    }

    public String getLockMethod() {
        return lockMethod;
    }

    public String getLockUserIds() {
        return lockUserIds;
    }

    public String getLockUserNames() {
        return lockUserNames;
    }

    public String getNum() {
        return num;
    }

    public String getOtherCert() {
        return otherCert;
    }

    public String getRepairDesc() {
        return repairDesc;
    }

    public String getState() {
        return state;
    }

    /**
     * The setters assign the argument as is, with no null or format check.
     */
    public void setAffectedSign(String affectedSign) {
        this.affectedSign = affectedSign;
    }

    public void setApplyUserId(int applyUserId) {
        this.applyUserId = applyUserId;
    }

    public void setApplyUserName(String applyUserName) {
        this.applyUserName = applyUserName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public void setDevPosition(String devPosition) {
        this.devPosition = devPosition;
    }

    public void setEnterId(int enterId) {
        this.enterId = enterId;
    }

    public void setIsNotice(int isNotice) {
        this.isNotice = isNotice;
    }

    public void setLockMethod(String lockMethod) {
        this.lockMethod = lockMethod;
    }

    public void setLockUserIds(String lockUserIds) {
        this.lockUserIds = lockUserIds;
    }

    public void setLockUserNames(String lockUserNames) {
        this.lockUserNames = lockUserNames;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setOtherCert(String otherCert) {
        this.otherCert = otherCert;
    }

    public void setRepairDesc(String repairDesc) {
        this.repairDesc = repairDesc;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * The three lists are independent references; the bean neither fills them nor keeps them in
     * sync, for example it does not build the full list from the lock and unlock lists.
     */
    public List<LockUnlockItemBean> allLockItemList;
    public List<LockUnlockItemBean> lockItemList;
    public List<LockUnlockItemBean> unLockItemList;

    /**
     * Returns the stored reference, not a copy; it is null if never set.
     */
    public List<LockUnlockItemBean> getAllLockItemList() {
        return allLockItemList;
    }

    public List<LockUnlockItemBean> getLockItemList() {
        return lockItemList;
    }

    public List<LockUnlockItemBean> getUnLockItemList() {
        return unLockItemList;
    }

    /**
     * currentItemList is a fourth independent list that the bean never derives from the other
     * three.
     */
    public List<LockUnlockItemBean> currentItemList;
    public List<LockUnlockItemBean> getCurrentItemList() {
        return currentItemList;
    }
    /**
     * Keeps the caller's list object, so the bean and the caller share it afterward.
     */
    public void setCurrentItemList(List<LockUnlockItemBean> currentItemList) {
        this.currentItemList = currentItemList;
    }


    public void setEnergyType(String energyType) {
        this.energyType = energyType;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Each list setter stores the given reference; passing null clears that list without affecting
     * the other lists.
     */
    public void setAllLockItemList(List<LockUnlockItemBean> allLockItemList) {
        this.allLockItemList = allLockItemList;
    }

    public void setLockItemList(List<LockUnlockItemBean> lockItemList) {
        this.lockItemList = lockItemList;
    }

    public void setUnLockItemList(List<LockUnlockItemBean> unLockItemList) {
        this.unLockItemList = unLockItemList;
    }
}
