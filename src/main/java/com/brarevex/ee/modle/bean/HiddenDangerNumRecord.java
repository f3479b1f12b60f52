/*
 * Holds a response with a status code, a message and one ObjectBean of three counts: accepted, not
 * accepted and not rectified. The counts are Strings returned exactly as stored, so callers must
 * parse them before any arithmetic and handle null when a count is absent.
 */
package com.brarevex.ee.modle.bean;

public class HiddenDangerNumRecord {
    public int code;
    public String message;
    public ObjectBean object;
    public static class ObjectBean {
        public String acceptCount;
        public String notAcceptCount;
        public String notRectifyCount;
        public String getAcceptCount() {
            return acceptCount;
        }
        public String getNotAcceptCount(){
            return notAcceptCount;
        }
        public String getNotRectifyCount(){
            return notRectifyCount;
        }
        public void setAcceptCount(String acceptCount){
            this.acceptCount = acceptCount;
        }
        public void setNotAcceptCount(String notAcceptCount){
            this.notAcceptCount = notAcceptCount;
        }
        public void setNotRectifyCount(String notRectifyCount){
            this.notRectifyCount = notRectifyCount;
        }
    }
}
