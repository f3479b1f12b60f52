package com.brarevex.ee.modle.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure; adding, removing
 * or retyping a field changes it and makes previously serialized instances fail to deserialize.
 */
public class ExamQuizListBean implements Serializable {

    private int id;
    private int enterpriseId;
    /**
     * These four ids are typed Object, so any value fits; for serialization to succeed whatever is
     * stored must itself be Serializable, otherwise writing throws NotSerializableException.
     */
    private Object cateId;
    private Object riskPointId;
    /**
     * The field and its accessors keep the casing industryTYpeId; keep them matching if renamed.
     */
    private Object industryTYpeId;
    private Object classifyId;
    private String title;
    private String subjectType;
    /**
     * Exactly four option slots exist, A to D; standardAnswer is a free String, and nothing here
     * ties it to one of them.
     */
    private String optionA;
    private String optionB;
    private String optionC;
    private String optionD;
    private String standardAnswer;
    private String answerExplain;

    public String getAnswerExplain() {
        return answerExplain;
    }

    public Object getCateId() {
        return cateId;
    }

    public Object getClassifyId() {
        return classifyId;
    }

    public int getEnterpriseId() {
        return enterpriseId;
    }

    public int getId() {
        return id;
    }

    public Object getIndustryTYpeId() {
        return industryTYpeId;
    }

    public String getOptionA() {
        return optionA;
    }

    public String getOptionB() {
        return optionB;
    }

    public String getOptionC() {
        return optionC;
    }

    public String getOptionD() {
        return optionD;
    }

    public Object getRiskPointId() {
        return riskPointId;
    }

    public String getStandardAnswer() {
        return standardAnswer;
    }

    public String getSubjectType() {
        return subjectType;
    }

    public String getTitle() {
        return title;
    }

    public void setAnswerExplain(String answerExplain) {
        this.answerExplain = answerExplain;
    }

    public void setCateId(Object cateId) {
        this.cateId = cateId;
    }

    public void setClassifyId(Object classifyId) {
        this.classifyId = classifyId;
    }

    public void setEnterpriseId(int enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIndustryTYpeId(Object industryTYpeId) {
        this.industryTYpeId = industryTYpeId;
    }

    public void setOptionA(String optionA) {
        this.optionA = optionA;
    }

    public void setOptionB(String optionB) {
        this.optionB = optionB;
    }

    public void setOptionC(String optionC) {
        this.optionC = optionC;
    }

    public void setOptionD(String optionD) {
        this.optionD = optionD;
    }

    public void setRiskPointId(Object riskPointId) {
        this.riskPointId = riskPointId;
    }

    public void setStandardAnswer(String standardAnswer) {
        this.standardAnswer = standardAnswer;
    }

    public void setSubjectType(String subjectType) {
        this.subjectType = subjectType;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
