/*
 * Holds a detail response in which a code and a message wrap an ObjectBean pairing one WbJobBean
 * job with a list of WebJobPersonListBean entries. The envelope fields are public and also have
 * getters and setters, so reading or writing them either way has the same effect. Members only
 * store and return values, and nothing compares any person's jobId with the job.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class OutsourcingManagementDetailBean {

    public int code;
    public String message;
    public ObjectBean object;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ObjectBean getObject() {
        return object;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        /**
         * Typed as WbJobBean, which is declared outside this class. Null until setJob is called.
         */
        private WbJobBean job;
        /**
         * Null until set. The setter keeps the caller's reference, so later edits to that list
         * show through the getter.
         */
        private List<WebJobPersonListBean> webJobPersonList;

        public WbJobBean getJob() {
            return job;
        }

        public List<WebJobPersonListBean> getWebJobPersonList() {
            return webJobPersonList;
        }

        public void setJob(WbJobBean job) {
            this.job = job;
        }

        public void setWebJobPersonList(List<WebJobPersonListBean> webJobPersonList) {
            this.webJobPersonList = webJobPersonList;
        }

        /**
         * Unlike WbJobPersonListBean in OutsourcingManagement, this class is not Serializable, has
         * no expand flag, and types attrsDef as Object instead of String.
         */
        public static class WebJobPersonListBean {

            /**
             * These Object-typed fields accept any value and return it unchanged. Callers must
             * test the runtime type before casting, or a ClassCastException follows.
             */
            private Object attrDefPersons;
            private Object attrsDef;
            private Object busiLicePic;
            private int enterId;
            private Object headPerson;
            private int id;
            private String idCard;
            private int isZyPers;
            private int jobId;
            private String name;
            private String phone;
            private String qualification;
            /**
             * Declared Object among String fields. Converting it with String.valueOf turns a null
             * into the four-letter text null rather than an empty string.
             */
            private Object companyName;
            private String insurance;
            /**
             * Defaults to 0 when never set, and no range is checked.
             */
            private int isHead;
            private String remark;
            private String workType;
            /**
             * certNo, like the other String fields, is stored without any format check and is null
             * until set.
             */
            private String certNo;

            public Object getAttrDefPersons() {
                return attrDefPersons;
            }

            public Object getAttrsDef() {
                return attrsDef;
            }

            public Object getBusiLicePic() {
                return busiLicePic;
            }

            public int getEnterId() {
                return enterId;
            }

            public Object getHeadPerson() {
                return headPerson;
            }

            public int getId() {
                return id;
            }

            public String getIdCard() {
                return idCard;
            }

            public int getIsZyPers() {
                return isZyPers;
            }

            public int getJobId() {
                return jobId;
            }

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public String getQualification() {
                return qualification;
            }

            public Object getCompanyName() {
                return companyName;
            }

            public void setAttrDefPersons(Object attrDefPersons) {
                this.attrDefPersons = attrDefPersons;
            }

            public void setAttrsDef(Object attrsDef) {
                this.attrsDef = attrsDef;
            }

            public void setBusiLicePic(Object busiLicePic) {
                this.busiLicePic = busiLicePic;
            }

            public void setEnterId(int enterId) {
                this.enterId = enterId;
            }

            public void setHeadPerson(Object headPerson) {
                this.headPerson = headPerson;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIdCard(String idCard) {
                this.idCard = idCard;
            }

            public void setIsZyPers(int isZyPers) {
                this.isZyPers = isZyPers;
            }

            public void setJobId(int jobId) {
                this.jobId = jobId;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setQualification(String qualification) {
                this.qualification = qualification;
            }

            public void setCompanyName(Object companyName) {
                this.companyName = companyName;
            }

            public String getInsurance() {
                return insurance;
            }

            public void setInsurance(String insurance) {
                this.insurance = insurance;
            }

            public int getIsHead() {
                return isHead;
            }

            public void setIsHead(int isHead) {
                this.isHead = isHead;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getWorkType() {
                return workType;
            }

            public void setWorkType(String workType) {
                this.workType = workType;
            }

            public String getCertNo() {
                return certNo;
            }

            public void setCertNo(String certNo) {
                this.certNo = certNo;
            }
        }

    }
}
