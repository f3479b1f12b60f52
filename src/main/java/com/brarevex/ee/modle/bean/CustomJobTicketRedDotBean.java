/*
 * Wraps a code, a message and one ObjectBean of three int counters that can only be read. A
 * counter absent from the data reads as 0, and a missing ObjectBean leaves object null.
 */
package com.brarevex.ee.modle.bean;

public class CustomJobTicketRedDotBean {

    public int code;
    public String message;
    public CustomJobTicketRedDotBean.ObjectBean object;

    public static class ObjectBean {

        private int isTask;
        private int myApprove;
        private int myCheck;

        public int getMyApprove() {
            return myApprove;
        }

        public int getMyCheck() {
            return myCheck;
        }

        public int getIsTask() {
            return isTask;
        }
    }
}
