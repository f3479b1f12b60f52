/*
 * Holds a response whose ObjectBean describes one paper through counts, scores, times and id
 * strings. Every member only stores or returns a field, so nothing parses the String fields or
 * checks scores and counts against one another.
 */
package com.brarevex.ee.modle.bean;

public class PaperDetail {

    /**
     * code and message are public while object is private, so object can be reached only through
     * its accessors.
     */
    public int code;
    public String message;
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
         * answerTime and examTime are plain ints with no unit fixed here and no check that either
         * is positive.
         */
        private int answerTime;
        /**
         * classQuesCount and eachScore are kept as Strings even though quesCount and totalScore
         * are ints. Callers that turn them into numbers must handle text that is null or not
         * numeric.
         */
        private String classQuesCount;
        private String eachScore;
        private int examTime;
        private int id;
        /**
         * The only floating-point score here, so arithmetic mixing it with the int scores promotes
         * the result to double.
         */
        private double multiOptionScore;
        /**
         * No check that passScore is at most totalScore, so a pass mark of 80 with a total of 60
         * is stored as given.
         */
        private int passScore;
        private String pname;
        /**
         * Nothing ties quesCount to the number of ids in quesIds or to classQuesCount.
         */
        private int quesCount;
        /**
         * Held as one String, and any splitting into individual ids is left to the caller.
         */
        private String quesIds;
        private String randerMode;
        private String selectQuesMode;
        private String selectQuesRange;
        private int totalScore;

        public int getAnswerTime() {
            return answerTime;
        }

        public String getClassQuesCount() {
            return classQuesCount;
        }

        public String getEachScore() {
            return eachScore;
        }

        public int getExamTime() {
            return examTime;
        }

        public int getId() {
            return id;
        }

        public double getMultiOptionScore() {
            return multiOptionScore;
        }

        public int getPassScore() {
            return passScore;
        }

        public String getPname() {
            return pname;
        }

        public int getQuesCount() {
            return quesCount;
        }

        public String getQuesIds() {
            return quesIds;
        }

        public String getRanderMode() {
            return randerMode;
        }

        public String getSelectQuesMode() {
            return selectQuesMode;
        }

        public String getSelectQuesRange() {
            return selectQuesRange;
        }

        public int getTotalScore() {
            return totalScore;
        }

        public void setAnswerTime(int answerTime) {
            this.answerTime = answerTime;
        }

        public void setClassQuesCount(String classQuesCount) {
            this.classQuesCount = classQuesCount;
        }

        public void setEachScore(String eachScore) {
            this.eachScore = eachScore;
        }

        public void setExamTime(int examTime) {
            this.examTime = examTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMultiOptionScore(double multiOptionScore) {
            this.multiOptionScore = multiOptionScore;
        }

        public void setPassScore(int passScore) {
            this.passScore = passScore;
        }

        public void setPname(String pname) {
            this.pname = pname;
        }

        public void setQuesCount(int quesCount) {
            this.quesCount = quesCount;
        }

        public void setQuesIds(String quesIds) {
            this.quesIds = quesIds;
        }

        public void setRanderMode(String randerMode) {
            this.randerMode = randerMode;
        }

        public void setSelectQuesMode(String selectQuesMode) {
            this.selectQuesMode = selectQuesMode;
        }

        public void setSelectQuesRange(String selectQuesRange) {
            this.selectQuesRange = selectQuesRange;
        }

        public void setTotalScore(int totalScore) {
            this.totalScore = totalScore;
        }
    }
}
