/*
 * Response whose ObjectBean holds an int flag, a message, a shortName and a redPackType string,
 * all exposed through getters.
 */
package com.brarevex.ee.modle.bean;

public class ShowRedEnvelopeBean {

    public int code;
    public String message;
    public ShowRedEnvelopeBean.ObjectBean object;

    public static class ObjectBean {

        /**
         * An int field, so it reads as 0 when never set, which callers cannot tell apart from an
         * explicit 0.
         */
        private int flag;
        private String msg;
        private String redPackType;
        private String shortName;

        public int getFlag() {
            return flag;
        }

        public String getMsg() {
            return msg;
        }

        public String getShortName() {
            return shortName;
        }

        public String getRedPackType() {
            return redPackType;
        }
    }
}
