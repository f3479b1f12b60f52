/*
 * Models a record-list response: an envelope of code and message around one ObjectBean with three
 * int totals and a List of TsbInspectTaskViewAppBean rows. The nested row type has the same fields
 * and accessors as the one in PatrolProgressResponse but is a distinct class, so rows of one
 * cannot be placed in the other's list. Everything is plain storage; no method computes or
 * validates, ints start at 0 and references at null.
 */
package com.brarevex.ee.modle.bean.response;

import java.util.List;

public class PatrolRecordResponse {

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
         * totalItemCnt, unInspectTotalCnt and exceInspectTotalCnt are set separately and not
         * recomputed from the rows, so they hold only what a caller put there.
         */
        private int totalItemCnt;
        private int unInspectTotalCnt;
        private int exceInspectTotalCnt;
        private List<TsbInspectTaskViewAppBean> tsbInspectTaskViewApp;

        public int getTotalItemCnt() {
            return totalItemCnt;
        }

        public int getUnInspectTotalCnt() {
            return unInspectTotalCnt;
        }

        public int getExceInspectTotalCnt() {
            return exceInspectTotalCnt;
        }

        /**
         * Hands back the stored List reference unchanged, so edits through it alter this bean; it
         * stays null until the setter is called.
         */
        public List<TsbInspectTaskViewAppBean> getTsbInspectTaskViewApp() {
            return tsbInspectTaskViewApp;
        }

        public void setTotalItemCnt(int totalItemCnt) {
            this.totalItemCnt = totalItemCnt;
        }

        public void setUnInspectTotalCnt(int unInspectTotalCnt) {
            this.unInspectTotalCnt = unInspectTotalCnt;
        }

        public void setExceInspectTotalCnt(int exceInspectTotalCnt) {
            this.exceInspectTotalCnt = exceInspectTotalCnt;
        }

        /**
         * Stores the given reference without copying, so later changes by the caller to that List
         * appear through getTsbInspectTaskViewApp.
         */
        public void setTsbInspectTaskViewApp(List<TsbInspectTaskViewAppBean> tsbInspectTaskViewApp) {
            this.tsbInspectTaskViewApp = tsbInspectTaskViewApp;
        }

        /**
         * One row per task, holding ids, plan and user names, time text and device counts, each
         * kept exactly as set.
         */
        public static class TsbInspectTaskViewAppBean {

            private int taskId;
            /**
             * taskState is free text with no fixed set of values enforced here.
             */
            private String taskState;
            /**
             * planId and enterId are ints, so an unset id reads 0.
             */
            private int planId;
            private int enterId;
            private String pos;
            private String planName;
            private String inspectUserName;
            /**
             * startTime, endTime and diffTimeStr are stored as text, so this class neither parses
             * them nor checks that diffTimeStr agrees with the two times.
             */
            private String startTime;
            private String endTime;
            /**
             * deviceTotalCnt and the three device counts below it are independent ints that
             * default to 0; a row with deviceTotalCnt 0 is indistinguishable from one never set.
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
