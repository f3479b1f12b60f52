/*
 * Reply shape whose object carries one int, answerId, reached through getObject then getAnswerId;
 * object is null if never filled.
 */
package com.brarevex.ee.modle.bean;

public class CommitJpkExamBean {

    public int code;
    public String message;
    public CommitJpkExamBean.ObjectBean object;

    public CommitJpkExamBean.ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {

        private int answerId;

        public int getAnswerId() {
            return answerId;
        }
    }
}
