/*
 * Declares callbacks that receive a list of DepartmentDailySummaryBean.ObjectBean entries on
 * success, or a message string on failure.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.DepartmentDailySummaryBean;

import java.util.List;

public interface DepartmentDailySummaryView {
    void onGetListSuccess(List<DepartmentDailySummaryBean.ObjectBean> list);
    void onGetListError(String msg);
}
