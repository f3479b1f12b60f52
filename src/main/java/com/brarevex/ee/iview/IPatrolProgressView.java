/*
 * Delivers a PatrolProgressResponse.ObjectBean on success; the error callback carries no message.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.response.PatrolProgressResponse;

public interface IPatrolProgressView {

    void onGetPatrolProgressSuccess(PatrolProgressResponse.ObjectBean objectBean);

    void onGetPatrolProgressError();
}
