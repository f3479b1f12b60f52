/*
 * Holds one record as forty-six private fields behind plain getter and setter pairs that store and
 * return values with no checks or conversion. Int fields start at 0 and String and List fields
 * start at null, so readers must treat those values as possibly unset. It carries every field of
 * ThreeViolationRegisterBean under the same names and types, plus a few extra fields and two
 * lists. Two nested classes share one sixteen-field layout, while the two lists are typed with
 * ThreeViolationApprovalBean instead.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class ThreeViolationDetailBean {

    /**
     * Record key as an int, so a bean whose setter was never called reports 0, which cannot be
     * told apart from a real 0.
     */
    private int id;
    /**
     * Every time field in this class, this one included, is a String stored exactly as set;
     * nothing here parses, formats or validates it, so sorting or comparing times is left to
     * whoever reads them.
     */
    private String rcdTime;
    /**
     * Int paired with the text in violatorName; the two have separate setters and nothing keeps
     * them in step.
     */
    private int violator;
    private String violatorName;
    /**
     * appoName exists only here, not in ThreeViolationRegisterBean, so copying values over from
     * that class leaves it null.
     */
    private String appoName;
    private String address;
    /**
     * itemLevel is a String, level is an int and itemLevelStr is a third field; each setter writes
     * only its own field, so filling one never fills the others.
     */
    private String itemLevel;
    private int itemId;
    /**
     * score, yearScore, jointScore, jointYearScore, jpkRcdScore and money are all Strings, so any
     * sum or comparison must parse them first and cope with null, empty or non-numeric text.
     */
    private String score;
    private String yearScore;
    /**
     * Free text stored as given; both an empty String and null are possible, and this class does
     * not normalise either.
     */
    private String descs;
    /**
     * Kept as a single String; any splitting or decoding is left to the reader.
     */
    private String photo;
    private int level;
    /**
     * Int with no range check: setState keeps any value, and 0 is also what an unset bean returns.
     */
    private int state;
    private int deptId;
    private String deptName;
    /**
     * The inspect, approve and verify roles each keep an int user id next to String sign and time
     * or name fields. These are set one by one, so a bean can hold a user id with a null sign, or
     * the reverse.
     */
    private int inspectUserId;
    private int approveUserId;
    private String approveUserSign;
    private String approveTime;
    private int verifyUserId;
    private String verifyUserSign;
    private String verifyTime;
    private String confirmTime;
    private String createTime;
    /**
     * A count held as a String rather than an int, so it reads null, not 0, until setVerifyCnt
     * runs.
     */
    private String verifyCnt;
    private String jpkRcdScore;
    /**
     * enterId is also declared in both nested classes as a separate field; setting one never
     * changes the others.
     */
    private int enterId;
    private String itemLevelStr;
    /**
     * reconsidReson and scoreObjection also exist in each nested class with the same names;
     * nothing here copies values between those fields and these outer ones.
     */
    private String reconsidResult;
    private String reconsidReson;
    private String scoreObjection;
    private String jpkState;
    /**
     * jointUserId pairs with jointUserName, and jointUserName exists only in this class, not in
     * ThreeViolationRegisterBean.
     */
    private int jointUserId;
    private String jointUserName;
    private String jointScore;
    private String jointYearScore;
    private String money;
    private String inspectUserName;
    private String inspectUserSign;
    private int jpkRcdId;
    /**
     * The two reviewResultConfirm fields are also absent from ThreeViolationRegisterBean.
     */
    private String reviewResultConfirmSign;
    private String reviewResultConfirmTime;
    private String confirmSign;
    /**
     * Both lists are held by reference: the setter keeps the exact list passed in and the getter
     * hands back that same object, so changes made through either side are visible to the other.
     */
    private List<ThreeViolationApprovalBean> alreayProcessUserList;
    /**
     * Starts null like the other list; code that loops over either list must check for null, since
     * no empty list is created here.
     */
    private List<ThreeViolationApprovalBean> currentProcessUserList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRcdTime() {
        return rcdTime;
    }

    public void setRcdTime(String rcdTime) {
        this.rcdTime = rcdTime;
    }

    public int getViolator() {
        return violator;
    }

    public void setViolator(int violator) {
        this.violator = violator;
    }

    public String getViolatorName() {
        return violatorName;
    }

    public void setViolatorName(String violatorName) {
        this.violatorName = violatorName;
    }

    public String getAppoName() {
        return appoName;
    }

    public void setAppoName(String appoName) {
        this.appoName = appoName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getItemLevel() {
        return itemLevel;
    }

    public void setItemLevel(String itemLevel) {
        this.itemLevel = itemLevel;
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getYearScore() {
        return yearScore;
    }

    public void setYearScore(String yearScore) {
        this.yearScore = yearScore;
    }

    public String getDescs() {
        return descs;
    }

    public void setDescs(String descs) {
        this.descs = descs;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getDeptId() {
        return deptId;
    }

    public void setDeptId(int deptId) {
        this.deptId = deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public int getInspectUserId() {
        return inspectUserId;
    }

    public void setInspectUserId(int inspectUserId) {
        this.inspectUserId = inspectUserId;
    }

    public int getApproveUserId() {
        return approveUserId;
    }

    public void setApproveUserId(int approveUserId) {
        this.approveUserId = approveUserId;
    }

    public String getApproveUserSign() {
        return approveUserSign;
    }

    public void setApproveUserSign(String approveUserSign) {
        this.approveUserSign = approveUserSign;
    }

    public String getApproveTime() {
        return approveTime;
    }

    public void setApproveTime(String approveTime) {
        this.approveTime = approveTime;
    }

    public int getVerifyUserId() {
        return verifyUserId;
    }

    public void setVerifyUserId(int verifyUserId) {
        this.verifyUserId = verifyUserId;
    }

    public String getVerifyUserSign() {
        return verifyUserSign;
    }

    public void setVerifyUserSign(String verifyUserSign) {
        this.verifyUserSign = verifyUserSign;
    }

    public String getVerifyTime() {
        return verifyTime;
    }

    public void setVerifyTime(String verifyTime) {
        this.verifyTime = verifyTime;
    }

    public String getConfirmTime() {
        return confirmTime;
    }

    public void setConfirmTime(String confirmTime) {
        this.confirmTime = confirmTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getVerifyCnt() {
        return verifyCnt;
    }

    public void setVerifyCnt(String verifyCnt) {
        this.verifyCnt = verifyCnt;
    }

    public String getJpkRcdScore() {
        return jpkRcdScore;
    }

    public void setJpkRcdScore(String jpkRcdScore) {
        this.jpkRcdScore = jpkRcdScore;
    }

    public int getEnterId() {
        return enterId;
    }

    public void setEnterId(int enterId) {
        this.enterId = enterId;
    }

    public String getItemLevelStr() {
        return itemLevelStr;
    }

    public void setItemLevelStr(String itemLevelStr) {
        this.itemLevelStr = itemLevelStr;
    }

    public String getReconsidResult() {
        return reconsidResult;
    }

    public void setReconsidResult(String reconsidResult) {
        this.reconsidResult = reconsidResult;
    }

    public String getReconsidReson() {
        return reconsidReson;
    }

    public void setReconsidReson(String reconsidReson) {
        this.reconsidReson = reconsidReson;
    }

    public String getScoreObjection() {
        return scoreObjection;
    }

    public void setScoreObjection(String scoreObjection) {
        this.scoreObjection = scoreObjection;
    }

    public String getJpkState() {
        return jpkState;
    }

    public void setJpkState(String jpkState) {
        this.jpkState = jpkState;
    }

    public int getJointUserId() {
        return jointUserId;
    }

    public void setJointUserId(int jointUserId) {
        this.jointUserId = jointUserId;
    }

    public String getJointUserName() {
        return jointUserName;
    }

    public void setJointUserName(String jointUserName) {
        this.jointUserName = jointUserName;
    }

    public String getJointScore() {
        return jointScore;
    }

    public void setJointScore(String jointScore) {
        this.jointScore = jointScore;
    }

    public String getJointYearScore() {
        return jointYearScore;
    }

    public void setJointYearScore(String jointYearScore) {
        this.jointYearScore = jointYearScore;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getInspectUserName() {
        return inspectUserName;
    }

    public void setInspectUserName(String inspectUserName) {
        this.inspectUserName = inspectUserName;
    }

    public String getInspectUserSign() {
        return inspectUserSign;
    }

    public void setInspectUserSign(String inspectUserSign) {
        this.inspectUserSign = inspectUserSign;
    }

    public int getJpkRcdId() {
        return jpkRcdId;
    }

    public void setJpkRcdId(int jpkRcdId) {
        this.jpkRcdId = jpkRcdId;
    }

    public String getReviewResultConfirmSign() {
        return reviewResultConfirmSign;
    }

    public void setReviewResultConfirmSign(String reviewResultConfirmSign) {
        this.reviewResultConfirmSign = reviewResultConfirmSign;
    }

    public String getReviewResultConfirmTime() {
        return reviewResultConfirmTime;
    }

    public void setReviewResultConfirmTime(String reviewResultConfirmTime) {
        this.reviewResultConfirmTime = reviewResultConfirmTime;
    }

    public String getConfirmSign() {
        return confirmSign;
    }

    public void setConfirmSign(String confirmSign) {
        this.confirmSign = confirmSign;
    }

    public List<ThreeViolationApprovalBean> getAlreayProcessUserList() {
        return alreayProcessUserList;
    }

    public void setAlreayProcessUserList(List<ThreeViolationApprovalBean> alreayProcessUserList) {
        this.alreayProcessUserList = alreayProcessUserList;
    }

    public List<ThreeViolationApprovalBean> getCurrentProcessUserList() {
        return currentProcessUserList;
    }

    public void setCurrentProcessUserList(List<ThreeViolationApprovalBean> currentProcessUserList) {
        this.currentProcessUserList = currentProcessUserList;
    }

    /**
     * An entry type with sixteen fields and plain getters and setters; ints start at 0 and Strings
     * at null. The outer lists hold ThreeViolationApprovalBean, not this class.
     */
    public static class AlreayProcessUserListBean {

        private int id;
        /**
         * rcdId is kept apart from id, and nothing here checks that it matches the outer bean's
         * id.
         */
        private int rcdId;
        /**
         * processId and processName, like userId and userName, are set independently, so an entry
         * can carry a name that no longer matches its id.
         */
        private int processId;
        private String processName;
        private int userId;
        private String userName;
        private String remark;
        private String sign;
        /**
         * result is a String while resultType below is an int; each has its own setter, so
         * changing one leaves the other as it was.
         */
        private String result;
        private String approveTime;
        /**
         * proId is a separate int from processId and rcdId; no setter derives one from another.
         */
        private int proId;
        private int enterId;
        private int resultType;
        /**
         * An int, so an entry that was never given an opinion reads 0.
         */
        private int opinion;
        private String reconsidReson;
        private String scoreObjection;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getRcdId() {
            return rcdId;
        }

        public void setRcdId(int rcdId) {
            this.rcdId = rcdId;
        }

        public int getProcessId() {
            return processId;
        }

        public void setProcessId(int processId) {
            this.processId = processId;
        }

        public String getProcessName() {
            return processName;
        }

        public void setProcessName(String processName) {
            this.processName = processName;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getApproveTime() {
            return approveTime;
        }

        public void setApproveTime(String approveTime) {
            this.approveTime = approveTime;
        }

        public int getProId() {
            return proId;
        }

        public void setProId(int proId) {
            this.proId = proId;
        }

        public int getEnterId() {
            return enterId;
        }

        public void setEnterId(int enterId) {
            this.enterId = enterId;
        }

        public int getResultType() {
            return resultType;
        }

        public void setResultType(int resultType) {
            this.resultType = resultType;
        }

        public int getOpinion() {
            return opinion;
        }

        public void setOpinion(int opinion) {
            this.opinion = opinion;
        }

        public String getReconsidReson() {
            return reconsidReson;
        }

        public void setReconsidReson(String reconsidReson) {
            this.reconsidReson = reconsidReson;
        }

        public String getScoreObjection() {
            return scoreObjection;
        }

        public void setScoreObjection(String scoreObjection) {
            this.scoreObjection = scoreObjection;
        }
    }

    /**
     * Same sixteen fields, types and order as AlreayProcessUserListBean but a distinct type, so an
     * instance of one cannot be assigned to the other and values must be copied member by member.
     */
    public static class CurrentProcessUserListBean {

        private int id;
        /**
         * As in the sibling class, rcdId, processId and proId are unrelated ints as far as this
         * code goes, and each changes only through its own setter.
         */
        private int rcdId;
        private int processId;
        private String processName;
        private int userId;
        private String userName;
        private String remark;
        private String sign;
        private String result;
        private String approveTime;
        private int proId;
        private int enterId;
        /**
         * resultType and opinion default to 0, which a setter can also store, so 0 alone does not
         * mean the value is unset.
         */
        private int resultType;
        private int opinion;
        private String reconsidReson;
        private String scoreObjection;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getRcdId() {
            return rcdId;
        }

        public void setRcdId(int rcdId) {
            this.rcdId = rcdId;
        }

        public int getProcessId() {
            return processId;
        }

        public void setProcessId(int processId) {
            this.processId = processId;
        }

        public String getProcessName() {
            return processName;
        }

        public void setProcessName(String processName) {
            this.processName = processName;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getApproveTime() {
            return approveTime;
        }

        public void setApproveTime(String approveTime) {
            this.approveTime = approveTime;
        }

        public int getProId() {
            return proId;
        }

        public void setProId(int proId) {
            this.proId = proId;
        }

        public int getEnterId() {
            return enterId;
        }

        public void setEnterId(int enterId) {
            this.enterId = enterId;
        }

        public int getResultType() {
            return resultType;
        }

        public void setResultType(int resultType) {
            this.resultType = resultType;
        }

        public int getOpinion() {
            return opinion;
        }

        public void setOpinion(int opinion) {
            this.opinion = opinion;
        }

        public String getReconsidReson() {
            return reconsidReson;
        }

        public void setReconsidReson(String reconsidReson) {
            this.reconsidReson = reconsidReson;
        }

        public String getScoreObjection() {
            return scoreObjection;
        }

        public void setScoreObjection(String scoreObjection) {
            this.scoreObjection = scoreObjection;
        }
    }
}
