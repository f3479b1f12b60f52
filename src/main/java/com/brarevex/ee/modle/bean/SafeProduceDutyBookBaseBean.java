/*
 * Holds one record with text, date and state values, plus one TaskUserABean in taskUserA and a
 * list of the same type in taskUserListB. Fields are private and reached through getters and
 * setters that store and return references as given, with no copying or validation. Dates are
 * Strings and states are ints, so neither format nor range is checked; unset ints read 0 and unset
 * references read null.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class SafeProduceDutyBookBaseBean {

    private String cates;
    private String createDate;
    private int enterId;
    private int id;
    private int isCurrentData;
    private String rcontent;
    private String rname;
    private String signDate;
    /**
     * signState is an int with no defined values here; any int is stored.
     */
    private int signState;
    /**
     * taskUserA and taskUserListB use the same TaskUserABean type; the code does not stop an entry
     * from appearing in both, and it does not require the list to be non-null.
     */
    private TaskUserABean taskUserA;
    private List<TaskUserABean> taskUserListB;
    private String years;

    public String getCates() {
        return cates;
    }

    public String getCreateDate() {
        return createDate;
    }

    public int getEnterId() {
        return enterId;
    }

    public int getId() {
        return id;
    }

    public int getIsCurrentData() {
        return isCurrentData;
    }

    public String getRcontent() {
        return rcontent;
    }

    public String getRname() {
        return rname;
    }

    public String getSignDate() {
        return signDate;
    }

    public int getSignState() {
        return signState;
    }

    public TaskUserABean getTaskUserA() {
        return taskUserA;
    }

    /**
     * Returns the stored list itself, so changes made through the result alter this object.
     */
    public List<TaskUserABean> getTaskUserListB() {
        return taskUserListB;
    }

    public String getYears() {
        return years;
    }

    public void setCates(String cates) {
        this.cates = cates;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setEnterId(int enterId) {
        this.enterId = enterId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsCurrentData(int isCurrentData) {
        this.isCurrentData = isCurrentData;
    }

    public void setRcontent(String rcontent) {
        this.rcontent = rcontent;
    }

    public void setRname(String rname) {
        this.rname = rname;
    }

    public void setSignDate(String signDate) {
        this.signDate = signDate;
    }

    public void setSignState(int signState) {
        this.signState = signState;
    }

    public void setTaskUserA(TaskUserABean taskUserA) {
        this.taskUserA = taskUserA;
    }

    public void setTaskUserListB(List<TaskUserABean> taskUserListB) {
        this.taskUserListB = taskUserListB;
    }

    public void setYears(String years) {
        this.years = years;
    }

    /**
     * Static nested, so it can be built on its own. Its rid is a plain int, and nothing in the
     * code ties it to the outer id or checks it.
     */
    public static class TaskUserABean {

        private String cates;
        private int id;
        /**
         * isCurrentData also exists on the outer class; the two are set separately and can
         * disagree.
         */
        private int isCurrentData;
        private int rid;
        /**
         * sign and signTime are free text, and setting one does not set the other.
         */
        private String sign;
        private String signTime;
        private int userId;
        private String userName;

        public String getCates() {
            return cates;
        }

        public int getId() {
            return id;
        }

        public int getIsCurrentData() {
            return isCurrentData;
        }

        public int getRid() {
            return rid;
        }

        public String getSign() {
            return sign;
        }

        public String getSignTime() {
            return signTime;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setCates(String cates) {
            this.cates = cates;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsCurrentData(int isCurrentData) {
            this.isCurrentData = isCurrentData;
        }

        public void setRid(int rid) {
            this.rid = rid;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public void setSignTime(String signTime) {
            this.signTime = signTime;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
