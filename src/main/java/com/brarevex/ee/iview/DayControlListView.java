/*
 * Declares callbacks that pass a list of DayControlTaskBean on success, or a message string on
 * failure.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.DayControlTaskBean;

import java.util.List;

public interface DayControlListView {
    void onGetDataSuccess(List<DayControlTaskBean> list);
    void onGetDataError(String msg);
}
