/*
 * Holds a response with an int code, a String message and one ObjectBean, which carries a flat set
 * of String and int fields plus a list of WbJobPersonListBean entries. The three top-level fields
 * are public and can also be reached through getters and setters, so both routes read and write
 * the same storage; the nested classes keep their fields private. No method validates, converts or
 * derives anything. Each setter overwrites one field and each getter returns it unchanged, so ints
 * stay 0 and references stay null until set.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

/**
 * 教育外包
 */
public class EducationWbBean {

    /**
     * Being public, code can be assigned directly, bypassing setCode. Since setCode only assigns,
     * both ways have the same effect.
     */
    public int code;
    public String message;
    /**
     * Null until assigned directly or through setObject, and getObject returns whatever reference
     * is held, including null.
     */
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

    /**
     * Static nested class, so it can be built without an outer EducationWbBean instance and filled
     * field by field through its setters.
     */
    public static class ObjectBean {

        /**
         * attrDefEnterDefs, attrDefPersons and attrsDef are Strings here, while
         * WbJobPersonListBean declares its attrDefPersons and attrsDef as Object. Values with the
         * same names therefore have different Java types at the two levels and cannot be copied
         * across without conversion.
         */
        private String attrDefEnterDefs;
        private String attrDefPersons;
        private String attrsDef;
        private String busiLice;
        private String busiLicePic;
        /**
         * callFor and callForName, like checkerId and checkerName, are set by separate setters, so
         * nothing keeps the int and its String counterpart in step.
         */
        private int callFor;
        private String callForName;
        private int checkerId;
        private String checkerName;
        private String compName;
        private String contract;
        /**
         * createTime, startTime and endTime are plain Strings, so no format is checked and no
         * ordering between them is enforced.
         */
        private String createTime;
        private String endTime;
        private int enterId;
        private String headPerson;
        private String headPhone;
        private int id;
        private String jobContent;
        /**
         * jobContent and jobPlan are independent Strings, stored exactly as given, including null.
         */
        private String jobPlan;
        private String noAcciCert;
        private String openId;
        /**
         * personNum is a String rather than an int, so it is not tied to the size of
         * wbJobPersonList and any numeric use needs parsing by the reader.
         */
        private String personNum;
        private String qualification;
        private String receResultPhone;
        private String refuseReson;
        private String registerForm;
        private String remark;
        private String safetyPermit;
        /**
         * The only Object-typed field in this class. Its runtime type is whatever the filling code
         * stored, so readers must check it before casting.
         */
        private Object sign;
        private String startTime;
        /**
         * A plain int with no range check, so 0 is both a possible stored value and the default
         * when unset.
         */
        private int state;
        /**
         * getWbJobPersonList hands out this same reference, and setWbJobPersonList stores the
         * caller's list without copying, so changes made through either side are visible to both.
         */
        private List<WbJobPersonListBean> wbJobPersonList;

        public String getAttrDefEnterDefs() {
            return attrDefEnterDefs;
        }

        public String getAttrDefPersons() {
            return attrDefPersons;
        }

        public String getAttrsDef() {
            return attrsDef;
        }

        public String getBusiLice() {
            return busiLice;
        }

        public String getBusiLicePic() {
            return busiLicePic;
        }

        public int getCallFor() {
            return callFor;
        }

        public String getCallForName() {
            return callForName;
        }

        public int getCheckerId() {
            return checkerId;
        }

        public String getCheckerName() {
            return checkerName;
        }

        public String getCompName() {
            return compName;
        }

