/*
 * Callback pair that delivers exam quiz record ObjectBeans as a list, or an error String on
 * failure.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.FindExamQuizRecord;

import java.util.List;

public interface OnLineStudyExaminationView {
    void onExaminationSuccess(List<FindExamQuizRecord.ObjectBean> result);
    void onExaminationError(String error);
}
