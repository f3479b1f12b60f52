/*
 * Carries a reply whose object wraps a list of ListBean entries; each entry has the fields of
 * ThreeSteelDataRecord's list entries plus checkTime and an int status.
 */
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

        /**
         * This ListBean and ThreeSteelDataRecord's are separate types with no common parent, so an
         * entry of one cannot stand in for the other even where the fields match.
         */
        public static class ListBean {

            private String checkTime;
            private String cmonth;
            private String endTime;
            private String equipName;
            private int id;
            private String startTime;
            /**
             * checkTime stays null when the reply omits it, while status then reads 0, so a 0
             * status cannot be told apart from a missing one.
             */
            private int status;
            private String times;

            public String getEquipName() {
                return equipName;
            }

            public String getCmonth() {
                return cmonth;
            }

            public String getTimes() {
                return times;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getCheckTime() {
                return checkTime;
            }

            public int getStatus() {
                return status;
            }

            public int getId() {
                return id;
            }
        }
    }
}
