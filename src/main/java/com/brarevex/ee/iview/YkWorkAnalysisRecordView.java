/*
 * Delivers a List of WorkAnalysisRecordResponse.ObjectBean from the response bean package on
 * success, or an info String on failure.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.response.WorkAnalysisRecordResponse;

import java.util.List;

public interface YkWorkAnalysisRecordView {
    void getDataOk(List<WorkAnalysisRecordResponse.ObjectBean> bean);

    /**
     * 失败回调
     * @param info
     */
    void getDataError(String info);
}
