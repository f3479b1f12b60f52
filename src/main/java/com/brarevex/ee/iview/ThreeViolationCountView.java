/*
 * Delivers one ThreeViolationCountBean.ObjectBean on success, or an error message String.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.ThreeViolationCountBean;

public interface ThreeViolationCountView {
	void onZzkSwSuccess(ThreeViolationCountBean.ObjectBean bean);

	void onZzkSwError(String error);
}
