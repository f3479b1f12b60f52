/*
 * Holds a reply whose object is a list of steps. Each step has a node name, approver name,
 * approval time as text and an int approval state.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class IntoWellProgressBean {

    public int code;
    public String message;
    public List<IntoWellProgressBean.ObjectBean> object;

    public static class ObjectBean {

        /**
         * Reads 0 when a step omits it.
         */
        private int approveState;
        private String approveTime;
        private String approveUserName;
        private String nodeName;

        public String getNodeName() {
            return nodeName;
        }

        public String getApproveUserName() {
            return approveUserName;
        }

        public String getApproveTime() {
            return approveTime;
        }

        public int getApproveState() {
            return approveState;
        }
    }
}
