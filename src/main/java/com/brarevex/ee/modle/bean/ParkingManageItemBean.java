/*
 * Holds one item record: scalar fields for names, times, states and texts, plus four lists of
 * nested records. Each accessor just reads or assigns its private field, with no copy, validation
 * or derivation. carAlreadyApproveList and carCurrentApproveList hold
 * ParkingManageApproveListBean, while carAllApproveList holds the nested CarAllApproveListBean,
 * which has the same fields minus message. The nested ApproveUserListBean carries a user id, a
 * user name and an int canUpdate.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class ParkingManageItemBean {


    /**
     * apprUserNames and apprUsers are two independent Strings; nothing here splits them or keeps
     * them in step with approveUserList.
     */
    private String apprUserNames;
    private String apprUsers;
    /**
     * approveState and status are separate ints, and statusStr is not derived from status; setting
     * one leaves the others as they were.
     */
    private int approveState;
    private String createTime;
    private int enterId;
    private int id;
    private String itime;
    private String planAttr;
    private String planName;
    private String reason;
    private int status;
    private String statusStr;
    private String unit;
    /**
     * All four list fields stay null until their setters run, so a caller that iterates a getter's
     * result has to check for null first.
     */
    private List<ApproveUserListBean> approveUserList;
    /**
     * The already and current lists share one element type, so an entry can move from one list to
     * the other without conversion.
     */
    private List<ParkingManageApproveListBean> carAlreadyApproveList;
    private List<ParkingManageApproveListBean> carCurrentApproveList;
    private List<CarAllApproveListBean> carAllApproveList;

    public String getApprUserNames() {
        return apprUserNames;
    }

    public String getApprUsers() {
        return apprUsers;
    }

    public int getApproveState() {
        return approveState;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getEnterId() {
        return enterId;
    }

    public int getId() {
        return id;
    }

    public String getItime() {
        return itime;
    }

    public String getPlanAttr() {
        return planAttr;
    }

    public String getPlanName() {
        return planName;
    }

    public String getReason() {
        return reason;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public String getUnit() {
        return unit;
    }

    public List<ApproveUserListBean> getApproveUserList() {
        return approveUserList;
    }

    /**
     * Returns the stored reference itself, so adding to or removing from the returned list changes
     * this bean's contents.
     */
    public List<ParkingManageApproveListBean> getCarAlreadyApproveList() {
        return carAlreadyApproveList;
    }

    public List<ParkingManageApproveListBean> getCarCurrentApproveList() {
        return carCurrentApproveList;
    }

    public void setApprUserNames(String apprUserNames) {
        this.apprUserNames = apprUserNames;
    }

    public void setApprUsers(String apprUsers) {
        this.apprUsers = apprUsers;
    }

    public void setApproveState(int approveState) {
        this.approveState = approveState;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEnterId(int enterId) {
        this.enterId = enterId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setItime(String itime) {
        this.itime = itime;
    }

    public void setPlanAttr(String planAttr) {
        this.planAttr = planAttr;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setApproveUserList(List<ApproveUserListBean> approveUserList) {
        this.approveUserList = approveUserList;
    }

    /**
     * Stores the caller's list reference as given, so later changes the caller makes to that list
     * show through this bean.
     */
    public void setCarAlreadyApproveList(List<ParkingManageApproveListBean> carAlreadyApproveList) {
        this.carAlreadyApproveList = carAlreadyApproveList;
    }

    public void setCarCurrentApproveList(List<ParkingManageApproveListBean> carCurrentApproveList) {
        this.carCurrentApproveList = carCurrentApproveList;
    }

    /**
     * Unlike the two ParkingManageApproveListBean lists, this one holds CarAllApproveListBean,
     * which has no message field.
     */
    public List<CarAllApproveListBean> getCarAllApproveList() {
        return carAllApproveList;
    }

    public void setCarAllApproveList(List<CarAllApproveListBean> carAllApproveList) {
        this.carAllApproveList = carAllApproveList;
    }

    /**
     * Static nested class, so it can be created without an outer ParkingManageItemBean instance.
     */
    public static class ApproveUserListBean {

        /**
         * canUpdate is an int, not a boolean, and this class defines no meaning for its values.
         */
        private int canUpdate;
        private int userId;
        private String userName;

        public int getCanUpdate() {
            return canUpdate;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setCanUpdate(int canUpdate) {
            this.canUpdate = canUpdate;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }

    /**
     * Mirrors ParkingManageApproveListBean field for field except message, but it is a separate
     * type, so a list of one cannot be assigned to a field typed for the other.
     */
    public static class CarAllApproveListBean {

        private int apprResult;
        private String apprResultStr;
        private String apprTime;
        private int apprUserId;
        private String apprUserName;
        private int enterId;
        private int id;
        private int itemId;
        private String signer;

        public int getApprResult() {
            return apprResult;
        }

        public String getApprResultStr() {
            return apprResultStr;
        }

        public String getApprTime() {
            return apprTime;
        }

        public int getApprUserId() {
            return apprUserId;
        }

        public String getApprUserName() {
            return apprUserName;
        }

        public int getEnterId() {
            return enterId;
        }

        public int getId() {
            return id;
        }

        public int getItemId() {
            return itemId;
        }

        public String getSigner() {
            return signer;
        }

        public void setApprResult(int apprResult) {
            this.apprResult = apprResult;
        }

        public void setApprResultStr(String apprResultStr) {
            this.apprResultStr = apprResultStr;
        }

        public void setApprTime(String apprTime) {
            this.apprTime = apprTime;
        }

        public void setApprUserId(int apprUserId) {
            this.apprUserId = apprUserId;
        }

        public void setApprUserName(String apprUserName) {
            this.apprUserName = apprUserName;
        }

        public void setEnterId(int enterId) {
            this.enterId = enterId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setItemId(int itemId) {
            this.itemId = itemId;
        }

        public void setSigner(String signer) {
            this.signer = signer;
        }
    }
}
