/*
 * Delivers one SpecDeviceCountBean.ObjectBean on success, or an error message String.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.SpecDeviceCountBean;

public interface SpecDeviceCountView {
	void onGetSuccess(SpecDeviceCountBean.ObjectBean successMsg);

	void onGetError(String errorMsg);
}
