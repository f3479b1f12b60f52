/*
 * Response listing certificate names, each paired with a tid, wrapped with code and message.
 * Unlike most sibling records, it keeps its fields private behind getters and setters. Its object
 * is a List rather than a single bean, so callers have to handle an empty or null list.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class FindSpecialEquNameBean {


    private int code;
    private String message;
    private List<ObjectBean> object;


    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<ObjectBean> getObject() {
        return object;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setObject(List<ObjectBean> object) {
        this.object = object;
    }

    public static class ObjectBean {

        private String cerificateName;
        private int tid;

        public String getCerificateName() {
            return cerificateName;
        }

        public int getTid() {
            return tid;
        }

        public void setCerificateName(String cerificateName) {
            this.cerificateName = cerificateName;
        }

        public void setTid(int tid) {
            this.tid = tid;
        }
    }
}
