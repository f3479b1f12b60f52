/*
 * Declares callbacks for a JobLicenseItemBean list or a fetch error, and for submit success or
 * error strings.
 */
package com.brarevex.ee.iview.yingDe;

import com.brarevex.ee.modle.bean.yingDe.JobLicenseItemBean;

import java.util.List;

public interface JobLicenseListView {
    void onGetSuccess(List<JobLicenseItemBean> data);

    void onGetError(String data);

    void onSubmitSuccess(String data);

    void onSubmitError(String data);
}
