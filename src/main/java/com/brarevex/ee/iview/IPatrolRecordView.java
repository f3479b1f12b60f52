/*
 * Success passes a PatrolRecordResponse.ObjectBean; the error callback takes no arguments.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.response.PatrolRecordResponse;

public interface IPatrolRecordView {
    void onGetPatrolRecordSuccess(PatrolRecordResponse.ObjectBean objectBean);

    void onGetPatrolRecordError();
}
