/*
 * Describes one project record: a code and message wrap an ObjectBean that gathers the project's
 * identifiers, contract and contact text, workflow fields, and nested lists of people,
 * attachments, tools, check records and assessment records. Each nested level is its own static
 * class with read-only getters, and those getters return the held lists and objects themselves, so
 * a caller that changes them changes this bean. Only the person row and its certificate row
 * implement Parcelable, so only those two can be written to a Parcel. Unset fields stay null, or 0
 * for ints.
 */
package com.brarevex.ee.modle.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ProjectManageDetailBean {

    public int code;
    public String message;
    public ProjectManageDetailBean.ObjectBean object;

    public static class ObjectBean {

        /**
         * Approval records reuse the CurrentCheckRecordListBean row type, so changing that class
         * reshapes both approveCheckRecordList and currentCheckRecordList.
         */
        private List<ProjectManageDetailBean.ObjectBean.CurrentCheckRecordListBean> approveCheckRecordList;
        private List<ProjectManageDetailBean.ObjectBean.AssessmentRecordListBean> assessmentRecordList;
        private String chargePerson;
        private String contactPhone;
        private String content;
        private String contractNo;
        /**
         * contractorType is a plain int; left unset, it reads as 0, which this class does not tell
         * apart from a real 0.
         */
        private int contractorType;
        private List<ProjectManageDetailBean.ObjectBean.CurrentCheckRecordListBean> currentCheckRecordList;
        /**
         * Start and end times are kept as raw strings; nothing here parses them or checks that
         * start comes before end.
         */
        private String endTime;
        private String filings;
        private String flowDefName;
        private String flowDefVersion;
        /**
         * id, jpkId and jobEnterId are separate ints, and each defaults to 0 when unset.
         */
        private int id;
        /**
         * instanceId is text, while the other identifiers in this object are ints.
         */
        private String instanceId;
        private int jobEnterId;
        private String jobEnterName;
        private List<ProjectManageDetailBean.ObjectBean.JobProjAttrListBean> jobProjAttrList;
        private ProjectManageDetailBean.ObjectBean.JobProjJpkBean jobProjJpk;
        private List<ProjectManageDetailBean.ObjectBean.JobProjToolListBean> jobProjToolList;
        private List<ProjectManageDetailBean.ObjectBean.JobProjUserListBean> jobProjUserList;
        private int jpkId;
        /**
         * nodeStatus is an int whose values this class does not interpret.
         */
        private int nodeStatus;
        private String projContactPerson;
        private String projContactPhone;
        private String projName;
        private String projNo;
        private String startTime;

        /**
         * Returns the stored list itself, or null if it was never set; every list getter below
         * behaves the same way.
         */
        public List<ProjectManageDetailBean.ObjectBean.CurrentCheckRecordListBean> getApproveCheckRecordList() {
            return approveCheckRecordList;
        }

        public int getId() {
            return id;
        }

        public int getJpkId() {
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

        public List<ProjectManageDetailBean.ObjectBean.JobProjUserListBean> getJobProjUserList() {
            return jobProjUserList;
        }

        public List<ProjectManageDetailBean.ObjectBean.JobProjAttrListBean> getJobProjAttrList() {
            return jobProjAttrList;
        }

        public List<ProjectManageDetailBean.ObjectBean.JobProjToolListBean> getJobProjToolList() {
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

        public int getJobEnterId() {
            return jobEnterId;
        }

        /**
         * One assessment entry: scored items, a total score and a result as text, the assessor's
         * name and a list of signatures.
         */
        public static class AssessmentRecordListBean {

            private List<ProjectManageDetailBean.ObjectBean.AssessmentRecordListBean.ItemListBean> itemList;
            private String result;
            /**
             * score is a string, so totals or comparisons need parsing that handles null or
             * non-numeric text.
             */
            private String score;
            private List<ProjectManageDetailBean.ObjectBean.AssessmentRecordListBean.SignListBean> signList;
            private String userName;

            public List<ProjectManageDetailBean.ObjectBean.AssessmentRecordListBean.ItemListBean> getItemList() {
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

            public List<ProjectManageDetailBean.ObjectBean.AssessmentRecordListBean.SignListBean> getSignList() {
                return signList;
            }

            /**
             * A different type from CurrentCheckRecordListBean.ItemListBean despite the same
             * simple name; this one has only content and score.
             */
            public static class ItemListBean {

                private String content;
                private String score;

                public String getContent() {
                    return content;
                }

                public String getScore() {
                    return score;
                }
            }

            /**
             * Same shape as the other SignListBean classes in this file but a separate type, so
             * they cannot be used in place of each other.
             */
            public static class SignListBean {

                private String sign;

                public String getSign() {
                    return sign;
                }
            }
        }

        /**
         * One check entry with its creation time, the checker's name, the checked items and
         * signatures; the approval list uses this type too.
         */
        public static class CurrentCheckRecordListBean {

            private String createTime;
            private List<ProjectManageDetailBean.ObjectBean.CurrentCheckRecordListBean.ItemListBean> itemList;
            private List<ProjectManageDetailBean.ObjectBean.CurrentCheckRecordListBean.SignListBean> signList;
            private String userName;

            public List<ProjectManageDetailBean.ObjectBean.CurrentCheckRecordListBean.ItemListBean> getItemList() {
                return itemList;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getUserName() {
                return userName;
            }

            public List<ProjectManageDetailBean.ObjectBean.CurrentCheckRecordListBean.SignListBean> getSignList() {
                return signList;
            }

            public static class ItemListBean {

                private String content;
                /**
                 * isPass and isPhoto are strings rather than booleans, so callers compare their
                 * text instead of testing a flag.
                 */
                private String isPass;
                private String isPhoto;
                /**
                 * photoUrl is plain text, and as far as this class goes it can be set or null
                 * whatever isPhoto holds.
                 */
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

        /**
         * One attachment row: a code, text content, a file type and a file URL, all strings.
         */
        public static class JobProjAttrListBean {

            private String attrCode;
            private String attrContent;
            private String attrFileType;
            private String attrFileUrl;

            public String getAttrCode() {
                return attrCode;
            }

            public String getAttrContent() {
                return attrContent;
            }

            public String getAttrFileUrl() {
                return attrFileUrl;
            }

            public String getAttrFileType() {
                return attrFileType;
            }
        }

        /**
         * The single package record: a file name and URL, a signer's name and signature, and its
         * own list of signature records.
         */
        public static class JobProjJpkBean {

            private String fileName;
            private String fileUrl;
            private List<ProjectManageDetailBean.ObjectBean.JobProjJpkBean.JobProjJpkRecordListBean> jobProjJpkRecordList;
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

            public List<ProjectManageDetailBean.ObjectBean.JobProjJpkBean.JobProjJpkRecordListBean> getJobProjJpkRecordList() {
                return jobProjJpkRecordList;
            }

            /**
             * Holds only a signature string for each record.
             */
            public static class JobProjJpkRecordListBean {

                private String sign;

                public String getSign() {
                    return sign;
                }
            }
        }

        /**
         * One tool row; toolNum and toolSize are text, so counts must be parsed before any
         * arithmetic.
         */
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

        /**
         * One person on the project, with name, phone, kind and certificates; it implements
         * Parcelable together with its certificate rows, so the whole row, certificates included,
         * can be written to a Parcel.
         */
        public static class JobProjUserListBean implements Parcelable {

            private List<ProjectManageDetailBean.ObjectBean.JobProjUserListBean.JobUserCertListBean> jobUserCertList;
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

            public List<ProjectManageDetailBean.ObjectBean.JobProjUserListBean.JobUserCertListBean> getJobUserCertList() {
                return jobUserCertList;
            }

            /**
             * Parcelable so each certificate can be written inside the parent's typed list.
             */
            public static class JobUserCertListBean implements Parcelable {

                private String certName;
                private String certPhoto;

                public String getCertName() {
                    return certName;
                }

                public String getCertPhoto() {
                    return certPhoto;
                }

                /**
                 * Writes the name and then the photo; the Parcel constructor must read them in
                 * exactly this order, or the two values swap.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(certName);
                    dest.writeString(certPhoto);
                }

                /**
                 * Protected and the only declared constructor, so code outside this package and
                 * its subclasses cannot build an instance with new; CREATOR does it from a Parcel.
                 */
                protected JobUserCertListBean(Parcel in) {
                    certName = in.readString();
                    certPhoto = in.readString();
                }

                /**
                 * Returns 0 because no field holds a file descriptor.
                 */
                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Rebuilds certificates from a Parcel; the parent's createTypedArrayList calls it
                 * for each element.
                 */
                public static final Creator<JobUserCertListBean> CREATOR = new Creator<JobUserCertListBean>() {
                    @Override
                    public JobUserCertListBean createFromParcel(Parcel source) {
                        return new JobUserCertListBean(source);
                    }

                    @Override
                    public JobUserCertListBean[] newArray(int size) {
                        return new JobUserCertListBean[size];
                    }
                };
            }

            // A person row is handed to the certificate screen as a Parcelable extra; read back in the order written.
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // writeTypedList writes a length first, or -1 for a null list, and
                // createTypedArrayList reads that back and returns null for -1, so a missing list
                // survives the round trip as null.
                dest.writeTypedList(jobUserCertList);
                dest.writeString(jobUserName);
                dest.writeString(phone);
                dest.writeString(userKind);
            }

            /**
             * Reads the fields in write order: certificates, name, phone, kind; a new field must
             * go at the same position in both methods.
             */
            protected JobProjUserListBean(Parcel in) {
                jobUserCertList = in.createTypedArrayList(JobUserCertListBean.CREATOR);
                jobUserName = in.readString();
                phone = in.readString();
                userKind = in.readString();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Used by the framework to rebuild a person row from a Parcel or to size arrays of
             * rows.
             */
            public static final Creator<JobProjUserListBean> CREATOR = new Creator<JobProjUserListBean>() {
                @Override
                public JobProjUserListBean createFromParcel(Parcel source) {
                    return new JobProjUserListBean(source);
                }

                @Override
                public JobProjUserListBean[] newArray(int size) {
                    return new JobProjUserListBean[size];
                }
            };
        }
    }
}
