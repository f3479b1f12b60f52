/*
 * Holds a parsed reply with a status code, a message and one object wrapping a list of entries.
 * Each entry carries an apply id, content text, a number, a task flag and a process value, all
 * read-only once parsed.
 */
package com.brarevex.ee.modle.bean.response;

import java.util.List;

public class WorkAnalysisResponse {

    public int code;
    public String message;
    public WorkAnalysisResponse.ObjectBean object;

    public String getMessage() {
        return message;
    }

    public static class ObjectBean {

        public List<WorkAnalysisResponse.ObjectBean.ListBean> list;

        public static class ListBean {

            private int applyId;
            private String content;
            private int isTask;
            /**
             * The number arrives and stays as a string, so no numeric parsing or range check
             * happens here.
             */
            private String num;
            private int process;

            public String getNum() {
                return num;
            }

            public String getContent() {
                return content;
            }

            public int getIsTask() {
                return isTask;
            }

            public int getApplyId() {
                return applyId;
            }

            public int getProcess() {
                return process;
            }
        }
    }
}
