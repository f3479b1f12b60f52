/*
 * Holds a reply's status code, message and one nested record whose text and flag values can be
 * read but not set through methods.
 */
package com.brarevex.ee.modle.bean;

public class GetRedEnvelopeBean {

    public int code;
    public String message;
    public GetRedEnvelopeBean.ObjectBean object;

    public static class ObjectBean {

        /**
         * The nested record has only getters and the default constructor, so its fields stay null
         * or 0 unless set by field access from outside, such as reflection.
         */
        private String amount;
        private int flag;
        private String msg;
        private String redPackType;
        private String shortName;

        public String getRedPackType() {
            return redPackType;
        }

        public String getShortName() {
            return shortName;
        }

        public String getAmount() {
            return amount;
        }

        public int getFlag() {
            return flag;
        }

        public String getMsg() {
            return msg;
        }
    }
}
