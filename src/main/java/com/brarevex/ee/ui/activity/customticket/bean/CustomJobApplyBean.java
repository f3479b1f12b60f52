/*
 * Wraps a response as a code, a message and an object. The object holds a list of ListBean
 * records. Each record describes an application with its type, name, content, time range,
 * applicant and approval details. The outer fields are public, while the inner classes expose
 * getters only.
 */
package com.brarevex.ee.ui.activity.customticket.bean;

import java.util.List;

public class CustomJobApplyBean {

    /**
     * Public, so callers can read code and message directly, with no getters.
     */
    public int code;
    public String message;
    /**
     * Stays null until assigned, and getObject returns it as is.
     */
    public CustomJobApplyBean.ObjectBean object;

    public CustomJobApplyBean.ObjectBean getObject() {
        return object;
    }

    /**
     * Wraps only the record list. getList returns null when the list was never set, not an empty
     * list.
     */
    public static class ObjectBean {

        /**
         * Order is whatever was assigned, since nothing here sorts or filters it.
         */
        private List<CustomJobApplyBean.ObjectBean.ListBean> list;

        public List<CustomJobApplyBean.ObjectBean.ListBean> getList() {
            return list;
        }

        /**
         * One application record. Its int fields read 0 and its String fields read null when never
         * assigned. Callers cannot tell an absent int value from a real 0.
         */
        public static class ListBean {

            /**
             * Numeric, while id below is a String. The record carries two distinct identifiers of
             * different types.
             */
            private int applyId;
            private String applyTime;
            private String applyUserName;
            private String apprMsg;
            /**
             * Read through getApprState as a raw int. Nothing in this class maps its values to
             * meanings.
             */
            private int apprState;
            private String content;
            /**
             * Stored as one String despite the name, and getCzyInspectDataList returns it
             * unparsed.
             */
            private String czyInspectDataList;
            private String endTime;
            private String id;
            private String inspectContent;
            private int isAccept;
            private String num;
            private int process;
            private String programme;
            private String startTime;
            private int status;
            private String zname;
            private String ztype;

            public String getNum() {
                return num;
            }

            public String getZtype() {
                return ztype;
            }

            public String getZname() {
                return zname;
            }

            public String getContent() {
                return content;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getApplyTime() {
                return applyTime;
            }

            public String getApplyUserName() {
                return applyUserName;
            }

            public int getApprState() {
                return apprState;
            }

            public String getApprMsg() {
                return apprMsg;
            }

            public int getProcess() {
                return process;
            }

            public int getIsAccept() {
                return isAccept;
            }

            public String getProgramme() {
                return programme;
            }

            public int getStatus() {
                return status;
            }

            public int getApplyId() {
                return applyId;
            }

            public String getInspectContent() {
                return inspectContent;
            }

            public String getCzyInspectDataList() {
                return czyInspectDataList;
            }

            public String getId() {
                return id;
            }
        }
    }
}
