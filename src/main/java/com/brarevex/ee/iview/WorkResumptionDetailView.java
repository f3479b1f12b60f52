/*
 * Pairs success and error callbacks for two outcomes: loading a WorkResumptionContentBean, and a
 * submit that reports a String message.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.WorkResumptionContentBean;

public interface WorkResumptionDetailView {
	void onGetSuccess(WorkResumptionContentBean bean);

	void onGetError(String error);

	void onSubmitSuccess(String successMsg);

	void onSubmitError(String error);
}
