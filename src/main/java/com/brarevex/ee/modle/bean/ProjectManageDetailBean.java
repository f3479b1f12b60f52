package com.brarevex.ee.modle.bean;

import java.util.List;

public class ProjectManageDetailBean {

    public int code;
    public String message;
    public ProjectManageDetailBean.ObjectBean object;

    public static class ObjectBean {

        private List<?> approveCheckRecordList;
        private List<ProjectManageDetailBean.ObjectBean.AssessmentRecordListBean> assessmentRecordList;
        private String chargePerson;
        private String contactPhone;
        private String content;
        private String contractNo;
        private int contractorType;
        private List<ProjectManageDetailBean.ObjectBean.CurrentCheckRecordListBean> currentCheckRecordList;
        private String endTime;
        private String filings;
        private String flowDefName;
        private String flowDefVersion;
        private String id;
        private String instanceId;
        private String jobEnterId;
        private String jobEnterName;
        private String jobProjAttrList;
        private ProjectManageDetailBean.ObjectBean.JobProjJpkBean jobProjJpk;
        private String jobProjToolList;
        private String jobProjUserList;
        private String jpkId;
        private int nodeStatus;
        private String projContactPerson;
        private String projContactPhone;
        private String projName;
        private String projNo;
        private String startTime;

        public List<?> getApproveCheckRecordList() {
            return approveCheckRecordList;
        }

        public String getId() {
            return id;
        }

        public String getJpkId() {
            return jpkId;
        }

        public String getInstanceId() {
            return instanceId;
        }

        public int getNodeStatus() {
            return nodeStatus;
        }

        public String getJobEnterName() {
            return jobEnterName;
        }

        public String getProjNo() {
            return projNo;
        }

        public String getProjName() {
            return projName;
        }

        public String getContractNo() {
            return contractNo;
        }

        public String getContent() {
            return content;
        }

        public int getContractorType() {
            return contractorType;
        }

        public String getFilings() {
            return filings;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getChargePerson() {
            return chargePerson;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public String getFlowDefName() {
            return flowDefName;
        }

        public String getFlowDefVersion() {
            return flowDefVersion;
        }

        public String getProjContactPerson() {
            return projContactPerson;
        }

        public String getProjContactPhone() {
            return projContactPhone;
        }

        public String getJobProjUserList() {
            return jobProjUserList;
        }

        public String getJobProjAttrList() {
            return jobProjAttrList;
        }

        public String getJobProjToolList() {
            return jobProjToolList;
        }

        public List<ProjectManageDetailBean.ObjectBean.CurrentCheckRecordListBean> getCurrentCheckRecordList() {
            return currentCheckRecordList;
        }

        public List<ProjectManageDetailBean.ObjectBean.AssessmentRecordListBean> getAssessmentRecordList() {
            return assessmentRecordList;
        }

        public ProjectManageDetailBean.ObjectBean.JobProjJpkBean getJobProjJpk() {
            return jobProjJpk;
        }

        public String getJobEnterId() {
            return jobEnterId;
        }

        public static class AssessmentRecordListBean {

            private String itemList;
            private String result;
            private String score;
            private List<?> signList;
            private String userName;

            public String getItemList() {
                return itemList;
            }

            public String getScore() {
                return score;
            }

            public String getResult() {
                return result;
            }

            public String getUserName() {
                return userName;
            }

            public List<?> getSignList() {
                return signList;
            }

            public static class SignListBean {

                private String sign;

                public String getSign() {
                    return sign;
                }
            }
        }

        public static class CurrentCheckRecordListBean {

            private String createTime;
            private String itemList;
            private List<?> signList;
            private String userName;

            public String getItemList() {
                return itemList;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getUserName() {
                return userName;
            }

            public List<?> getSignList() {
                return signList;
            }

            public static class ItemListBean {

                private String content;
                private String isPass;
                private String isPhoto;
                private String photoUrl;

                public String getContent() {
                    return content;
                }

                public String getIsPhoto() {
                    return isPhoto;
                }

                public String getPhotoUrl() {
                    return photoUrl;
                }

                public String getIsPass() {
                    return isPass;
                }
            }

            public static class SignListBean {

                private String sign;

                public String getSign() {
                    return sign;
                }
            }
        }

        public static class JobProjJpkBean {

            private String fileName;
            private String fileUrl;
            private List<?> jobProjJpkRecordList;
            private String sign;
            private String userName;

            public String getFileUrl() {
                return fileUrl;
            }

            public String getFileName() {
                return fileName;
            }

            public String getUserName() {
                return userName;
            }

            public String getSign() {
                return sign;
            }

            public List<?> getJobProjJpkRecordList() {
                return jobProjJpkRecordList;
            }

            public static class JobProjJpkRecordListBean {

                private String sign;

                public String getSign() {
                    return sign;
                }
            }
        }

        public static class JobProjToolListBean {

            private String photoUrl;
            private String toolName;
            private String toolNum;
            private String toolSize;

            public String getToolName() {
                return toolName;
            }

            public String getToolSize() {
                return toolSize;
            }

            public String getToolNum() {
                return toolNum;
            }

            public String getPhotoUrl() {
                return photoUrl;
            }
        }

        public static class JobProjUserListBean {

            private String jobUserCertList;
            private String jobUserName;
            private String phone;
            private String userKind;

            public String getJobUserName() {
                return jobUserName;
            }

            public String getPhone() {
                return phone;
            }

            public String getUserKind() {
                return userKind;
            }

            public String getJobUserCertList() {
                return jobUserCertList;
            }

            public static class JobUserCertListBean {

                private String certName;
                private String certPhoto;

                public String getCertName() {
                    return certName;
                }

                public String getCertPhoto() {
                    return certPhoto;
                }
            }
        }
    }
}
