/*
 * Declares callbacks that receive a list of ExaminationDataRecord.ObjectBean entries on success,
 * or a message string on failure.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.ExaminationDataRecord;

import java.util.List;

public interface ExaminationDataView {
    void onSuccess(List<ExaminationDataRecord.ObjectBean> list);
    void onError(String msg);
}
