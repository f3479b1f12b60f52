/*
 * Envelope of code, message and an object carrying a url and a token; object stays null unless
 * filled, so check it before calling either getter.
 */
package com.brarevex.ee.modle.bean.processAlarm;

public class ProcessAlarmConfigBean {

    public int code;
    public String message;
    public ProcessAlarmConfigBean.ObjectBean object;

    public static class ObjectBean {

        private String token;
        private String url;

        public String getUrl() {
            return url;
        }

        public String getToken() {
            return token;
        }
    }
}
