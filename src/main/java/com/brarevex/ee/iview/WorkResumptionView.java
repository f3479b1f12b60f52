/*
 * Delivers WorkResumptionBean.ObjectBean.ListBean items as a List on success, or an error message
 * String.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.WorkResumptionBean;

import java.util.List;

public interface WorkResumptionView {
	void onGetSuccess(List<WorkResumptionBean.ObjectBean.ListBean> listBeans);

	void onGetError(String error);
}
