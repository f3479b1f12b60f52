/*
 * Carries one weekly inspection record for a product as plain fields with one getter and one
 * setter each, and no method reads or changes more than its own field. Ids, status and the
 * deletion flag are ints, while dates, year, week and the free-text sections are Strings stored
 * exactly as given, so any parsing or validation happens in the code that fills or reads the bean.
 */
package com.brarevex.ee.modle.bean;

public class ProductWeekInspectTaskBean {

    private int enterId;
    /**
     * Kept as text with no format enforced here, like createTime and updateTime; nothing in the
     * bean parses or compares them.
     */
    private String inspectionDate;
    /**
     * Year and week are Strings, not ints, so numeric ordering or arithmetic needs an explicit
     * parse by the caller.
     */
    private String years;
    private String weeks;
    /**
     * Both an id and a display name are kept for the responsible person; the bean does not keep
     * them consistent, so updating one without the other leaves them out of step.
     */
    private int responsiblePersonId;
    /**
     * productId and prodName are set separately and can disagree, just as the person fields can.
     */
    private int productId;
    private String prodName;
    private String sign;
    private String responsiblePerson;
    /**
     * status holds an int code with no constants or range check here; a record where it was never
     * set reads as 0, which callers cannot tell apart from an explicit 0.
     */
    private int status;
    private String reason;
    private int id;
    private String discoverProblem;
    private String anquanzongjian;
    private String lastWeekContent;
    private String otherContent;
    private String rectifyMeasures;
    private String reportName;
    private String createTime;
    private String updateTime;
    /**
     * isDeleted is an int flag rather than a boolean, so any value can be stored, not just 0 or 1.
     */
    private int isDeleted;

    public String getAnquanzongjian() {
        return anquanzongjian;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDiscoverProblem() {
        return discoverProblem;
    }

    public int getEnterId() {
        return enterId;
    }

    public int getId() {
        return id;
    }

    public String getInspectionDate() {
        return inspectionDate;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public String getLastWeekContent() {
        return lastWeekContent;
    }

    public String getOtherContent() {
        return otherContent;
    }

    public String getProdName() {
        return prodName;
    }

    public int getProductId() {
        return productId;
    }

    public String getReason() {
        return reason;
    }

    public String getRectifyMeasures() {
        return rectifyMeasures;
    }

    public String getReportName() {
        return reportName;
    }

    public String getResponsiblePerson() {
        return responsiblePerson;
    }

    public int getResponsiblePersonId() {
        return responsiblePersonId;
    }

    public String getSign() {
        return sign;
    }

    public int getStatus() {
        return status;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getWeeks() {
        return weeks;
    }

    public String getYears() {
        return years;
    }

    public void setAnquanzongjian(String anquanzongjian) {
        this.anquanzongjian = anquanzongjian;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDiscoverProblem(String discoverProblem) {
        this.discoverProblem = discoverProblem;
    }

    public void setEnterId(int enterId) {
        this.enterId = enterId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInspectionDate(String inspectionDate) {
        this.inspectionDate = inspectionDate;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setLastWeekContent(String lastWeekContent) {
        this.lastWeekContent = lastWeekContent;
    }

    public void setOtherContent(String otherContent) {
        this.otherContent = otherContent;
    }

    public void setProdName(String prodName) {
        this.prodName = prodName;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setRectifyMeasures(String rectifyMeasures) {
        this.rectifyMeasures = rectifyMeasures;
    }

    public void setReportName(String reportName) {
        this.reportName = reportName;
    }

    public void setResponsiblePerson(String responsiblePerson) {
        this.responsiblePerson = responsiblePerson;
    }

    public void setResponsiblePersonId(int responsiblePersonId) {
        this.responsiblePersonId = responsiblePersonId;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setWeeks(String weeks) {
        this.weeks = weeks;
    }

    public void setYears(String years) {
        this.years = years;
    }
}
