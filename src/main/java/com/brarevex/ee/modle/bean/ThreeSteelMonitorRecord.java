package com.brarevex.ee.modle.bean;

import java.util.List;

public class ThreeSteelMonitorRecord {

    public int code;
    public String message;
    public ThreeSteelMonitorRecord.ObjectBean object;

    public ThreeSteelMonitorRecord.ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {

        private List<ThreeSteelMonitorRecord.ObjectBean.ListBean> list;

        public List<ThreeSteelMonitorRecord.ObjectBean.ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private CharSequence[] checkTime;
            private CharSequence[] cmonth;
            private CharSequence[] endTime;
            private String equipName;
            private String id;
            private CharSequence[] startTime;
            private int status;
            private String times;

            public String getEquipName() {
                return equipName;
            }

            public CharSequence[] getCmonth() {
                return cmonth;
            }

            public String getTimes() {
                return times;
            }

            public CharSequence[] getStartTime() {
                return startTime;
            }

            public CharSequence[] getEndTime() {
                return endTime;
            }

            public CharSequence[] getCheckTime() {
                return checkTime;
            }

            public int getStatus() {
                return status;
            }

            public String getId() {
                return id;
            }
        }
    }
}
