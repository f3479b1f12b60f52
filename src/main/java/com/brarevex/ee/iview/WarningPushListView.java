/*
 * Delivers a List of WarningPushInfoBean, the detail view's bean type, or an error String.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.WarningPushInfoBean;

import java.util.List;

public interface WarningPushListView {
	void onSuccess(List<WarningPushInfoBean> listBeans);

	void onError(String error);
}
