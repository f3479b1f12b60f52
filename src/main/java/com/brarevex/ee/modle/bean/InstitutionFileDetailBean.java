package com.brarevex.ee.modle.bean;

public class InstitutionFileDetailBean {

    public int code;
    public String message;
    public InstitutionFileDetailBean.ObjectBean object;

    public static class ObjectBean {

        private String approveUserAppList;
        private String countersignUserAppList;
        private String createTime;
        private String examineUserAppList;
        private String file;
        private String fname;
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

        public String getCountersignUserAppList() {
            return countersignUserAppList;
        }

        public String getApproveUserAppList() {
            return approveUserAppList;
        }

        public String getExamineUserAppList() {
            return examineUserAppList;
        }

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
