/*
 * Declares callbacks for loading exam questions and a title, reporting failures as an int code,
 * and reporting a commit result.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.FindExamQuizRecord;

import java.util.List;

public interface FormalExamIView {
    void getDataOk(List<FindExamQuizRecord.ObjectBean> objectBean);

    void getExamTitle(String title);

    /**
     * Failure is reported as an int code rather than a message string.
     */
    void error(int code);

    /**
     * Passes score as a float, correctNum and examTitle as ints, and examTime as a String;
     * examTitle is an int here, while getExamTitle takes a String.
     */
    void commitOk(float score, int correctNum, String examTime, int examTitle);
}
