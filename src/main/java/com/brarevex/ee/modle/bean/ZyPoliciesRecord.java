/*
 * Response with private code, message and object read through getters; the object carries a single
 * content string.
 */
package com.brarevex.ee.modle.bean;

public class ZyPoliciesRecord {

    private int code;
    private String message;
    private ZyPoliciesRecord.ObjectBean object;

    public int getCode() {
        return code;
    }

    public ZyPoliciesRecord.ObjectBean getObject() {
        return object;
    }

    public String getMessage() {
        return message;
    }

    public static class ObjectBean {

        /**
         * Holds the whole payload as one string, with no further structure in this class.
         */
        private String content;

        public String getContent() {
            return content;
        }
    }
}
