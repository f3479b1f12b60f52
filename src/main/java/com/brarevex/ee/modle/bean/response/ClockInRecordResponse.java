/*
 * Envelope whose object wraps a list of records. Each record holds user and org names, kqDate and
 * kqTime, start and end times, attr, a state code, an isApplyCard value with its applyCardReson,
 * and an approveReson. Records are read-only views: the fields have getters only and stay null or
 * 0 when absent.
 */
package com.brarevex.ee.modle.bean.response;

import java.util.List;

public class ClockInRecordResponse {

    public int code;
    public String message;
    public ClockInRecordResponse.ObjectBean object;

    public static class ObjectBean {

        private List<ClockInRecordResponse.ObjectBean.ListBean> list;

        public List<ClockInRecordResponse.ObjectBean.ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String applyCardReson;
            private String approveReson;
            private String attr;
            /**
             * startTime, endTime, kqDate and kqTime are raw Strings; no parsing or format check
             * happens here.
             */
            private String endTime;
            private int id;
            /**
             * isApplyCard and state are ints, so an absent value reads as 0 and cannot be told
             * apart from an explicit 0.
             */
            private int isApplyCard;
            private String kqDate;
            private String kqTime;
            private String orgName;
            private String startTime;
            private int state;
            private String userName;

            public String getUserName() {
                return userName;
            }

            public String getOrgName() {
                return orgName;
            }

            public String getKqDate() {
                return kqDate;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getApplyCardReson() {
                return applyCardReson;
            }

            public String getApproveReson() {
                return approveReson;
            }

            public int getState() {
                return state;
            }

            public String getKqTime() {
                return kqTime;
            }

            public String getAttr() {
                return attr;
            }

            public int getIsApplyCard() {
                return isApplyCard;
            }

            public int getId() {
                return id;
            }
        }
    }
}
