/*
 * Holds one question record: four option strings, a title, a standard answer, an explanation and
 * several ids. All fields are private and the class declares no methods, so only reflection can
 * set or read them.
 */
package com.brarevex.ee.modle.bean;

public class SubjectListBean {

    private String optionB;
    private String optionC;
    private String optionD;
    private String answerExplain;
    private int enterpriseId;
    private String title;
    private String standardAnswer;
    private Object industryTYpeId;
    private String optionA;
    private String subjectType;
    private Object riskPointId;
    private Object classifyId;
    private Object cateId;
    private int id;
}
