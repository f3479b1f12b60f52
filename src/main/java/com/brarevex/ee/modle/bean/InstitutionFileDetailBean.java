/*
 * Models a reply whose object is one file record. It holds a name, creation time and file text, an
 * int needApprive value, and three lists of people, each person with a node name, opinion,
 * organisation, sign and user name.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class InstitutionFileDetailBean {

    public int code;
    public String message;
    public InstitutionFileDetailBean.ObjectBean object;

    public static class ObjectBean {

        /**
         * The three lists share one entry type, so any code that shows one list can show the
         * others the same way. Each list is null when the reply omits it.
         */
        private List<InstitutionFileDetailBean.ObjectBean.ApproveUserListBean> approveUserAppList;
        private List<InstitutionFileDetailBean.ObjectBean.ApproveUserListBean> countersignUserAppList;
        private String createTime;
        private List<InstitutionFileDetailBean.ObjectBean.ApproveUserListBean> examineUserAppList;
        private String file;
        private String fname;
        /**
         * An int, so it reads 0 when absent.
         */
        private int needApprive;

        public String getFname() {
            return fname;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getFile() {
            return file;
        }

        public int getNeedApprive() {
            return needApprive;
        }

        public List<InstitutionFileDetailBean.ObjectBean.ApproveUserListBean> getCountersignUserAppList() {
            return countersignUserAppList;
        }

        public List<InstitutionFileDetailBean.ObjectBean.ApproveUserListBean> getApproveUserAppList() {
            return approveUserAppList;
        }

        public List<InstitutionFileDetailBean.ObjectBean.ApproveUserListBean> getExamineUserAppList() {
            return examineUserAppList;
        }

        /**
         * Every field is text with a getter only. A missing opinion or sign reads null, not an
         * empty string.
         */
        public static class ApproveUserListBean {

            private String nodeName;
            private String opinion;
            private String orgName;
            private String sign;
            private String userName;

            public String getUserName() {
                return userName;
            }

            public String getOrgName() {
                return orgName;
            }

            public String getNodeName() {
                return nodeName;
            }

            public String getOpinion() {
                return opinion;
            }

            public String getSign() {
                return sign;
            }
        }
    }
}
