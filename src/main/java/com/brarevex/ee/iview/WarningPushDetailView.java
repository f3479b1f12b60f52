/*
 * Delivers one WarningPushInfoBean on success, or an error message String.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.WarningPushInfoBean;

public interface WarningPushDetailView {
	void onGetSuccess(WarningPushInfoBean bean);

	void onError(String error);
}
