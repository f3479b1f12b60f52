/*
 * Response holding a code, a message and a list of approval steps. Each step gives its name,
 * result, time, handling user and message, all as strings. The accessors on both levels only read
 * and set fields, with no checks, and the list stays null until it is set.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class AdmissionApprovalRecordBean {

    public int code;
    public String message;
    public List<ObjectBean> object;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<ObjectBean> getObject() {
        return object;
    }

    public void setObject(List<ObjectBean> object) {
        this.object = object;
    }

    /**
     * One approval step; each getter returns its field as stored, or null if it was never set.
     */
    public static class ObjectBean {

        private String nodeMsg;
        private String nodeName;
        /**
         * The pass result is held as text rather than as a boolean.
         */
        private String nodePass;
        private String nodeTime;
        private String nodeUserName;

        public String getNodeMsg() {
            return nodeMsg;
        }

        public void setNodeMsg(String msg) {
            this.nodeMsg = msg;
        }

        public String getNodeName() {
            return nodeName;
        }

        public void setNodeName(String nodeName) {
            this.nodeName = nodeName;
        }

        public String getNodePass() {
            return nodePass;
        }

        public void setNodePass(String passed) {
            this.nodePass = passed;
        }

        public String getNodeTime() {
            return nodeTime;
        }

        public void setNodeTime(String nodeTime) {
            this.nodeTime = nodeTime;
        }

        public String getNodeUserName() {
            return nodeUserName;
        }

        public void setNodeUserName(String nodeUserName) {
            this.nodeUserName = nodeUserName;
        }
    }
}
