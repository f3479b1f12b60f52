/*
 * Reply shape for shift data: object carries one TinspectShiftUserBean and a list of
 * TinspectShiftsBean, each entry with an int id, an sname and start and end times held as Strings.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class ClassInfomationRecord {

    private int code;
    private ClassInfomationRecord.ObjectBean object;

    public int getCode() {
        return code;
    }

    public ClassInfomationRecord.ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {

        /**
         * tinspectShiftUser and the entries of tinspectShifts are separate objects; matching one
         * to another is left to callers, for example by comparing getId values.
         */
        private ClassInfomationRecord.ObjectBean.TinspectShiftUserBean tinspectShiftUser;
        private List<ClassInfomationRecord.ObjectBean.TinspectShiftsBean> tinspectShifts;

        public List<ClassInfomationRecord.ObjectBean.TinspectShiftsBean> getTinspectShifts() {
            return tinspectShifts;
        }

        public ClassInfomationRecord.ObjectBean.TinspectShiftUserBean getTinspectShiftUser() {
            return tinspectShiftUser;
        }

        public static class TinspectShiftUserBean {

            private String endTime;
            private int id;
            private String sname;
            /**
             * startTime and endTime stay as raw Strings; nothing here parses or orders them.
             */
            private String startTime;

            public int getId() {
                return id;
            }

            public String getSname() {
                return sname;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }
        }

        public static class TinspectShiftsBean {

            private String endTime;
            private int id;
            /**
             * isDefault is the only field in this reply with a setter, so callers can change it
             * after reading; nothing here keeps it set on just one shift in the list.
             */
            private int isDefault;
            private String sname;
            private String startTime;

            public int getId() {
                return id;
            }

            public String getSname() {
                return sname;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public int getIsDefault() {
                return isDefault;
            }

            public void setIsDefault(int isDefault) {
                this.isDefault = isDefault;
            }
        }
    }
}
