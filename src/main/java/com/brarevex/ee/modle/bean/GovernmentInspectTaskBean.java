/*
 * Models a reply whose object wraps a list of task summaries. Each summary has names, a type name,
 * start and end times as text, an assigned user and two counts.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class GovernmentInspectTaskBean {

    public int code;
    public String message;
    public GovernmentInspectTaskBean.ObjectBean object;

    public static class ObjectBean {

        /**
         * Null when the reply leaves it out, since nothing assigns a default.
         */
        private List<GovernmentInspectTaskBean.ObjectBean.ListBean> list;

        public List<GovernmentInspectTaskBean.ObjectBean.ListBean> getList() {
            return list;
        }

        public static class ListBean {

            /**
             * Both counts are ints and read 0 when missing, so a real zero cannot be told apart
             * from an absent value.
             */
            private int checkNum;
            private int dangerkNum;
            private int id;
            private String taskEndTime;
            private String taskName;
            private String taskStartTime;
            private String taskTypeName;
            /**
             * The user id defaults to 0 when absent, while taskUserName stays null.
             */
            private int taskUserId;
            private String taskUserName;

            public int getId() {
                return id;
            }

            public String getTaskName() {
                return taskName;
            }

            public String getTaskTypeName() {
                return taskTypeName;
            }

            public String getTaskStartTime() {
                return taskStartTime;
            }

            public String getTaskEndTime() {
                return taskEndTime;
            }

            public String getTaskUserName() {
                return taskUserName;
            }

            public int getCheckNum() {
                return checkNum;
            }

            public int getDangerkNum() {
                return dangerkNum;
            }

            public int getTaskUserId() {
                return taskUserId;
            }
        }
    }
}
