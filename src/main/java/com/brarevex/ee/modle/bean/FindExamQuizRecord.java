/*
 * A list of exam questions. Each question is an open set of public fields: five option strings, a
 * String standardAnswer, a subject type, scores as Strings, and the answer fields chooseAnswer,
 * chooseAnswer1, chooseAnswerMulti1 and selectAnswer1. No method here compares a chosen answer
 * with standardAnswer or computes a score. FindMockExamRecord and GainPaperRecord reuse this
 * question type.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class FindExamQuizRecord {

    public int code;
    public String message;
    public List<FindExamQuizRecord.ObjectBean> object;

    public static class ObjectBean {

        public String answerExplain;
        public String chooseAnswer;
        /**
         * chooseAnswer1 and selectAnswer1 are ints that default to 0, while chooseAnswer and
         * chooseAnswerMulti1 are Strings defaulting to null.
         */
        public int chooseAnswer1;
        public String chooseAnswerMulti1;
        public String id;
        public String multiSelectScore;
        public String optionA;
        public String optionB;
        public String optionC;
        public String optionD;
        public String optionE;
        public int selectAnswer1;
        public String standardAnswer;
        public String subjectType;
        public String title;
        public String titleScore;
    }
}
