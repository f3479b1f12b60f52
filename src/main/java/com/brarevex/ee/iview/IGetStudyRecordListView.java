/*
 * A callback pair that delivers StudyRecordResponse ObjectBean entries; the error callback takes
 * no arguments.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.response.StudyRecordResponse;

import java.util.List;

public interface IGetStudyRecordListView {
    void getStudyRecordListOk(List<StudyRecordResponse.ObjectBean> list);
    void getStudyRecordListError();
}
