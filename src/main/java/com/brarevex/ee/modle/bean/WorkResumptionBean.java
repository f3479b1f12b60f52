/*
 * Response wrapper whose object holds a list of resumption entries.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class WorkResumptionBean {

    public int code;
    public String message;
    public WorkResumptionBean.ObjectBean object;

    public static class ObjectBean {

        private List<WorkResumptionBean.ObjectBean.ListBean> list;

        public List<WorkResumptionBean.ObjectBean.ListBean> getList() {
            return list;
        }

        /**
         * One list entry with an id, two names, a time kept as a string and the int flags state
         * and isUpdate; this class offers no way to change them once filled.
         */
        public static class ListBean {

            private int id;
            private int isUpdate;
            private String majorHazardName;
            private String pname;
            /**
             * ptime is a String, so any date parsing or ordering by time is left to the reader.
             */
            private String ptime;
            private int state;

            public int getState() {
                return state;
            }

            public int getIsUpdate() {
                return isUpdate;
            }

            public int getId() {
                return id;
            }

            public String getMajorHazardName() {
                return majorHazardName;
            }

            public String getPname() {
                return pname;
            }

            public String getPtime() {
                return ptime;
            }
        }
    }
}
