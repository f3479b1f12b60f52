/*
 * Delivers a WarningInfoBean or a deal success String; onError is its only error callback.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.WarningInfoBean;

public interface WarningDetailView {
	void onGetSuccess(WarningInfoBean bean);

	void onError(String error);

	void onDealSuccess(String successMsg);
}
