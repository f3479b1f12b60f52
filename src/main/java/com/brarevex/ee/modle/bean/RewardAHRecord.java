/*
 * Holds a code, message and a list of reward rows, each with a time, a money amount, a reason, a
 * user name and an integer type; the outer fields are public and also reachable through getObject.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class RewardAHRecord {

    public int code;
    public String message;
    public RewardAHRecord.ObjectBean object;

    public RewardAHRecord.ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {

        private List<RewardAHRecord.ObjectBean.ListBean> list;

        public List<RewardAHRecord.ObjectBean.ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String addTime;
            /**
             * money is a string, so any arithmetic on amounts needs parsing and handling of null.
             */
            private String money;
            private String reason;
            private int type;
            private String userName;

            public String getAddTime() {
                return addTime;
            }

            public int getType() {
                return type;
            }

            public String getUserName() {
                return userName;
            }

            public String getMoney() {
                return money;
            }

            public String getReason() {
                return reason;
            }
        }
    }
}