        public String getContract() {
            return contract;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getEnterId() {
            return enterId;
        }

        public String getHeadPerson() {
            return headPerson;
        }

        public String getHeadPhone() {
            return headPhone;
        }

        public int getId() {
            return id;
        }

        public String getJobContent() {
            return jobContent;
        }

        public String getJobPlan() {
            return jobPlan;
        }

        public String getNoAcciCert() {
            return noAcciCert;
        }

        public String getOpenId() {
            return openId;
        }

        public String getPersonNum() {
            return personNum;
        }

        public String getQualification() {
            return qualification;
        }

        public String getReceResultPhone() {
            return receResultPhone;
        }

        public String getRefuseReson() {
            return refuseReson;
        }

        public String getRegisterForm() {
            return registerForm;
        }

        public String getRemark() {
            return remark;
        }

        public String getSafetyPermit() {
            return safetyPermit;
        }

        public Object getSign() {
            return sign;
        }

        public String getStartTime() {
            return startTime;
        }

        public int getState() {
            return state;
        }

        public List<WbJobPersonListBean> getWbJobPersonList() {
            return wbJobPersonList;
        }

        public void setAttrDefEnterDefs(String attrDefEnterDefs) {
            this.attrDefEnterDefs = attrDefEnterDefs;
        }

        public void setAttrDefPersons(String attrDefPersons) {
            this.attrDefPersons = attrDefPersons;
        }

        public void setAttrsDef(String attrsDef) {
            this.attrsDef = attrsDef;
        }

        public void setBusiLice(String busiLice) {
            this.busiLice = busiLice;
        }

        public void setBusiLicePic(String busiLicePic) {
            this.busiLicePic = busiLicePic;
        }

        public void setCallFor(int callFor) {
            this.callFor = callFor;
        }

        public void setCallForName(String callForName) {
            this.callForName = callForName;
        }

        public void setCheckerId(int checkerId) {
            this.checkerId = checkerId;
        }

        public void setCheckerName(String checkerName) {
            this.checkerName = checkerName;
        }

        public void setCompName(String compName) {
            this.compName = compName;
        }

        public void setContract(String contract) {
            this.contract = contract;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setEnterId(int enterId) {
            this.enterId = enterId;
        }

        public void setHeadPerson(String headPerson) {
            this.headPerson = headPerson;
        }

        public void setHeadPhone(String headPhone) {
            this.headPhone = headPhone;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setJobContent(String jobContent) {
            this.jobContent = jobContent;
        }

        public void setJobPlan(String jobPlan) {
            this.jobPlan = jobPlan;
        }

        public void setNoAcciCert(String noAcciCert) {
            this.noAcciCert = noAcciCert;
        }

        public void setOpenId(String openId) {
            this.openId = openId;
        }

        public void setPersonNum(String personNum) {
            this.personNum = personNum;
        }

        public void setQualification(String qualification) {
            this.qualification = qualification;
        }

        public void setReceResultPhone(String receResultPhone) {
            this.receResultPhone = receResultPhone;
        }

        public void setRefuseReson(String refuseReson) {
            this.refuseReson = refuseReson;
        }

        public void setRegisterForm(String registerForm) {
            this.registerForm = registerForm;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setSafetyPermit(String safetyPermit) {
            this.safetyPermit = safetyPermit;
        }

        public void setSign(Object sign) {
            this.sign = sign;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setWbJobPersonList(List<WbJobPersonListBean> wbJobPersonList) {
            this.wbJobPersonList = wbJobPersonList;
        }

        /**
         * One entry of wbJobPersonList. Each instance carries its own enterId and jobId, and
         * nothing checks them against the enclosing ObjectBean's fields.
         */
        public static class WbJobPersonListBean {

            /**
             * Both Object-typed fields accept any value, whether a String or a parsed structure,
             * so readers must check the runtime type before casting.
             */
            private Object attrDefPersons;
            private Object attrsDef;
            private String certNo;
            private int enterId;
            private int id;
            /**
             * idCard, certNo and phone are Strings stored exactly as set, with no check on length
             * or format.
             */
            private String idCard;
            private String insurance;
            /**
             * An int rather than a boolean, so any value is accepted, and nothing limits how many
             * entries in one list carry a nonzero value.
             */
            private int isHead;
            private int jobId;
            private String name;
            private String phone;
            private String qualification;
            private String remark;
            /**
             * Free-form String, with no set of allowed values enforced.
             */
            private String workType;

            public Object getAttrDefPersons() {
                return attrDefPersons;
            }

            public Object getAttrsDef() {
                return attrsDef;
            }

            public String getCertNo() {
                return certNo;
            }

            public int getEnterId() {
                return enterId;
            }

            public int getId() {
                return id;
            }

            public String getIdCard() {
                return idCard;
            }

            public String getInsurance() {
                return insurance;
            }

            public int getIsHead() {
                return isHead;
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

            public String getRemark() {
                return remark;
            }

            public String getWorkType() {
                return workType;
            }

            public void setAttrDefPersons(Object attrDefPersons) {
                this.attrDefPersons = attrDefPersons;
            }

            public void setAttrsDef(Object attrsDef) {
                this.attrsDef = attrsDef;
            }

            public void setCertNo(String certNo) {
                this.certNo = certNo;
            }

            public void setEnterId(int enterId) {
                this.enterId = enterId;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIdCard(String idCard) {
                this.idCard = idCard;
            }

            public void setInsurance(String insurance) {
                this.insurance = insurance;
            }

            public void setIsHead(int isHead) {
                this.isHead = isHead;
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

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setWorkType(String workType) {
                this.workType = workType;
            }
        }
    }
}
