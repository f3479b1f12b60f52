/*
 * Holds a project-list reply: a code and a message, plus object.list of projects. Each project has
 * an id, a number, a job enterprise name, a project name, start and end times and a node status.
 * Unlike the feedback list, the list itself is private and read through getList, and every project
 * field is read-only.
 */
package com.brarevex.ee.modle;

import java.util.List;

public class ProjectManageBean {

    public int code;
    public String message;
    public ProjectManageBean.ObjectBean object;

    public static class ObjectBean {

        private List<ProjectManageBean.ObjectBean.ListBean> list;

        public List<ProjectManageBean.ObjectBean.ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String endTime;
            /**
             * This is a primitive int, so a project that never had its id filled reads 0 rather
             * than null.
             */
            private int id;
            private String jobEnterName;
            private int nodeStatus;
            private String projName;
            private String projNo;
            private String startTime;

            public int getId() {
                return id;
            }

            public String getProjNo() {
                return projNo;
            }

            public String getJobEnterName() {
                return jobEnterName;
            }

            public String getProjName() {
                return projName;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public int getNodeStatus() {
                return nodeStatus;
            }
        }
    }
}
