/*
 * Reports a PersonDeductPointsBean.ObjectBean result and a submit success message through separate
 * callbacks; onError is its only error callback.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.PersonDeductPointsBean;

public interface ThreeViolationRegisterView {
	void onDeductPointsSuccess(PersonDeductPointsBean.ObjectBean successMsg);

	void onSubmitSuccess(String successMsg);

	void onError(String error);
}
