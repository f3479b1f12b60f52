/*
 * Response for one monitored facility: object carries company and place data, status fields, a
 * scene photo, one warning handling record and a list of warning log entries. Every field is
 * private with a getter and no setter, so the values are read-only through this class. The nested
 * record and the log list are separate objects that stay null when absent, independent of the
 * scalar fields.
 */
package com.brarevex.ee.modle.bean.monitor;

import java.util.List;

public class MonitorListDetailRecord {

    public int code;
    public String message;
    public MonitorListDetailRecord.ObjectBean object;

    public static class ObjectBean {

        private String compName;
        private String companyAddr;
        /**
         * Kept as a single string; this class does not split or parse it.
         */
        private String companyLaUg;
        private String createTime;
        /**
         * A list rather than an array; it may hold any number of log entries, including none.
         */
        private List<MonitorListDetailRecord.ObjectBean.FacilityWarnLogListBean> facilityWarnLogList;
        private MonitorListDetailRecord.ObjectBean.FacilityWarnRecordBean facilityWarnRecord;
        private String fno;
        private String ftype;
        /**
         * handleState and isOnline are ints whose values this class neither checks nor names.
         */
        private int handleState;
        private int isOnline;
        private String place;
        private String scenePhoto;
        private String state;

        public String getCompanyLaUg() {
            return companyLaUg;
        }

        public String getCompName() {
            return compName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getFtype() {
            return ftype;
        }

        public int getIsOnline() {
            return isOnline;
        }

        public String getFno() {
            return fno;
        }

        public String getCompanyAddr() {
            return companyAddr;
        }

        public String getPlace() {
            return place;
        }

        public String getState() {
            return state;
        }

        public int getHandleState() {
            return handleState;
        }

        public MonitorListDetailRecord.ObjectBean.FacilityWarnRecordBean getFacilityWarnRecord() {
            return facilityWarnRecord;
        }

        public List<MonitorListDetailRecord.ObjectBean.FacilityWarnLogListBean> getFacilityWarnLogList() {
            return facilityWarnLogList;
        }

        public String getScenePhoto() {
            return scenePhoto;
        }

        /**
         * One log entry; rdate and cnt are both strings, so counting or ordering by date needs
         * parsing by the reader.
         */
        public static class FacilityWarnLogListBean {

            private String cnt;
            private String rdate;

            public String getRdate() {
                return rdate;
            }

            public String getCnt() {
                return cnt;
            }
        }

        /**
         * The handling outcome for the warning: opinion, result, time, handler name and a video
         * reference, all strings.
         */
        public static class FacilityWarnRecordBean {

            private String handleOpinion;
            private String handleResult;
            private String handleTime;
            private String handleUserName;
            private String handleVideo;

            public String getHandleOpinion() {
                return handleOpinion;
            }

            public String getHandleVideo() {
                return handleVideo;
            }

            public String getHandleUserName() {
                return handleUserName;
            }

            public String getHandleTime() {
                return handleTime;
            }

            public String getHandleResult() {
                return handleResult;
            }
        }
    }
}
