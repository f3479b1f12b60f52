/*
 * Models a reply whose object wraps a list of entries. Each entry has a task id, names, a type, a
 * user name, start, end and inspection times as text, and a dangerInfoApp text. Unlike
 * InspectRecordBean's entries, these are not Parcelable.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class InspectRecordNewBean {

    public int code;
    public String message;
    public InspectRecordNewBean.ObjectBean object;

    public static class ObjectBean {

        /**
         * Null when the reply leaves it out.
         */
        private List<InspectRecordNewBean.ObjectBean.ListBean> list;

        public List<InspectRecordNewBean.ObjectBean.ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String dangerInfoApp;
            private String endTime;
            private String inspectDate;
            /**
             * The only numeric field, so it reads 0 when missing, while every text field stays
             * null.
             */
            private int inspectTaskId;
            private String majorHazardName;
            private String riskPointName;
            private String startTime;
            private String userName;
            private String utype;

            public int getInspectTaskId() {
                return inspectTaskId;
            }

            public String getMajorHazardName() {
                return majorHazardName;
            }

            public String getRiskPointName() {
                return riskPointName;
            }

            public String getUtype() {
                return utype;
            }

            public String getUserName() {
                return userName;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getInspectDate() {
                return inspectDate;
            }

            public String getDangerInfoApp() {
                return dangerInfoApp;
            }
        }
    }
}
