/*
 * Models a progress response: an envelope of code and message around one ObjectBean that holds
 * three int totals and a List of TsbInspectTaskViewAppBean rows, one per task. Data flows only
 * through setters and getters, which store and return values as given; no method derives one field
 * from another. The outer envelope fields are public, while the nested beans keep theirs private
 * behind accessors. Int fields default to 0 and references to null, so a missing list shows as
 * null rather than an empty List.
 */
package com.brarevex.ee.modle.bean.response;

import java.util.List;

public class PatrolProgressResponse {

    public int code;
    public String message;
    public ObjectBean object;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ObjectBean getObject() {
        return object;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        /**
         * The three totals are stored independently; nothing recomputes them from the task list,
         * so they can disagree with the per-task counts if set that way.
         */
        private int totalItemCnt;
        private int totalDeviceCnt;
        private int alreayDeviceCnt;
        /**
         * Reads and writes hand over the same List reference with no copy, so edits by a caller
         * after setTsbInspectTaskViewApp are visible here.
         */
        private List<TsbInspectTaskViewAppBean> tsbInspectTaskViewApp;

        public int getTotalItemCnt() {
            return totalItemCnt;
        }

        public int getTotalDeviceCnt() {
            return totalDeviceCnt;
        }

        public int getAlreayDeviceCnt() {
            return alreayDeviceCnt;
        }

        public List<TsbInspectTaskViewAppBean> getTsbInspectTaskViewApp() {
            return tsbInspectTaskViewApp;
        }

        public void setTotalItemCnt(int totalItemCnt) {
            this.totalItemCnt = totalItemCnt;
        }

        public void setTotalDeviceCnt(int totalDeviceCnt) {
            this.totalDeviceCnt = totalDeviceCnt;
        }

        public void setAlreayDeviceCnt(int alreayDeviceCnt) {
            this.alreayDeviceCnt = alreayDeviceCnt;
        }

        public void setTsbInspectTaskViewApp(List<TsbInspectTaskViewAppBean> tsbInspectTaskViewApp) {
            this.tsbInspectTaskViewApp = tsbInspectTaskViewApp;
        }

        /**
         * One row per task with ids, labels, time strings and device counts; every value is plain
         * storage with no validation.
         */
        public static class TsbInspectTaskViewAppBean {

            private int taskId;
            /**
             * taskState is a String, not an enum, so any text is accepted and comparisons fall to
             * the caller.
             */
            private String taskState;
            /**
             * planId and enterId are ints, so an unset id reads 0, which a caller cannot tell
             * apart from a real id of 0.
             */
            private int planId;
            private int enterId;
            private String pos;
            private String planName;
            private String inspectUserName;
            /**
             * startTime, endTime and diffTimeStr are kept as text; no parsing occurs, and nothing
             * here checks that the difference matches the two times.
             */
            private String startTime;
            private String endTime;
            /**
             * deviceTotalCnt is not tied to the three device counts that follow, which are set one
             * by one and default to 0.
             */
            private int deviceTotalCnt;
            private int exceInspectDeviceCnt;
            private int alreadyInspectDeviceCnt;
            private int unInspectDeviceCnt;
            private String diffTimeStr;

            public int getTaskId() {
                return taskId;
            }

            public String getTaskState() {
                return taskState;
            }

            public int getPlanId() {
                return planId;
            }

            public int getEnterId() {
                return enterId;
            }

            public String getPos() {
                return pos;
            }

            public String getPlanName() {
                return planName;
            }

            public String getInspectUserName() {
                return inspectUserName;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public int getDeviceTotalCnt() {
                return deviceTotalCnt;
            }

            public int getExceInspectDeviceCnt() {
                return exceInspectDeviceCnt;
            }

            public int getAlreadyInspectDeviceCnt() {
                return alreadyInspectDeviceCnt;
            }

            public int getUnInspectDeviceCnt() {
                return unInspectDeviceCnt;
            }

            public String getDiffTimeStr() {
                return diffTimeStr;
            }

            public void setTaskId(int taskId) {
                this.taskId = taskId;
            }

            public void setTaskState(String taskState) {
                this.taskState = taskState;
            }

            public void setPlanId(int planId) {
                this.planId = planId;
            }

            public void setEnterId(int enterId) {
                this.enterId = enterId;
            }

            public void setPos(String pos) {
                this.pos = pos;
            }

            public void setPlanName(String planName) {
                this.planName = planName;
            }

            public void setInspectUserName(String inspectUserName) {
                this.inspectUserName = inspectUserName;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public void setDeviceTotalCnt(int deviceTotalCnt) {
                this.deviceTotalCnt = deviceTotalCnt;
            }

            public void setExceInspectDeviceCnt(int exceInspectDeviceCnt) {
                this.exceInspectDeviceCnt = exceInspectDeviceCnt;
            }

            public void setAlreadyInspectDeviceCnt(int alreadyInspectDeviceCnt) {
                this.alreadyInspectDeviceCnt = alreadyInspectDeviceCnt;
            }

            public void setUnInspectDeviceCnt(int unInspectDeviceCnt) {
                this.unInspectDeviceCnt = unInspectDeviceCnt;
            }

            public void setDiffTimeStr(String diffTimeStr) {
                this.diffTimeStr = diffTimeStr;
            }
        }
    }
}
