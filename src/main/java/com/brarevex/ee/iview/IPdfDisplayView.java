/*
 * Callbacks for user signing, rules-study submission, online-train completion and examination quiz
 * retrieval.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.CommitsRecord;
import com.brarevex.ee.modle.bean.FindExamQuizRecord;

import java.util.List;

public interface IPdfDisplayView {
    /**
     * The only submission here without a separate error callback; its whole outcome arrives
     * through this string.
     */
    void onSubmitUserSignReturn(String result);

    void onSubmitRulesStudyInfoSuccess(String result);

    void onSubmitRulesStudyInfoError(String message);

    void onFinishOnlineTrainSuccess(CommitsRecord commitsRecord);

    void onFinishOnlineTrainError();

    void onExaminationSuccess(List<FindExamQuizRecord.ObjectBean> quizRecords);
}
