/*
 * Envelope whose object wraps a list of task records. Each record gives the plan name, start and
 * end times, three device counts, task state, approver, reason and an int taskId. All fields are
 * read-only and null or 0 when absent, and getList returns the stored list without copying.
 */
package com.brarevex.ee.modle.bean.response;

import java.util.List;

public class MinePatrolRecordResponse {

    public int code;
    public String message;
    public MinePatrolRecordResponse.ObjectBean object;

    public static class ObjectBean {

        private List<MinePatrolRecordResponse.ObjectBean.ListBean> list;

        public List<MinePatrolRecordResponse.ObjectBean.ListBean> getList() {
            return list;
        }

        public static class ListBean {

            /**
             * The already, exce and unInspect counts are Strings; for example, "8", "1" and "2"
             * must each be parsed before any arithmetic, such as summing them to 11.
             */
            private String alreadyInspectDeviceCnt;
            private String approveUser;
            private String endTime;
            private String exceInspectDeviceCnt;
            private String planName;
            private String reason;
            private String startTime;
            /**
             * taskId is the only int in a record and reads 0 if absent.
             */
            private int taskId;
            private String taskState;
            private String unInspectDeviceCnt;

            public String getPlanName() {
                return planName;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getAlreadyInspectDeviceCnt() {
                return alreadyInspectDeviceCnt;
            }

            public String getExceInspectDeviceCnt() {
                return exceInspectDeviceCnt;
            }

            public String getUnInspectDeviceCnt() {
                return unInspectDeviceCnt;
            }

            public String getTaskState() {
                return taskState;
            }

            public String getApproveUser() {
                return approveUser;
            }

            public String getReason() {
                return reason;
            }

            public int getTaskId() {
                return taskId;
            }
        }
    }
}
