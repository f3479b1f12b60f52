/*
 * Holds one result with a code, a message and a single ObjectBean describing an exam sitting: the
 * paper, the user, timing, counts, scores and the question id and answer strings. Every accessor
 * returns or stores a field directly, with no parsing, validation or derived value, so any meaning
 * in the strings is left to the caller.
 */
package com.brarevex.ee.modle.bean;

public class EnterCheckRecord {

    private int code;
    private String message;
    /**
     * Null until setObject runs; test getObject for null before reaching the exam fields.
     */
    private ObjectBean object;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ObjectBean getObject() {
        return object;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        /**
         * answerTimeTerm is text while answerUseTime is an int; nothing here converts between them
         * or checks that they agree.
         */
        private String answerTimeTerm;
        private int answerUseTime;
        /**
         * Kept as a string; no date format is enforced here.
         */
        private String createTime;
        /**
         * The four enterprise fields are typed Object, so they keep any value as given and need a
         * runtime type check before a cast.
         */
        private Object cusEntId;
        private Object cusEntName;
        private int examPaperId;
        private String examPaperName;
        /**
         * An int with no meaning assigned in this class, reading 0 until set.
         */
        private int examType;
        /**
         * falseQuizIds, trueQuizIds and quizIds are separate strings; this class neither splits
         * them nor checks that the true and false sets together match quizIds or itemCount.
         */
        private String falseQuizIds;
        private int id;
        private int itemCount;
        /**
         * Text, unlike score and passingScore, so arithmetic on it needs parsing first.
         */
        private String itemScore;
        private Object outEntId;
        private Object outEntName;
        /**
         * Stored as given beside score; no pass or fail is derived here, so a score of 58 against
         * a passingScore of 60 carries no marker and the caller must compare the two.
         */
        private int passingScore;
        private String quizAnswers;
        private String quizIds;
        private int score;
        private String trueQuizIds;
        private int userId;
        private String userName;

        public String getAnswerTimeTerm() {
            return answerTimeTerm;
        }

        public int getAnswerUseTime() {
            return answerUseTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public Object getCusEntId() {
            return cusEntId;
        }

        public Object getCusEntName() {
            return cusEntName;
        }

        public int getExamPaperId() {
            return examPaperId;
        }

        public String getExamPaperName() {
            return examPaperName;
        }

        public int getExamType() {
            return examType;
        }

        public String getFalseQuizIds() {
            return falseQuizIds;
        }

        public int getId() {
            return id;
        }

        public int getItemCount() {
            return itemCount;
        }

        public String getItemScore() {
            return itemScore;
        }

        public Object getOutEntId() {
            return outEntId;
        }

        public Object getOutEntName() {
            return outEntName;
        }

        public int getPassingScore() {
            return passingScore;
        }

        public String getQuizAnswers() {
            return quizAnswers;
        }

        public String getQuizIds() {
            return quizIds;
        }

        public int getScore() {
            return score;
        }

        public String getTrueQuizIds() {
            return trueQuizIds;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setAnswerTimeTerm(String answerTimeTerm) {
            this.answerTimeTerm = answerTimeTerm;
        }

        public void setAnswerUseTime(int answerUseTime) {
            this.answerUseTime = answerUseTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCusEntId(Object cusEntId) {
            this.cusEntId = cusEntId;
        }

        public void setCusEntName(Object cusEntName) {
            this.cusEntName = cusEntName;
        }

        public void setExamPaperId(int examPaperId) {
            this.examPaperId = examPaperId;
        }

        public void setExamPaperName(String examPaperName) {
            this.examPaperName = examPaperName;
        }

        public void setExamType(int examType) {
            this.examType = examType;
        }

        public void setFalseQuizIds(String falseQuizIds) {
            this.falseQuizIds = falseQuizIds;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setItemCount(int itemCount) {
            this.itemCount = itemCount;
        }

        public void setItemScore(String itemScore) {
            this.itemScore = itemScore;
        }

        public void setOutEntId(Object outEntId) {
            this.outEntId = outEntId;
        }

        public void setOutEntName(Object outEntName) {
            this.outEntName = outEntName;
        }

        public void setPassingScore(int passingScore) {
            this.passingScore = passingScore;
        }

        public void setQuizAnswers(String quizAnswers) {
            this.quizAnswers = quizAnswers;
        }

        public void setQuizIds(String quizIds) {
            this.quizIds = quizIds;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setTrueQuizIds(String trueQuizIds) {
            this.trueQuizIds = trueQuizIds;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
