/*
 * A single callback with no error path; the implementer receives only the ObjectBean of a
 * study-state check response.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.response.CheckSpXjStudyStateResponse;

public interface ICheckSpXjStudyStateView {
    void onCheckSpXjStudyStateReturned(CheckSpXjStudyStateResponse.ObjectBean objectBean);
}
