/*
 * Reply shape whose object carries one int id, read through getObject and then getId.
 */
package com.brarevex.ee.modle.bean;

public class CommitExamBean {

    public int code;
    public String message;
    public CommitExamBean.ObjectBean object;

    public CommitExamBean.ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {

        private int id;

        public int getId() {
            return id;
        }
    }
}
