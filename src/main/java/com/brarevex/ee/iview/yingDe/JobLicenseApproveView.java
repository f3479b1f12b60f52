/*
 * Declares callbacks receiving a submit result string or an error message string.
 */
package com.brarevex.ee.iview.yingDe;

public interface JobLicenseApproveView {
    void onSubmitSuccess(String data);
    void onError(String data);
}
