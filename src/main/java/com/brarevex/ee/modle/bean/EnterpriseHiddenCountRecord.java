/*
 * Holds a code, a message and three public int counts, each 0 until assigned.
 */
package com.brarevex.ee.modle.bean;

public class EnterpriseHiddenCountRecord {
    public int code;
    public String message;
    public ObjectBean object;

    public static class ObjectBean {
        public int acceptanceFailure;
        public int unAcceptance;
        public int unRectification;
    }
}
