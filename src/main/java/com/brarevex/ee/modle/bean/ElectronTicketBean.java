/*
 * A paged reply: code and message, then an ObjectBean with a list of ListBean rows. Each row has
 * an int id, department, user and punisher names, an amount kept as a String, a creation time
 * string and an int state. state is the only field with a setter, so a screen can change it
 * locally after an action. The change touches only this object and is not sent anywhere by this
 * class.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class ElectronTicketBean {

    public int code;
    public String message;
    public ElectronTicketBean.ObjectBean object;

    public static class ObjectBean {

        private List<ElectronTicketBean.ObjectBean.ListBean> list;

        public List<ElectronTicketBean.ObjectBean.ListBean> getList() {
            return list;
        }

        public static class ListBean {

            /**
             * amount is text; summing or comparing amounts requires parsing, which throws on null
             * or non-numeric values.
             */
            private String amount;
            private String createTime;
            private String deptName;
            private int id;
            private String punisherName;
            private int state;
            private String userName;

            public int getId() {
                return id;
            }

            public String getDeptName() {
                return deptName;
            }

            public String getUserName() {
                return userName;
            }

            public String getAmount() {
                return amount;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getPunisherName() {
                return punisherName;
            }

            public int getState() {
                return state;
            }

            /**
             * Changes only this in-memory row; other copies of the same record are not updated.
             */
            public void setState(int state) {
                this.state = state;
            }
        }
    }
}
