/*
 * Delivers one WarningCountBean.ObjectBean on success, or an error message String.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.WarningCountBean;

public interface WarningCountView {
	void onWarningCountSuccess(WarningCountBean.ObjectBean bean);

	void onWarningCountError(String error);
}
