/*
 * Wraps a code, a message and a list of the question type from FindExamQuizRecord.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class GainPaperRecord {

    public int code;
    public String message;
    public List<FindExamQuizRecord.ObjectBean> object;
}
