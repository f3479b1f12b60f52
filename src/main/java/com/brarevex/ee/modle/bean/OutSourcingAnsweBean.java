/*
 * Holds an exam answer record as seventeen public String fields with no methods. Even score,
 * passingScore and the id values stay as text, neither converted nor checked.
 */
package com.brarevex.ee.modle.bean;

public class OutSourcingAnsweBean {
    public String answerTimeTerm;
    public String answerUseTime;
    public String createTime;
    public String cusEntId;
    public String examPaperId;
    public String examPaperName;
    public String examType;
    public String falseQuizIds;
    public String outEntId;
    public String passingScore;
    public String quizAnswers;
    public String quizIds;
    public String score;
    public String sign;
    public String trueQuizIds;
    public String userId;
    public String userName;
}
