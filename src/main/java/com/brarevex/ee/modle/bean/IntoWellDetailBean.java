/*
 * Models a reply whose object is one record. It holds names, department names, start and end
 * times, a person count, a reason and an accompany value as text, an int state, and a list of
 * ApproveListBean entries.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class IntoWellDetailBean {

    public int code;
    public String message;
    public IntoWellDetailBean.ObjectBean object;

    public static class ObjectBean {

        private String accompany;
        /**
         * Uses the separately defined ApproveListBean type and is null when absent.
         */
        private List<ApproveListBean> approveList;
        private String createUserName;
        private String deptName;
        private String enterEndTime;
        private String enterTime;
        /**
         * The person count is kept as text, so arithmetic on it needs parsing and a null check.
         */
        private String personNum;
        private String reason;
        private String recepDeptName;
        /**
         * The only int field, so it reads 0 when missing.
         */
        private int state;
        private String userName;

        public String getCreateUserName() {
            return createUserName;
        }

        public String getDeptName() {
            return deptName;
        }

        public String getUserName() {
            return userName;
        }

        public String getPersonNum() {
            return personNum;
        }

        public String getEnterTime() {
            return enterTime;
        }

        public String getEnterEndTime() {
            return enterEndTime;
        }

        public String getRecepDeptName() {
            return recepDeptName;
        }

        public String getAccompany() {
            return accompany;
        }

        public String getReason() {
            return reason;
        }

        public int getState() {
            return state;
        }

        public List<ApproveListBean> getApproveList() {
            return approveList;
        }
    }
}
