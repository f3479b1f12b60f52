/*
 * A callback pair that delivers HiddenDangerListBean ObjectBean entries, or an error message on
 * failure.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.HiddenDangerListBean;

import java.util.List;

public interface HiddenDangerListView {
    void onGetDangerListSuccess(List<HiddenDangerListBean.ObjectBean> list);
    void onGetDangerListError(String msg);
}
