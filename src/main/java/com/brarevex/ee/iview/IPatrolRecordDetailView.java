/*
 * Success passes a PatrolRecordDetailResponse.ObjectBean; failure is signalled without any message
 * or cause.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.response.PatrolRecordDetailResponse;

public interface IPatrolRecordDetailView {

    void onPatrolRecordDetailSuccess(PatrolRecordDetailResponse.ObjectBean objectBean);

    void onPatrolRecordDetailError();
}
