/*
 * Declares callbacks receiving one JobLicenseItemBean on success or an error string.
 */
package com.brarevex.ee.iview.yingDe;

import com.brarevex.ee.modle.bean.yingDe.JobLicenseItemBean;

public interface JobLicenseDetailView {
    void onGetSuccess(JobLicenseItemBean data);

    void onGetError(String data);
}
