/*
 * Delivers one WorkStateBean.ObjectBean on success, or an error message String.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.WorkStateBean;

public interface WorkStateView {
	void onGetSuccess(WorkStateBean.ObjectBean bean);

	void onGetError(String error);
}
