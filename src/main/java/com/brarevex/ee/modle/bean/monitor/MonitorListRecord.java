/*
 * Response whose object holds a list of monitoring entries, each with an id, a recordId, company
 * name, creation time, fno, ftype, state, handle state and handle result.
 */
package com.brarevex.ee.modle.bean.monitor;

import java.util.List;

public class MonitorListRecord {

    public int code;
    public String message;
    public MonitorListRecord.ObjectBean object;

    public MonitorListRecord.ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {

        private List<MonitorListRecord.ObjectBean.ListBean> list;

        public List<MonitorListRecord.ObjectBean.ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String compName;
            private String createTime;
            private String fno;
            private String ftype;
            private String handleResult;
            /**
             * handleState is an int while handleResult is a string, so the numeric state and the
             * text result are read separately.
             */
            private int handleState;
            /**
             * id and recordId are separate ints with separate getters, so code using one cannot
             * substitute the other.
             */
            private int id;
            private int recordId;
            private String state;

            public int getRecordId() {
                return recordId;
            }

            public int getId() {
                return id;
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

            public String getFno() {
                return fno;
            }

            public String getState() {
                return state;
            }

            public int getHandleState() {
                return handleState;
            }

            public String getHandleResult() {
                return handleResult;
            }
        }
    }
}
