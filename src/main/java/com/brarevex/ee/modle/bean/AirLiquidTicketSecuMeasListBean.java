/*
 * Stores one list entry of mixed int and String values behind private fields, each exposed through
 * a getter and setter pair with no checks and no derived values.
 */
package com.brarevex.ee.modle.bean;

public class AirLiquidTicketSecuMeasListBean {
    /**
     * Kept as int here, whereas AirLiquidTicketRayBean stores applyPlanId and enterId as String.
     * Moving a value between the two needs an explicit conversion such as Integer.parseInt, which
     * throws on non-numeric text.
     */
    private int applyPlanId;
    private String checkDesc;
    private int checkUserId;
    private String checkUserName;
    /**
     * content, htmlContent and orginContent are three separate strings. Nothing keeps them in
     * step, so updating one leaves the others as they were.
     */
    private String content;
    /**
     * Kept as text and never parsed, so whatever format the setter receives is stored unchanged.
     */
    private String createTime;
    private int enterId;
    private String htmlContent;
    private int id;
    /**
     * An int rather than a boolean: any int value is accepted, and an unset value reads as 0.
     */
    private int isConform;
    /**
     * Also an int with no range check; status and num below behave the same way.
     */
    private int needInput;
    private int num;
    private String orginContent;
    private String preparePerson;
    private int rcdId;
    /**
     * Stored as a plain String with no format check; null until set.
     */
    private String sign;
    private int status;

    public int getApplyPlanId() {
        return applyPlanId;
    }

    public String getCheckDesc() {
        return checkDesc;
    }

    public int getCheckUserId() {
        return checkUserId;
    }

    public String getCheckUserName() {
        return checkUserName;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getEnterId() {
        return enterId;
    }

    public String getHtmlContent() {
        return htmlContent;
    }

    public int getId() {
        return id;
    }

    public int getIsConform() {
        return isConform;
    }

    public int getNeedInput() {
        return needInput;
    }

    public int getNum() {
        return num;
    }

    public String getOrginContent() {
        return orginContent;
    }

    public String getPreparePerson() {
        return preparePerson;
    }

    public int getRcdId() {
        return rcdId;
    }

    public String getSign() {
        return sign;
    }

    public int getStatus() {
        return status;
    }

    public void setApplyPlanId(int applyPlanId) {
        this.applyPlanId = applyPlanId;
    }

    public void setCheckDesc(String checkDesc) {
        this.checkDesc = checkDesc;
    }

    public void setCheckUserId(int checkUserId) {
        this.checkUserId = checkUserId;
    }

    public void setCheckUserName(String checkUserName) {
        this.checkUserName = checkUserName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEnterId(int enterId) {
        this.enterId = enterId;
    }

    public void setHtmlContent(String htmlContent) {
        this.htmlContent = htmlContent;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsConform(int isConform) {
        this.isConform = isConform;
    }

    public void setNeedInput(int needInput) {
        this.needInput = needInput;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setOrginContent(String orginContent) {
        this.orginContent = orginContent;
    }

    public void setPreparePerson(String preparePerson) {
        this.preparePerson = preparePerson;
    }

    public void setRcdId(int rcdId) {
        this.rcdId = rcdId;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
