/*
 * Reply that says which action buttons apply to one configuration: a status code, a message and an
 * ObjectBean with two int button values and the config id.
 */
package com.brarevex.ee.modle.bean;

/**
 * Same envelope shape as the other reply beans. object stays null unless assigned, so read code
 * before trusting getObject().
 */
public class VideoAiButtonBean {
    public int code;
    public String message;
    public ObjectBean object;
    public int getCode() {return code;}
    public void setCode(int code) {this.code = code;}
    public String getMessage() {return message;}
    public void setMessage(String message) {this.message = message;}
    public ObjectBean getObject() {return object;}
    public void setObject(ObjectBean object) {this.object = object;}
    public static class ObjectBean {
        /**
         * acceptButton and reportButton are plain ints that default to 0 when unset. Nothing here
         * limits their range.
         */
        private int acceptButton;
        private int cfgId;
        private int reportButton;
        public int getAcceptButton() {return acceptButton;}
        public void setAcceptButton(int acceptButton) {this.acceptButton = acceptButton;}
        public int getCfgId() {return cfgId;}
        public void setCfgId(int cfgId) {this.cfgId = cfgId;}
        public int getReportButton() {return reportButton;}
        public void setReportButton(int reportButton) {this.reportButton = reportButton;}
    }
}
