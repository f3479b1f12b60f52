/*
 * Reply of a code and a bare list of entries holding user name, mac, user type, dept name and appo
 * name. Entries are mostly read-only views, and getters return the stored Strings.
 */
package com.brarevex.ee.modle.bean.response;

import java.util.List;

public class SearchLocationResponse {

    public int code;
    public List<SearchLocationResponse.ObjectBean> object;

    public static class ObjectBean {

        private String appoName;
        private String deptName;
        private String mac;
        private String userName;
        private String userType;

        public String getUserName() {
            return userName;
        }

        public String getMac() {
            return mac;
        }

        public String getUserType() {
            return userType;
        }

        public String getDeptName() {
            return deptName;
        }

        public String getAppoName() {
            return appoName;
        }

        /**
         * Only userType, userName and mac have setters, so callers can change those after the
         * object is built, while deptName and appoName keep their original values.
         */
        public void setUserType(String userType) {
            this.userType = userType;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }
    }
}
