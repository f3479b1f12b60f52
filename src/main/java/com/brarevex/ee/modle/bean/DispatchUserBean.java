/*
 * Holds a response wrapping one dispatch record: a status code, a message and an object whose
 * enterprise, id and rectify-user fields are Strings, each with a plain getter and setter.
 */
package com.brarevex.ee.modle.bean;

public class DispatchUserBean {

    public int code;
    public DisUserBean object;
    public String message;

    /**
     * All four fields are private and stay null until their setters are called.
     */
    public static class DisUserBean {

        private String enterpriseName;
        private String id;
        private String rectifyUserId;
        private String rectifyUserName;

        public String getEnterpriseName() {
            return enterpriseName;
        }

        public void setEnterpriseName(String enterpriseName) {
            this.enterpriseName = enterpriseName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getRectifyUserId() {
            return rectifyUserId;
        }

        public void setRectifyUserId(String rectifyUserId) {
            this.rectifyUserId = rectifyUserId;
        }

        public String getRectifyUserName() {
            return rectifyUserName;
        }

        public void setRectifyUserName(String rectifyUserName) {
            this.rectifyUserName = rectifyUserName;
        }
    }
}
