/*
 * Holds the eighteen values of one lock or unlock item in public fields, each with a getter and
 * setter that read or write the field directly. Since the fields are public, code can skip the
 * accessors, and no setter checks or converts its value, so whatever is stored comes back
 * unchanged.
 */
package com.brarevex.ee.modle.bean.yingDe;

public class LockUnlockItemBean {

    /**
     * The time fields are raw strings; nothing here parses them or fixes a format, so text order
     * matches time order only if the stored format allows it.
     */
    public String createTime;
    public String devTag;
    public String energyType;
    /**
     * The int ids start at 0, so an id that was never set looks the same as a real 0.
     */
    public int enterId;
    public int id;
    /**
     * isLock is a string, not a boolean; its allowed values are not fixed here, and it is null
     * when unset.
     */
    public String isLock;
    public String isolationMethod;
    public String labelNumber;
    public int lockId;
    /**
     * The lock and unlock sign fields are separate strings; setting one changes neither the other
     * nor any time field.
     */
    public String lockSign;
    public String lockTime;
    public String otherLockMethod;
    /**
     * state is a string here, while ZuoYeApproveListBean stores state as an int.
     */
    public String state;
    public String unlockSign;
    public String unlockTime;
    public int userId;
    /**
     * userName is stored apart from userId, and nothing keeps the two consistent.
     */
    public String userName;
    public String zeroMethod;

    public String getCreateTime() {
        return createTime;
    }

    public String getDevTag() {
        return devTag;
    }

    public String getEnergyType() {
        return energyType;
    }

    public int getEnterId() {
        return enterId;
    }

    public int getId() {
        return id;
    }

    public String getIsLock() {
        return isLock;
    }

    public String getIsolationMethod() {
        return isolationMethod;
    }

    public String getLabelNumber() {
        return labelNumber;
    }

    public int getLockId() {
        return lockId;
    }

    public String getLockSign() {
        return lockSign;
    }

    public String getLockTime() {
        return lockTime;
    }

    public String getOtherLockMethod() {
        return otherLockMethod;
    }

    public String getState() {
        return state;
    }

    public String getUnlockSign() {
        return unlockSign;
    }

    public String getUnlockTime() {
        return unlockTime;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getZeroMethod() {
        return zeroMethod;
    }

    /**
     * Each setter stores its argument as given, null included, with no validation.
     */
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDevTag(String devTag) {
        this.devTag = devTag;
    }

    public void setEnergyType(String energyType) {
        this.energyType = energyType;
    }

    public void setEnterId(int enterId) {
        this.enterId = enterId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsLock(String isLock) {
        this.isLock = isLock;
    }

    public void setIsolationMethod(String isolationMethod) {
        this.isolationMethod = isolationMethod;
    }

    public void setLabelNumber(String labelNumber) {
        this.labelNumber = labelNumber;
    }

    public void setLockId(int lockId) {
        this.lockId = lockId;
    }

    public void setLockSign(String lockSign) {
        this.lockSign = lockSign;
    }

    public void setLockTime(String lockTime) {
        this.lockTime = lockTime;
    }

    public void setOtherLockMethod(String otherLockMethod) {
        this.otherLockMethod = otherLockMethod;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setUnlockSign(String unlockSign) {
        this.unlockSign = unlockSign;
    }

    public void setUnlockTime(String unlockTime) {
        this.unlockTime = unlockTime;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setZeroMethod(String zeroMethod) {
        this.zeroMethod = zeroMethod;
    }
}
