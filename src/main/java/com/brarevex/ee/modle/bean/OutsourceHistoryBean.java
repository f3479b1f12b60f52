/*
 * Holds a response made of a status code, a message and a list of records. Each record groups
 * company, time, approval and personnel data with nested lists of approval steps, people and
 * attribute holders. Every class here is plain storage: setters assign, getters hand back the same
 * value or list reference, and nothing validates, copies or derives. Two distinct
 * AttrDefPersonsBean types exist, one nested in ObjectBean and one nested in WbJobPersonListBean.
 * Each list field is typed to the one in its own scope.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

/**
 * The three fields are public and also have accessors, so direct field writes and setter calls
 * change the same storage. A new instance has code 0 and null message and object.
 */
public class OutsourceHistoryBean {

    public int code;
    public String message;
    public List<ObjectBean> object;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through it changes this
     * response. It is null unless assigned.
     */
    public List<ObjectBean> getObject() {
        return object;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Keeps the caller's list by reference, with no copy and no null check.
     */
    public void setObject(List<ObjectBean> object) {
        this.object = object;
    }

    /**
     * Integer fields start at 0 and reference fields at null. A missing value and a real 0
     * therefore read the same through the int getters.
     */
    public static class ObjectBean {

        private String busiLice;
        private String busiLicePic;
        private int callFor;
        private String callForName;
        private int checkerId;
        private String checkerName;
        private String compName;
        private String contract;
        private String createTime;
        private String endTime;
        private int enterId;
        private String headPerson;
        private String headPhone;
        private int id;
        /**
         * The isCanSet..., isHaveData and isShowApproveUser values are plain ints, not booleans.
         * Any value is stored and returned as given, with no check that it is 0 or 1.
         */
        private int isCanSetCallFor;
        private int isCanSetTime;
        private int isHaveData;
        private int isShowApproveUser;
        private String jobContent;
        private int jobHisId;
        private int jobId;
        private String jobPlan;
        private String noAcciCert;
        private String openId;
        /**
         * personNum is stored independently of wbJobPersonList, so it need not equal that list's
         * size.
         */
        private int personNum;
        private String qualification;
        private String receResultPhone;
        private String refuseReson;
        private String registerForm;
        private String remark;
        private String safetyPermit;
        private String sign;
        private String startTime;
        private int state;
        /**
         * Each of the four list fields holds elements of a static class declared inside
         * ObjectBean.
         */
        private List<ApproveListBean> approveList;
        private List<AttrDefEnterDefsBean> attrDefEnterDefs;
        /**
         * Here AttrDefPersonsBean names the class nested directly in ObjectBean, not the
         * same-named one inside WbJobPersonListBean.
         */
        private List<AttrDefPersonsBean> attrDefPersons;
        /**
         * attrsDef is a String kept apart from the attrDef lists; setting one never updates the
         * others.
         */
        private String attrsDef;
        private List<WbJobPersonListBean> wbJobPersonList;

        /**
         * Each getter returns its field unchanged and has no side effects. A field never assigned
         * gives back its initial null or 0.
         */
        public String getBusiLice() {
            return busiLice;
        }

        public String getBusiLicePic() {
            return busiLicePic;
        }

        /**
         * callFor and callForName are separate fields; nothing keeps the name in step with the
         * number.
         */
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

        /**
         * The time values come back exactly as stored text; nothing here parses or normalizes
         * them.
         */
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

        /**
         * Returns the raw int; 0 also results when the value was never set.
         */
        public int getIsCanSetCallFor() {
            return isCanSetCallFor;
        }

        public int getIsCanSetTime() {
            return isCanSetTime;
        }

        public int getIsHaveData() {
            return isHaveData;
        }

        public int getIsShowApproveUser() {
            return isShowApproveUser;
        }

        public String getJobContent() {
            return jobContent;
        }

        public int getJobHisId() {
            return jobHisId;
        }

        public int getJobId() {
            return jobId;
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

        /**
         * Reports the stored count only; it is not computed from wbJobPersonList.
         */
        public int getPersonNum() {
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

        public String getSign() {
            return sign;
        }

        public String getStartTime() {
            return startTime;
        }

        public int getState() {
            return state;
        }

        /**
         * Returns the live list reference, so edits through it change this record. It is null
         * until setApproveList assigns a list.
         */
        public List<ApproveListBean> getApproveList() {
            return approveList;
        }

        /**
         * Same as the other list getters: no copy, and null until assigned.
         */
        public List<AttrDefEnterDefsBean> getAttrDefEnterDefs() {
            return attrDefEnterDefs;
        }

        public List<AttrDefPersonsBean> getAttrDefPersons() {
            return attrDefPersons;
        }

        public String getAttrsDef() {
            return attrsDef;
        }

        /**
         * The returned list holds WbJobPersonListBean entries; each entry carries its own nested
         * attribute list.
         */
        public List<WbJobPersonListBean> getWbJobPersonList() {
            return wbJobPersonList;
        }

        /**
         * Setters assign the argument directly, with no trimming, format check or null check.
         * Passing null replaces any earlier String.
         */
        public void setBusiLice(String busiLice) {
            this.busiLice = busiLice;
        }

        public void setBusiLicePic(String busiLicePic) {
            this.busiLicePic = busiLicePic;
        }

        /**
         * Changing callFor leaves callForName as it was; set both to keep them consistent.
         */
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

        /**
         * createTime, startTime and endTime are kept as text. Nothing here checks their format or
         * that the start comes before the end.
         */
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

        public void setIsCanSetCallFor(int isCanSetCallFor) {
            this.isCanSetCallFor = isCanSetCallFor;
        }

        public void setIsCanSetTime(int isCanSetTime) {
            this.isCanSetTime = isCanSetTime;
        }

        /**
         * Accepts any int; other code decides what each value means.
         */
        public void setIsHaveData(int isHaveData) {
            this.isHaveData = isHaveData;
        }

        public void setIsShowApproveUser(int isShowApproveUser) {
            this.isShowApproveUser = isShowApproveUser;
        }

        public void setJobContent(String jobContent) {
            this.jobContent = jobContent;
        }

        public void setJobHisId(int jobHisId) {
            this.jobHisId = jobHisId;
        }

        public void setJobId(int jobId) {
            this.jobId = jobId;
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

        /**
         * Accepts any int, including negative ones, and does not touch wbJobPersonList.
         */
        public void setPersonNum(int personNum) {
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

        public void setSign(String sign) {
            this.sign = sign;
        }

        /**
         * Like the other time setters, this stores the text as given.
         */
        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setState(int state) {
            this.state = state;
        }

        /**
         * Stores the caller's list by reference, so later changes to that list show through
         * getApproveList.
         */
        public void setApproveList(List<ApproveListBean> approveList) {
            this.approveList = approveList;
        }

        public void setAttrDefEnterDefs(List<AttrDefEnterDefsBean> attrDefEnterDefs) {
            this.attrDefEnterDefs = attrDefEnterDefs;
        }

        /**
         * The element type is ObjectBean.AttrDefPersonsBean, so a list of
         * WbJobPersonListBean.AttrDefPersonsBean will not compile here.
         */
        public void setAttrDefPersons(List<AttrDefPersonsBean> attrDefPersons) {
            this.attrDefPersons = attrDefPersons;
        }

        public void setAttrsDef(String attrsDef) {
            this.attrsDef = attrsDef;
        }

        /**
         * The list is kept by reference; personNum is not updated to match its size.
         */
        public void setWbJobPersonList(List<WbJobPersonListBean> wbJobPersonList) {
            this.wbJobPersonList = wbJobPersonList;
        }

        /**
         * Holds one person entry. Its id, jobId, jobHisId and enterId fields are its own and are
         * not linked to the enclosing record's fields of the same names.
         */
        public static class WbJobPersonListBean {

            private int age;
            private String attrsDef;
            private String certNo;
            private String companyName;
            private int enterId;
            private String headPerson;
            private int id;
            private String idCard;
            private String insurance;
            private int isHead;
            private int isZyPers;
            private int jobHisId;
            private int jobId;
            private String name;
            private String phone;
            private String qualification;
            private String remark;
            private String workType;
            /**
             * Inside this class the simple name AttrDefPersonsBean resolves to the member class
             * declared below, so this list is typed to WbJobPersonListBean.AttrDefPersonsBean.
             */
            private List<AttrDefPersonsBean> attrDefPersons;
            private String busiLicePic;

            /**
             * Returns the stored int, 0 if never set; it is kept independently of idCard.
             */
            public int getAge() {
                return age;
            }

            /**
             * Returns the stored list reference, not a copy.
             */
            public List<AttrDefPersonsBean> getAttrDefPersons() {
                return attrDefPersons;
            }

            public String getAttrsDef() {
                return attrsDef;
            }

            public String getBusiLicePic() {
                return busiLicePic;
            }

            public String getCertNo() {
                return certNo;
            }

            public String getCompanyName() {
                return companyName;
            }

            public int getEnterId() {
                return enterId;
            }

            public String getHeadPerson() {
                return headPerson;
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

            /**
             * isHead is a plain int beside the headPerson text; nothing ties the two together.
             */
            public int getIsHead() {
                return isHead;
            }

            public int getIsZyPers() {
                return isZyPers;
            }

            public int getJobHisId() {
                return jobHisId;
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

            /**
             * Any int is accepted, including 0 and negative values.
             */
            public void setAge(int age) {
                this.age = age;
            }

            /**
             * Only lists of this class's own nested AttrDefPersonsBean fit here.
             */
            public void setAttrDefPersons(List<AttrDefPersonsBean> attrDefPersons) {
                this.attrDefPersons = attrDefPersons;
            }

            public void setAttrsDef(String attrsDef) {
                this.attrsDef = attrsDef;
            }

            public void setBusiLicePic(String busiLicePic) {
                this.busiLicePic = busiLicePic;
            }

            public void setCertNo(String certNo) {
                this.certNo = certNo;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public void setEnterId(int enterId) {
                this.enterId = enterId;
            }

            public void setHeadPerson(String headPerson) {
                this.headPerson = headPerson;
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

            public void setIsZyPers(int isZyPers) {
                this.isZyPers = isZyPers;
            }

            public void setJobHisId(int jobHisId) {
                this.jobHisId = jobHisId;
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

            /**
             * Three holder fields, each typed to an empty class below. A new instance has all
             * three null.
             */
            public static class AttrDefPersonsBean {

                /**
                 * additionalProp1 : {}
                 * additionalProp2 : {}
                 * additionalProp3 : {}
                 */

                private AdditionalProp1Bean additionalProp1;
                private AdditionalProp2Bean additionalProp2;
                private AdditionalProp3Bean additionalProp3;

                /**
                 * Returns null unless setAdditionalProp1 assigned an instance.
                 */
                public AdditionalProp1Bean getAdditionalProp1() {
                    return additionalProp1;
                }

                public AdditionalProp2Bean getAdditionalProp2() {
                    return additionalProp2;
                }

                public AdditionalProp3Bean getAdditionalProp3() {
                    return additionalProp3;
                }

                public void setAdditionalProp1(AdditionalProp1Bean additionalProp1) {
                    this.additionalProp1 = additionalProp1;
                }

                public void setAdditionalProp2(AdditionalProp2Bean additionalProp2) {
                    this.additionalProp2 = additionalProp2;
                }

                public void setAdditionalProp3(AdditionalProp3Bean additionalProp3) {
                    this.additionalProp3 = additionalProp3;
                }

                /**
                 * Declares no fields, so an instance carries no data. The only thing it conveys is
                 * whether the field that holds it is null.
                 */
                public static class AdditionalProp1Bean {
                }

                public static class AdditionalProp2Bean {
                }

                public static class AdditionalProp3Bean {
                }
            }
        }

        /**
         * Has the same shape as both AttrDefPersonsBean classes but is a separate type, so
         * instances cannot be swapped with theirs.
         */
        public static class AttrDefEnterDefsBean {
            /**
             * additionalProp1 : {}
             * additionalProp2 : {}
             * additionalProp3 : {}
             */

            private AdditionalProp1Bean additionalProp1;
            private AdditionalProp2Bean additionalProp2;
            private AdditionalProp3Bean additionalProp3;

            /**
             * Returns null unless setAdditionalProp1 assigned an instance.
             */
            public AdditionalProp1Bean getAdditionalProp1() {
                return additionalProp1;
            }

            public AdditionalProp2Bean getAdditionalProp2() {
                return additionalProp2;
            }

            public AdditionalProp3Bean getAdditionalProp3() {
                return additionalProp3;
            }

            public void setAdditionalProp1(AdditionalProp1Bean additionalProp1) {
                this.additionalProp1 = additionalProp1;
            }

            public void setAdditionalProp2(AdditionalProp2Bean additionalProp2) {
                this.additionalProp2 = additionalProp2;
            }

            public void setAdditionalProp3(AdditionalProp3Bean additionalProp3) {
                this.additionalProp3 = additionalProp3;
            }

            /**
             * Empty like its namesakes in the other holder classes, yet a distinct type from them.
             */
            public static class AdditionalProp1Bean {
            }

            public static class AdditionalProp2Bean {
            }

            public static class AdditionalProp3Bean {
            }
        }

        /**
         * One approval step. Its fields are declared after the accessors, which Java allows, and
         * start at 0 or null like the others.
         */
        public static class ApproveListBean {
            /**
             * Returns approveState as stored; no set of allowed values is enforced here.
             */
            public int getApproveState() {
                return approveState;
            }

            public int getApproveUserId() {
                return approveUserId;
            }

            public String getApproveUserName() {
                return approveUserName;
            }

            public int getCallFor() {
                return callFor;
            }

            public String getCallForName() {
                return callForName;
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

            /**
             * This id belongs to the step itself; it is separate from the enclosing record's id
             * and jobId.
             */
            public int getId() {
                return id;
            }

            public int getJobHisId() {
                return jobHisId;
            }

            public int getJobId() {
                return jobId;
            }

            public String getNodeName() {
                return nodeName;
            }

            public String getOpinion() {
                return opinion;
            }

            /**
             * Returns processId as stored, 0 when never set.
             */
            public int getProcessId() {
                return processId;
            }

            public String getSign() {
                return sign;
            }

            public String getStartTime() {
                return startTime;
            }

            /**
             * Any int is accepted, and no other field changes with it.
             */
            public void setApproveState(int approveState) {
                this.approveState = approveState;
            }

            public void setApproveUserId(int approveUserId) {
                this.approveUserId = approveUserId;
            }

            public void setApproveUserName(String approveUserName) {
                this.approveUserName = approveUserName;
            }

            /**
             * callFor and callForName here are separate from the enclosing record's fields of the
             * same names; changing one leaves the others as they were.
             */
            public void setCallFor(int callFor) {
                this.callFor = callFor;
            }

            public void setCallForName(String callForName) {
                this.callForName = callForName;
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

            public void setId(int id) {
                this.id = id;
            }

            public void setJobHisId(int jobHisId) {
                this.jobHisId = jobHisId;
            }

            public void setJobId(int jobId) {
                this.jobId = jobId;
            }

            public void setNodeName(String nodeName) {
                this.nodeName = nodeName;
            }

            public void setOpinion(String opinion) {
                this.opinion = opinion;
            }

            public void setProcessId(int processId) {
                this.processId = processId;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            /**
             * These private fields back the accessors above; the int ones default to 0 and the
             * Strings to null.
             */
            private int approveState;
            private int approveUserId;
            private String approveUserName;
            private int callFor;
            private String callForName;
            private String createTime;
            private String endTime;
            private int enterId;
            private int id;
            private int jobHisId;
            private int jobId;
            private String nodeName;
            private String opinion;
            private int processId;
            private String sign;
            private String startTime;
        }

        /**
         * This is the element type of ObjectBean.attrDefPersons. The class of the same name inside
         * WbJobPersonListBean is a different type with identical members.
         */
        public static class AttrDefPersonsBean {
            /**
             * additionalProp1 : {}
             * additionalProp2 : {}
             * additionalProp3 : {}
             */

            private AdditionalProp1Bean additionalProp1;
            private AdditionalProp2Bean additionalProp2;
            private AdditionalProp3Bean additionalProp3;

            /**
             * Returns null unless setAdditionalProp1 assigned an instance.
             */
            public AdditionalProp1Bean getAdditionalProp1() {
                return additionalProp1;
            }

            public AdditionalProp2Bean getAdditionalProp2() {
                return additionalProp2;
            }

            public AdditionalProp3Bean getAdditionalProp3() {
                return additionalProp3;
            }

            public void setAdditionalProp1(AdditionalProp1Bean additionalProp1) {
                this.additionalProp1 = additionalProp1;
            }

            public void setAdditionalProp2(AdditionalProp2Bean additionalProp2) {
                this.additionalProp2 = additionalProp2;
            }

            public void setAdditionalProp3(AdditionalProp3Bean additionalProp3) {
                this.additionalProp3 = additionalProp3;
            }

            /**
             * Declares no fields, so an instance holds no values of its own.
             */
            public static class AdditionalProp1Bean {
            }

            public static class AdditionalProp2Bean {
            }

            public static class AdditionalProp3Bean {
            }
        }
    }
}
