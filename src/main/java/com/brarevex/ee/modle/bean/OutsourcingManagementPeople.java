/*
 * Holds one record with the same scalar fields, names and types as
 * OutsourcingManagement.ObjectBean.ListBean, plus an isExpand flag. It leaves out that class's
 * wbJobPersonList, attrsDef and datas. Every method only stores or returns a field, so no value is
 * checked or derived, and nothing in this class fills it from a ListBean. Unlike ListBean, it does
 * not implement Serializable.
 */
package com.brarevex.ee.modle.bean;

public class OutsourcingManagementPeople {

    private String busiLice;
    private String busiLicePic;
    private int callFor;
    private String callForName;
    private int checkerId;
    private String checkerName;
    private String contract;
    private String createTime;
    /**
     * startTime and endTime are raw Strings, and no format or order between them is checked.
     */
    private String endTime;
    private int enterId;
    private String headPerson;
    private String headPhone;
    /**
     * An int defaulting to 0, and nothing here stops two records from sharing an id.
     */
    private int id;
    private String jobContent;
    private String jobPlan;
    private String noAcciCert;
    private String openId;
    /**
     * Unlike ListBean, no person list sits beside this count, so personNum is the only size
     * information a holder of this record has.
     */
    private int personNum;
    private String refuseReson;
    private String remark;
    private String safetyPermit;
    private String sign;
    private String startTime;
    /**
     * Defaults to 0, so a record whose state was never set reads as 0.
     */
    private int state;

    private String receResultPhone;
    private String compName;//施工单位信息
    private String registerForm;

    private String qualification;

    /**
     * The field is named isExpand, but the accessors are isExpand() and setExpand. JavaBeans tools
     * therefore see the property as expand, which defaults to false.
     */
    private boolean isExpand;

    public boolean isExpand() {
        return isExpand;
    }

    /**
     * Assigns without this. because the parameter expand does not shadow the field isExpand.
     */
    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public String getReceResultPhone() {
        return receResultPhone;
    }

    public void setReceResultPhone(String receResultPhone) {
        this.receResultPhone = receResultPhone;
    }

    public String getQualification() {
        return qualification;
    }

    public void setQualification(String qualification) {
        this.qualification = qualification;
    }

    public String getCompName() {
        return compName;
    }

    public void setCompName(String compName) {
        this.compName = compName;
    }

    public String getRegisterForm() {
        return registerForm;
    }

    public void setRegisterForm(String registerForm) {
        this.registerForm = registerForm;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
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

    public int getPersonNum() {
        return personNum;
    }

    public String getRefuseReson() {
        return refuseReson;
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

    public void setPersonNum(int personNum) {
        this.personNum = personNum;
    }

    public void setRefuseReson(String refuseReson) {
        this.refuseReson = refuseReson;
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

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * The last setter, and like the rest it stores the given int with no range check.
     */
    public void setState(int state) {
        this.state = state;
    }
}
