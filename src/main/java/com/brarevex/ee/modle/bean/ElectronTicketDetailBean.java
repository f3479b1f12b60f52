/*
 * Holds a response that wraps one ticket record: an int code, a text message and an ObjectBean
 * payload. The payload carries the ticket's people, department, approval and cancel/modify review
 * fields, plus a ButtonRuleBean and a list of IrrBean items. Every method here only stores or
 * returns a field; nothing checks, converts or copies, so any rule on the values lies with whoever
 * fills or reads them. The outer class and all three nested types implement Serializable, so a
 * filled instance, nested beans and list included, can go through Java serialization as one object
 * graph.
 */
package com.brarevex.ee.modle.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Fields are public and also have accessors, so code may assign them directly and bypass the
 * setters; both paths write the same storage. No serialVersionUID is declared here or in the
 * nested classes, so Java serialization derives each class's id from its structure, and adding or
 * removing a field changes that id and stops older streams from reading back.
 */
public class ElectronTicketDetailBean implements Serializable{

    /**
     * Status code; reads 0 when never set, so an explicit 0 cannot be told apart from an unset
     * one.
     */
    public int code;
    public String message;
    /**
     * Payload; null until set, so readers must check it before calling any ObjectBean getter.
     */
    public ObjectBean object;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ObjectBean getObject() {
        return object;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    /**
     * Ticket record. Unlike the outer class, its fields are private and reached only through the
     * accessors below.
     */
    public static class ObjectBean implements Serializable {

        /**
         * Plain int, so it holds whole numbers only and reads 0 when never set.
         */
        private int amount;
        private String approveOpinion;
        /**
         * Times are kept as text exactly as given; nothing here parses or checks their format, so
         * ordering or date arithmetic must parse them first.
         */
        private String approveTime;
        private String approveUser;
        private String attr;
        /**
         * Nested rule flags; null unless set, so a chain like getButtonRule().getCancel() needs a
         * null check on the first call.
         */
        private ButtonRuleBean buttonRule;
        /**
         * State fields are plain ints with no range check; any int can be stored, and this class
         * attaches no meaning to the numbers.
         */
        private int cancelApprState;
        private String cancelApprTime;
        private String cancelApproveSign;
        private int cancelReviewer;
        private String cancelReviewerName;
        private String createTime;
        private int deptId;
        private String deptName;
        private int enterId;
        private int id;
        private String irregularBasis;
        private String irregularities;
        private int modifyApprState;
        private String modifyApprTime;
        private String modifyApproveSign;
        private String modifyReviewerName;
        /**
         * Ids and display names sit in separate fields (punisher and punisherName, cancelReviewer
         * and cancelReviewerName), and nothing keeps a pair in step; setting one leaves the other
         * as it was.
         */
        private int punisher;
        private String punisherName;
        private String reason;
        private String sign;
        private int state;
        private int userId;
        private String userName;
        /**
         * Null when never set, which differs from an empty list; loops over getIrr() need a null
         * check.
         */
        private List<IrrBean> irr;

        public int getAmount() {
            return amount;
        }

        public String getApproveOpinion() {
            return approveOpinion;
        }

        public String getApproveTime() {
            return approveTime;
        }

        public String getApproveUser() {
            return approveUser;
        }

        public String getAttr() {
            return attr;
        }

        public ButtonRuleBean getButtonRule() {
            return buttonRule;
        }

        public int getCancelApprState() {
            return cancelApprState;
        }

        public String getCancelApprTime() {
            return cancelApprTime;
        }

        public String getCancelApproveSign() {
            return cancelApproveSign;
        }

        public int getCancelReviewer() {
            return cancelReviewer;
        }

        public String getCancelReviewerName() {
            return cancelReviewerName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getDeptId() {
            return deptId;
        }

        public String getDeptName() {
            return deptName;
        }

        public int getEnterId() {
            return enterId;
        }

        public int getId() {
            return id;
        }

        public String getIrregularBasis() {
            return irregularBasis;
        }

        public String getIrregularities() {
            return irregularities;
        }

        public int getModifyApprState() {
            return modifyApprState;
        }

        public String getModifyApprTime() {
            return modifyApprTime;
        }

        public String getModifyApproveSign() {
            return modifyApproveSign;
        }

        public String getModifyReviewerName() {
            return modifyReviewerName;
        }

        public int getPunisher() {
            return punisher;
        }

        public String getPunisherName() {
            return punisherName;
        }

        public String getReason() {
            return reason;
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

        /**
         * Returns the stored list itself, not a copy, so adding or removing entries through the
         * result changes this bean's list.
         */
        public List<IrrBean> getIrr() {
            return irr;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setApproveOpinion(String approveOpinion) {
            this.approveOpinion = approveOpinion;
        }

        public void setApproveTime(String approveTime) {
            this.approveTime = approveTime;
        }

        public void setApproveUser(String approveUser) {
            this.approveUser = approveUser;
        }

        public void setAttr(String attr) {
            this.attr = attr;
        }

        public void setButtonRule(ButtonRuleBean buttonRule) {
            this.buttonRule = buttonRule;
        }

        public void setCancelApprState(int cancelApprState) {
            this.cancelApprState = cancelApprState;
        }

        public void setCancelApprTime(String cancelApprTime) {
            this.cancelApprTime = cancelApprTime;
        }

        public void setCancelApproveSign(String cancelApproveSign) {
            this.cancelApproveSign = cancelApproveSign;
        }

        public void setCancelReviewer(int cancelReviewer) {
            this.cancelReviewer = cancelReviewer;
        }

        public void setCancelReviewerName(String cancelReviewerName) {
            this.cancelReviewerName = cancelReviewerName;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDeptId(int deptId) {
            this.deptId = deptId;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public void setEnterId(int enterId) {
            this.enterId = enterId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIrregularBasis(String irregularBasis) {
            this.irregularBasis = irregularBasis;
        }

        public void setIrregularities(String irregularities) {
            this.irregularities = irregularities;
        }

        public void setModifyApprState(int modifyApprState) {
            this.modifyApprState = modifyApprState;
        }

        public void setModifyApprTime(String modifyApprTime) {
            this.modifyApprTime = modifyApprTime;
        }

        public void setModifyApproveSign(String modifyApproveSign) {
            this.modifyApproveSign = modifyApproveSign;
        }

        public void setModifyReviewerName(String modifyReviewerName) {
            this.modifyReviewerName = modifyReviewerName;
        }

        public void setPunisher(int punisher) {
            this.punisher = punisher;
        }

        public void setPunisherName(String punisherName) {
            this.punisherName = punisherName;
        }

        public void setReason(String reason) {
            this.reason = reason;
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

        /**
         * Keeps the caller's list reference, so later changes the caller makes to that list show
         * through getIrr().
         */
        public void setIrr(List<IrrBean> irr) {
            this.irr = irr;
        }

        /**
         * Four int flags named cancel, cancelAppr, update and updateAppr; none is limited to 0 or
         * 1, and each reads 0 until set.
         */
        public static class ButtonRuleBean implements Serializable {

            private int cancel;
            private int cancelAppr;
            private int update;
            private int updateAppr;

            public int getCancel() {
                return cancel;
            }

            public int getCancelAppr() {
                return cancelAppr;
            }

            public int getUpdate() {
                return update;
            }

            public int getUpdateAppr() {
                return updateAppr;
            }

            public void setCancel(int cancel) {
                this.cancel = cancel;
            }

            public void setCancelAppr(int cancelAppr) {
                this.cancelAppr = cancelAppr;
            }

            public void setUpdate(int update) {
                this.update = update;
            }

            public void setUpdateAppr(int updateAppr) {
                this.updateAppr = updateAppr;
            }
        }

        /**
         * One entry of the ticket's irr list. Its ticketId is stored as given and is not compared
         * with the enclosing ObjectBean's id; keeping the two matched is up to the code that
         * builds the list.
         */
        public static class IrrBean implements Serializable {

            private String basis;
            private int id;
            private String item;
            private String name;
            private String place;
            private int ticketId;

            public String getBasis() {
                return basis;
            }

            public int getId() {
                return id;
            }

            public String getItem() {
                return item;
            }

            public String getName() {
                return name;
            }

            public String getPlace() {
                return place;
            }

            public int getTicketId() {
                return ticketId;
            }

            public void setBasis(String basis) {
                this.basis = basis;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setItem(String item) {
                this.item = item;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPlace(String place) {
                this.place = place;
            }

            public void setTicketId(int ticketId) {
                this.ticketId = ticketId;
            }
        }
    }
}
