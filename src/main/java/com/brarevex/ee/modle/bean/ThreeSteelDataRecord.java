package com.brarevex.ee.modle.bean;

import java.util.List;

public class ThreeSteelDataRecord {

    public int code;
    public String message;
    public ThreeSteelDataRecord.ObjectBean object;

    public ThreeSteelDataRecord.ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {

        private List<ThreeSteelDataRecord.ObjectBean.ListBean> list;

        public List<ThreeSteelDataRecord.ObjectBean.ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private CharSequence[] cmonth;
            private CharSequence[] endTime;
            private String equipName;
            private String id;
            private CharSequence[] startTime;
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

            public String getId() {
                return id;
            }
        }
    }
}
