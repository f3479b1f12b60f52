/*
 * Delivers WeekInspectReportBean.ObjectBean.ListBean items as a List on success, or an error
 * message String.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.WeekInspectReportBean;

import java.util.List;

public interface WeekInspectReportView {

	void onSuccess(List<WeekInspectReportBean.ObjectBean.ListBean> listBeans);
	void onError(String error);
}
