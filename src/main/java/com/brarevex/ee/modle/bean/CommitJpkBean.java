/*
 * Public-field payload whose quiz ids, quiz type and answers each travel as a single String,
 * alongside the int ids and sign.
 */
package com.brarevex.ee.modle.bean;

public class CommitJpkBean {

    public int enterId;
    public int jid;
    public int loginUserId;
    public String quizIds;
    public String quizType;
    public String sign;
    public int texamWXUserId;
    public String trueAnswers;
    public String userAnswers;
}
