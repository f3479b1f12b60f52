/*
 * Declares callbacks that receive a list of DangerListBean.ObjectBean entries on success, or a
 * message string on failure.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.DangerListBean;

import java.util.List;

public interface DangerListView {
    void onGetDangerListSuccess(List<DangerListBean.ObjectBean> list);
    void onGetDangerListError(String msg);
}
