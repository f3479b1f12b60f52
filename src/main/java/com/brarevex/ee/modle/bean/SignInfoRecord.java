/*
 * Response whose own code, message and object are private behind getters, unlike the public fields
 * used by most responses in this package. Its ObjectBean holds eleven int fields and one string
 * score, all read-only from outside.
 */
package com.brarevex.ee.modle.bean;

public class SignInfoRecord {

    /**
     * No setters or constructor exist, so these keep their defaults of 0 and null unless assigned
     * through reflection.
     */
    private int code;
    private String message;
    private SignInfoRecord.ObjectBean object;

    public int getCode() {
        return code;
    }

    public SignInfoRecord.ObjectBean getObject() {
        return object;
    }

    public String getMessage() {
        return message;
    }

    public static class ObjectBean {

        /**
         * The field name starts with an uppercase T, and getTExamWXUserId keeps that exact
         * spelling.
         */
        private int TExamWXUserId;
        private int answerId;
        private int canRepeatExam;
        private int canTest;
        private int isIn;
        private int isMate;
        private int isOut;
        private int isSign;
        private int isTest;
        private int paperId;
        /**
         * Score is text, unlike the int fields around it, so numeric comparison needs parsing.
         */
        private String score;
        private int stuState;

        public int getIsIn() {
            return isIn;
        }

        public int getIsOut() {
            return isOut;
        }

        public int getPaperId() {
            return paperId;
        }

        public int getTExamWXUserId() {
            return TExamWXUserId;
        }

        public int getIsTest() {
            return isTest;
        }

        public int getIsSign() {
            return isSign;
        }

        public int getIsMate() {
            return isMate;
        }

        public int getAnswerId() {
            return answerId;
        }

        public String getScore() {
            return score;
        }

        public int getCanTest() {
            return canTest;
        }

        public int getStuState() {
            return stuState;
        }

        public int getCanRepeatExam() {
            return canRepeatExam;
        }
    }
}
