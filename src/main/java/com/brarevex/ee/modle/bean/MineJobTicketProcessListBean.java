/*
 * Carries one process step: ids, a process number and name, a state, an approve time, a sync flag
 * and a list of ProcessTaskListBean entries. A nested KszyProcessTaskListBean holds the fields of
 * a single task. The outer class and the nested one share approveTime, enterId, id, process, state
 * and zyId with the same types, so values copy between them without conversion. Every accessor
 * only returns or replaces a field; nothing is checked or derived.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class MineJobTicketProcessListBean {
    private String approveTime;
    private int enterId;
    private int id;
    /**
     * An int flag, so an unset value reads as 0 and cannot be told apart from an explicit 0.
     */
    private int isSync;
    /**
     * Typed with ProcessTaskListBean, not with the nested KszyProcessTaskListBean below, so
     * entries are of that other type. The list is stored by reference.
     */
    private List<ProcessTaskListBean> kszyProcessTaskList;
    private int process;
    private String processName;
    /**
     * A plain int with no range check; what each value means is left to callers.
     */
    private int state;
    private int zyId;

    public String getApproveTime() {
        return this.approveTime;
    }

    public int getEnterId() {
        return this.enterId;
    }

    public int getId() {
        return this.id;
    }

    public int getIsSync() {
        return this.isSync;
    }

    public List<ProcessTaskListBean> getKszyProcessTaskList() {
        return this.kszyProcessTaskList;
    }

    public int getProcess() {
        return this.process;
    }

    public String getProcessName() {
        return this.processName;
    }

    public int getState() {
        return this.state;
    }

    public int getZyId() {
        return this.zyId;
    }

    public void setApproveTime(String approveTime) {
        this.approveTime = approveTime;
    }

    public void setEnterId(int enterId) {
        this.enterId = enterId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsSync(int isSync) {
        this.isSync = isSync;
    }

    public void setKszyProcessTaskList(List<ProcessTaskListBean> kszyProcessTaskList) {
        this.kszyProcessTaskList = kszyProcessTaskList;
    }

    public void setProcess(int process) {
        this.process = process;
    }

    public void setProcessName(String processName) {
        this.processName = processName;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setZyId(int zyId) {
        this.zyId = zyId;
    }

    /**
     * A static nested class, so it can be built without an outer instance. It mixes int flags
     * (isLaster, isPhoto, isSecurityMeasures) with isCanStart as a String, so callers compare
     * isCanStart as text and the others as numbers.
     */
    public static class KszyProcessTaskListBean {
        private String approveTime;
        /**
         * userId and checkUserId are separate ints, and both read 0 when unset.
         */
        private int checkUserId;
        private String dealStr;
        private int enterId;
        private int id;
        /**
         * A String, unlike the int flags beside it, so an unset value is null, while an unset int
         * flag reads as 0.
         */
        private String isCanStart;
        private int isLaster;
        private int isPhoto;
        private int isSecurityMeasures;
        private String note;
        private String opinion;
        /**
         * Held as a String, so sorting by it compares text: "10" comes before "9".
         */
        private String orders;
        /**
         * Stored as given, with no check of its form. isPhoto is a separate field, and nothing
         * here keeps the two consistent.
         */
        private String photo;
        private int proId;
        private int process;
        private String processTitle;
        /**
         * This text and the isSecurityMeasures flag are independent fields; setting one does not
         * change the other.
         */
        private String securityMeasures;
        private String sign;
        private int state;
        private String taskName;
        private int userId;
        private String userName;
        private String userType;
        /**
         * zyId appears both here and on the outer class, and nothing ties a task's value to its
         * parent's.
         */
        private int zyId;

        public String getApproveTime() {
            return this.approveTime;
        }

        public int getCheckUserId() {
            return this.checkUserId;
        }

        public String getDealStr() {
            return this.dealStr;
        }

        public int getEnterId() {
            return this.enterId;
        }

        public int getId() {
            return this.id;
        }

        public String getIsCanStart() {
            return this.isCanStart;
        }

        public int getIsLaster() {
            return this.isLaster;
        }

        public int getIsPhoto() {
            return this.isPhoto;
        }

        public int getIsSecurityMeasures() {
            return this.isSecurityMeasures;
        }

        public String getNote() {
            return this.note;
        }

        public String getOpinion() {
            return this.opinion;
        }

        public String getOrders() {
            return this.orders;
        }

        public String getPhoto() {
            return this.photo;
        }

        public int getProId() {
            return this.proId;
        }

        public int getProcess() {
            return this.process;
        }

        public String getProcessTitle() {
            return this.processTitle;
        }

        public String getSecurityMeasures() {
            return this.securityMeasures;
        }

        public String getSign() {
            return this.sign;
        }

        public int getState() {
            return this.state;
        }

        public String getTaskName() {
            return this.taskName;
        }

        public int getUserId() {
            return this.userId;
        }

        public String getUserName() {
            return this.userName;
        }

        public String getUserType() {
            return this.userType;
        }

        public int getZyId() {
            return this.zyId;
        }

        public void setApproveTime(String approveTime) {
            this.approveTime = approveTime;
        }

        public void setCheckUserId(int checkUserId) {
            this.checkUserId = checkUserId;
        }

        public void setDealStr(String dealStr) {
            this.dealStr = dealStr;
        }

        public void setEnterId(int enterId) {
            this.enterId = enterId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsCanStart(String isCanStart) {
            this.isCanStart = isCanStart;
        }

        public void setIsLaster(int isLaster) {
            this.isLaster = isLaster;
        }

        public void setIsPhoto(int isPhoto) {
            this.isPhoto = isPhoto;
        }

        public void setIsSecurityMeasures(int isSecurityMeasures) {
            this.isSecurityMeasures = isSecurityMeasures;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public void setOpinion(String opinion) {
            this.opinion = opinion;
        }

        public void setOrders(String orders) {
            this.orders = orders;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public void setProId(int proId) {
            this.proId = proId;
        }

        public void setProcess(int process) {
            this.process = process;
        }

        public void setProcessTitle(String processTitle) {
            this.processTitle = processTitle;
        }

        public void setSecurityMeasures(String securityMeasures) {
            this.securityMeasures = securityMeasures;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public void setZyId(int zyId) {
            this.zyId = zyId;
        }
    }
}
