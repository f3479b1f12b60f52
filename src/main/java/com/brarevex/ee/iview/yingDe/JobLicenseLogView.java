/*
 * Declares callbacks receiving JobLicenseLogBean.ObjectBean entries on success or an error message
 * string.
 */
package com.brarevex.ee.iview.yingDe;

import com.brarevex.ee.modle.bean.yingDe.JobLicenseLogBean;

import java.util.List;

public interface JobLicenseLogView {
    void onGetSuccess(List<JobLicenseLogBean.ObjectBean> data);

    void onGetError(String data);
}
