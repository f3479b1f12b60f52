/*
 * Envelope with a code but no message, whose object holds a total count and a list of plan rows.
 * Each row gives the plan name, pos, inspector name, start and end times, task state, two device
 * counts and a taskId, all read-only.
 */
package com.brarevex.ee.modle.bean.response;

import java.util.List;

public class DevicePatrolPlanResponse {

    public int code;
    public DevicePatrolPlanResponse.ObjectBean object;

    public static class ObjectBean {

        private List<DevicePatrolPlanResponse.ObjectBean.ListBean> list;
        /**
         * total is an int, so absence reads as 0; in DevicePatrolTaskResponse the same name is a
         * String.
         */
        private int total;

        public int getTotal() {
            return total;
        }

        public List<DevicePatrolPlanResponse.ObjectBean.ListBean> getList() {
            return list;
        }

        public static class ListBean {

            /**
             * Both device counts arrive as Strings, so a ratio needs parsing first: for example,
             * "3" of "10" gives 3/10 = 30%. Null or non-numeric text must be handled.
             */
            private String alreadyInspectDeviceCnt;
            private String deviceTotalCnt;
            private String endTime;
            private String inspectUserName;
            private String planName;
            private String pos;
            private String startTime;
            /**
             * taskId is the only int in a row and reads 0 when absent.
             */
            private int taskId;
            private String taskState;

            public String getAlreadyInspectDeviceCnt() {
                return alreadyInspectDeviceCnt;
            }

            public String getDeviceTotalCnt() {
                return deviceTotalCnt;
            }

            public String getInspectUserName() {
                return inspectUserName;
            }

            public String getPlanName() {
                return planName;
            }

            public String getPos() {
                return pos;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getTaskState() {
                return taskState;
            }

            public int getTaskId() {
                return taskId;
            }
        }
    }
}
