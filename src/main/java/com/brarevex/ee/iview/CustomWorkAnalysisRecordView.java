/*
 * Declares callbacks that receive WorkAnalysisRecordResponse.ObjectBean entries as a list, despite
 * the singular parameter name, or a message string.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.response.WorkAnalysisRecordResponse;

import java.util.List;

public interface CustomWorkAnalysisRecordView {
    void getDataOk(List<WorkAnalysisRecordResponse.ObjectBean> objectBean);

    void getDataError(String msg);

}
