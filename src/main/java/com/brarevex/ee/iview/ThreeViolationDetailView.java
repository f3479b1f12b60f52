/*
 * Delivers a ThreeViolationDetailBean, a String submit success message, or an error String through
 * the single onError callback.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.ThreeViolationDetailBean;

public interface ThreeViolationDetailView {
	void onSuccess(ThreeViolationDetailBean bean);

	void onError(String error);

	void onSubmitSuccess(String successMsg);
}
