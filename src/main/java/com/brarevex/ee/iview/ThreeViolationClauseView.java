/*
 * Delivers a List of SelectClauseBean.ObjectBean on success, or an error message String.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.SelectClauseBean;

import java.util.List;

public interface ThreeViolationClauseView {
	void onGetSuccess(List<SelectClauseBean.ObjectBean> listBeans);

	void onGetError(String error);
}
