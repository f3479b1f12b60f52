/*
 * Carries one modify request as private fields with plain getters and setters and no validation.
 * It keeps an applyId, a grade pair, two separate groups of break and reset details, and int state
 * markers. Unset Strings are null and unset ints are 0.
 */
package com.brarevex.ee.modle.bean;

public class ProcessModifyRequest {

    /**
     * approveState, flag, optType and state are unrelated ints. Any value is accepted, and this
     * class gives none of them a meaning.
     */
    private int applyId;
    private int approveState;
    /**
     * The break fields (breakReason through breakUserName) and the reset fields (resetSign through
     * resetUserName) are independent groups. Filling one leaves the other at null or 0, and the
     * times in both stay unparsed Strings.
     */
    private String breakReason;
    private String breakSign;
    private String breakTime;
    private int breakUserId;
    private String breakUserName;
    private String createTime;
    private int enterId;
    private int flag;
    private int id;
    /**
     * newGrade and oldGrade are stored as given. Nothing requires them to differ or orders them,
     * so setting both to 2 is kept as is.
     */
    private int newGrade;
    private int oldGrade;
    private int optType;
    private String resetSign;
    private String resetTime;
    private int resetUserId;
    private String resetUserName;
    private int state;

    public int getApplyId() {
        return applyId;
    }

    public int getApproveState() {
        return approveState;
    }

    public String getBreakReason() {
        return breakReason;
    }

    public String getBreakSign() {
        return breakSign;
    }

    public String getBreakTime() {
        return breakTime;
    }

    public int getBreakUserId() {
        return breakUserId;
    }

    public String getBreakUserName() {
        return breakUserName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getEnterId() {
        return enterId;
    }

    public int getFlag() {
        return flag;
    }

    public int getId() {
        return id;
    }

    public int getNewGrade() {
        return newGrade;
    }

    public int getOldGrade() {
        return oldGrade;
    }

    public int getOptType() {
        return optType;
    }

    public String getResetSign() {
        return resetSign;
    }

    public String getResetTime() {
        return resetTime;
    }

    public int getResetUserId() {
        return resetUserId;
    }

    public String getResetUserName() {
        return resetUserName;
    }

    public int getState() {
        return state;
    }

    public void setApplyId(int applyId) {
        this.applyId = applyId;
    }

    public void setApproveState(int approveState) {
        this.approveState = approveState;
    }

    public void setBreakReason(String breakReason) {
        this.breakReason = breakReason;
    }

    public void setBreakSign(String breakSign) {
        this.breakSign = breakSign;
    }

    public void setBreakTime(String breakTime) {
        this.breakTime = breakTime;
    }

    public void setBreakUserId(int breakUserId) {
        this.breakUserId = breakUserId;
    }

    public void setBreakUserName(String breakUserName) {
        this.breakUserName = breakUserName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEnterId(int enterId) {
        this.enterId = enterId;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Overwrites only newGrade, and oldGrade keeps its earlier value.
     */
    public void setNewGrade(int newGrade) {
        this.newGrade = newGrade;
    }

    public void setOldGrade(int oldGrade) {
        this.oldGrade = oldGrade;
    }

    public void setOptType(int optType) {
        this.optType = optType;
    }

    public void setResetSign(String resetSign) {
        this.resetSign = resetSign;
    }

    public void setResetTime(String resetTime) {
        this.resetTime = resetTime;
    }

    public void setResetUserId(int resetUserId) {
        this.resetUserId = resetUserId;
    }

    public void setResetUserName(String resetUserName) {
        this.resetUserName = resetUserName;
    }

    public void setState(int state) {
        this.state = state;
    }
}
