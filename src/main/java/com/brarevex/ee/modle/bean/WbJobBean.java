/*
 * Models a job application together with its related records: scalar job details, a list of
 * approval steps (WbApproveListBean) and a list of people on the job (the nested
 * WbJobPersonListBean). Every field has a plain getter and setter with no validation. The two
 * lists are held by reference, so a list passed to a setter and later changed by the caller is
 * changed inside the bean as well. The nested person class also keeps an expand flag next to its
 * data fields. Ints start at 0, and strings and lists start at null.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class WbJobBean {

    /**
     * attrDefEnterDefs, attrDefPersons and attrsDef are opaque strings; this bean neither splits
     * nor parses them.
     */
    private String attrDefEnterDefs;
    private String attrDefPersons;
    private String attrsDef;
    private String contract;
    private String busiLice;
    private String busiLicePic;
    /**
     * Starts at 0 until it is set, which cannot be told apart from a real id of 0.
     */
    private int id;
    private String createTime;
    private String endTime;
    private int enterId;
    private String headPerson;
    private String headPhone;
    private String jobContent;
    private String jobPlan;
    private int checkerId;
    /**
     * Public, so it can also be changed directly without going through setIsCanSetTime. Neither
     * path limits it to the two values noted.
     */
    public int isCanSetTime;// 1、可以修改时间   0、不可修改时间
    private int jobHisId;
    private String noAcciCert;
    private String registerForm;//登记表链接
    private String safetyPermit ;//安全作业许可证链接
    private String openId ;
    private String startTime;
    /**
     * The setter stores any int, so values outside the listed ranges pass through unchanged.
     * Because returned covers the range 1-10, a test for a returned job must check that range; for
     * example, state 7 counts as returned even though it is neither 1 nor 10.
     */
    private int state; // 1-10退回 20-审核中 30-申请通过 40-撤销 50-超期关闭
    private int callFor;
    private String callForName;
    private String checkerName;
    private String compName;
    /**
     * Null until setApproveList runs; the setter keeps the caller's list object itself, not a
     * copy.
     */
    private List<WbApproveListBean> approveList;
    /**
     * Null until setWbJobPersonList runs, and held by reference just like approveList.
     */
    private List<WbJobPersonListBean> wbJobPersonList;
    private String remark;
    /**
     * Independent of state: calling setState neither clears nor fills this field.
     */
    private String refuseReson;
    private String qualification ;//资质
    private String receResultPhone ;
    /**
     * A String, not a numeric type; turning it into a number needs parsing, and Integer.parseInt
     * throws NumberFormatException on non-numeric text.
     */
    private String personNum;
    private String sign;

    public String getHeadPerson() {
        return headPerson;
    }

    public String getHeadPhone() {
        return headPhone;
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

    /**
     * Returns the stored list itself, so a caller that modifies it changes the bean's contents.
     */
    public List<WbApproveListBean> getApproveList() {
        return approveList;
    }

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

    public int getId() {
        return id;
    }

    public int getIsCanSetTime() {
        return isCanSetTime;
    }

    public int getJobHisId() {
        return jobHisId;
    }

    public String getRegisterForm() {
        return registerForm;
    }

    public String getSafetyPermit() {
        return safetyPermit;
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

    public String getRemark() {
        return remark;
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
     * Also returns the stored list, not a copy, and returns null if no list was ever set.
     */
    public List<WbJobPersonListBean> getWbJobPersonList() {
        return wbJobPersonList;
    }

    public void setApproveList(List<WbApproveListBean> approveList) {
        this.approveList = approveList;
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

    public void setIsCanSetTime(int isCanSetTime) {
        this.isCanSetTime = isCanSetTime;
    }

    public void setJobContent(String jobContent) {
        this.jobContent = jobContent;
    }

    public void setJobHisId(int jobHisId) {
        this.jobHisId = jobHisId;
    }

    public void setJobPlan(String jobPlan) {
        this.jobPlan = jobPlan;
    }

    public void setNoAcciCert(String noAcciCert) {
        this.noAcciCert = noAcciCert;
    }

    public void setRegisterForm(String registerForm) {
        this.registerForm = registerForm;
    }

    public void setSafetyPermit(String safetyPermit) {
        this.safetyPermit = safetyPermit;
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

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSign(String sign) {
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
     * A static nested class, so its instances exist without any WbJobBean; the outer bean refers
     * to them only through wbJobPersonList.
     */
    public static class WbJobPersonListBean {
        private String attrDefPersons;
        private String attrsDef;
        private String busiLicePic;
        /**
         * certNo, idCard and insurance are plain strings, stored as given with no format check.
         */
        private String certNo;
        private String companyName;
        private int enterId;
        private String headPerson;
        private int id;
        private String idCard;
        private String insurance;
        /**
         * isHead and isZyPers are ints, so any value is kept, not only 0 or 1.
         */
        private int isHead;
        private int isZyPers;
        private int jobId;
        private String name;
        private String phone;
        private String qualification;
        private String remark;
        private String workType;

        /**
         * Changed only through setExpand; the data setters leave it alone, so refilling a person's
         * data keeps its current expanded state.
         */
        private boolean expand; //true 展开里面的资质、作业内容、备注；false 不展开。默认为false(折叠的状态)

        public String getAttrDefPersons() {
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

        public int getIsHead() {
            return isHead;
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

        public String getRemark() {
            return remark;
        }

        public String getWorkType() {
            return workType;
        }

        /**
         * This boolean getter uses the is prefix, unlike the int flags, which use get (getIsHead,
         * getIsZyPers).
         */
        public boolean isExpand() {
            return expand;
        }

        public void setAttrDefPersons(String attrDefPersons) {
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

        public void setExpand(boolean expand) {
            this.expand = expand;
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
