/*
 * Holds one task under an int code and a message, with the task's exam questions as a list of
 * ExamQuizListBean. ObjectBean exposes public fields with no accessors, while ExamQuizListBean
 * keeps private fields behind one getter and one setter each. ObjectBean has the same task fields
 * as QueryTaskwithPageRecord.ListBean except sign, top and taskMetaList, so values copied between
 * the two lose those three.
 */
package com.brarevex.ee.modle.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Single-task response. Unlike QueryTaskwithPageRecord, object is one task rather than a page. The
 * outer class and ObjectBean both implement Serializable.
 */
public class QueryTaskwithPageRecordTwo implements Serializable{

    public int code;
    public String message;
    public ObjectBean object;

    /**
     * Also implements Serializable; the four options, the standard answer and the explanation are
     * plain Strings, with no check linking standardAnswer to the option fields.
     */
    public static class ExamQuizListBean implements Serializable {

        private String answerExplain;
        /**
         * cateId, classifyId, industryTYpeId and riskPointId are typed Object, so they hold
         * whatever value was assigned, including null; callers must check the runtime type before
         * treating one as a number or as text.
         */
        private Object cateId;
        private Object classifyId;
        private int enterpriseId;
        private int id;
        private Object industryTYpeId;
        private String optionA;
        private String optionB;
        private String optionC;
        private String optionD;
        private Object riskPointId;
        private String standardAnswer;
        /**
         * subjectType is a String with no set of allowed values defined here.
         */
        private String subjectType;
        private String title;

        public String getAnswerExplain() {
            return answerExplain;
        }

        public void setAnswerExplain(String answerExplain) {
            this.answerExplain = answerExplain;
        }

        public Object getCateId() {
            return cateId;
        }

        public void setCateId(Object cateId) {
            this.cateId = cateId;
        }

        public Object getClassifyId() {
            return classifyId;
        }

        public void setClassifyId(Object classifyId) {
            this.classifyId = classifyId;
        }

        public int getEnterpriseId() {
            return enterpriseId;
        }

        public void setEnterpriseId(int enterpriseId) {
            this.enterpriseId = enterpriseId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public Object getIndustryTYpeId() {
            return industryTYpeId;
        }

        public void setIndustryTYpeId(Object industryTYpeId) {
            this.industryTYpeId = industryTYpeId;
        }

        public String getOptionA() {
            return optionA;
        }

        public void setOptionA(String optionA) {
            this.optionA = optionA;
        }

        public String getOptionB() {
            return optionB;
        }

        public void setOptionB(String optionB) {
            this.optionB = optionB;
        }

        public String getOptionC() {
            return optionC;
        }

        public void setOptionC(String optionC) {
            this.optionC = optionC;
        }

        public String getOptionD() {
            return optionD;
        }

        public void setOptionD(String optionD) {
            this.optionD = optionD;
        }

        public Object getRiskPointId() {
            return riskPointId;
        }

        public void setRiskPointId(Object riskPointId) {
            this.riskPointId = riskPointId;
        }

        public String getStandardAnswer() {
            return standardAnswer;
        }

        public void setStandardAnswer(String standardAnswer) {
            this.standardAnswer = standardAnswer;
        }

        public String getSubjectType() {
            return subjectType;
        }

        public void setSubjectType(String subjectType) {
            this.subjectType = subjectType;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Public fields only; primitive counts such as examCount and videoTime read 0 when never set,
     * which cannot be told apart from a real zero.
     */
    public static class ObjectBean implements Serializable {

        public int count;
        public String createDate;
        public int createUserId;
        public String createUserName;
        public int duration;
        public int eduvMateType;
        public String endDate;
        public int enterpriseId;
        /**
         * examCount is stored independently of examQuizList, so it is not kept equal to the list's
         * size.
         */
        public int examCount;
        /**
         * exper and expert are distinct fields, as in the paged task record.
         */
        public String exper;
        public String expert;
        public int id;
        public int requires;
        public String startDate;
        public int status;
        public String title;
        public int uid;
        public String url;
        public String userName;
        public int vid;
        public int videoSize;
        public int videoTime;
        /**
         * Null until assigned; an empty list and a missing one must be handled separately.
         */
        public List<ExamQuizListBean> examQuizList;
        public String remark;

    }
}
