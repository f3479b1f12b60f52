/*
 * Models an envelope whose object is a list of entries, each pairing a certificateCategory String
 * with an int tid. The accessors store and return values unchanged, list reference included.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class SpecialOpeTypeBean {

    private int code;
    private String message;
    /**
     * Null until set, so getObject can return null rather than an empty list.
     */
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

        private String certificateCategory;
        /**
         * An int field, so it reads 0 when never set.
         */
        private int tid;

        public String getCertificateCategory() {
            return certificateCategory;
        }

        public int getTid() {
            return tid;
        }

        public void setCertificateCategory(String certificateCategory) {
            this.certificateCategory = certificateCategory;
        }

        public void setTid(int tid) {
            this.tid = tid;
        }
    }
}
