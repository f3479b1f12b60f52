/*
 * Reply-shaped holder with a code and a list of ObjectBean entries, each carrying a node name, a
 * handler name, an approve date and an int status. The nested fields have only getters, so nothing
 * in this class fills or changes them.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class CustomJobSpeedBean {

    public int code;
    public List<CustomJobSpeedBean.ObjectBean> object;

    /**
     * Returns the stored list itself, which may be null; callers must check it before iterating.
     */
    public List<CustomJobSpeedBean.ObjectBean> getObject() {
        return object;
    }

    public static class ObjectBean {

        private String approveDate;
        private String dealUserName;
        private String nodeName;
        private int status;

        public int getStatus() {
            return status;
        }

        public String getApproveDate() {
            return approveDate;
        }

        public String getDealUserName() {
            return dealUserName;
        }

        public String getNodeName() {
            return nodeName;
        }
    }
}
