/*
 * A reply with a code, a message and an ObjectBean holding a list of ListBean rows. Each row
 * carries an int id, a user name, a phone, an int state, an int level, a creation time, two
 * organization names and an attr string. level is the only field with a setter; every other field
 * is read-only after the object is built. The ints read as 0 when absent from the data.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class EmergencyAlarmBean {

    public int code;
    public String message;
    public EmergencyAlarmBean.ObjectBean object;

    public static class ObjectBean {

        private List<EmergencyAlarmBean.ObjectBean.ListBean> list;

        public List<EmergencyAlarmBean.ObjectBean.ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String attr;
            private String createTime;
            private String egyOrgName;
            private int id;
            /**
             * level can be overwritten through setLevel, so its value may no longer match what was
             * received.
             */
            private int level;
            private String orgName;
            private String phone;
            private int state;
            private String userName;

            public int getId() {
                return id;
            }

            public String getUserName() {
                return userName;
            }

            public String getPhone() {
                return phone;
            }

            public int getState() {
                return state;
            }

            public int getLevel() {
                return level;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getOrgName() {
                return orgName;
            }

            public String getEgyOrgName() {
                return egyOrgName;
            }

            public String getAttr() {
                return attr;
            }

            /**
             * Changes only this object; state and the other fields are untouched.
             */
            public void setLevel(int level) {
                this.level = level;
            }
        }
    }
}
