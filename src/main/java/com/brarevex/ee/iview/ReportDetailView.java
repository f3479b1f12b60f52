/*
 * Two callback pairs: loading a ReportDetailBean and submitting, with the submission's success
 * reported as a String.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.ReportDetailBean;

public interface ReportDetailView {
    void onDetailSuccess(ReportDetailBean result);

    void onDetailError(String error);

    void onSubmitSuccess(String result);
    void onSubmitError(String error);
}
