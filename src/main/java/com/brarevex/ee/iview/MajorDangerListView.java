/*
 * Callback pair for a danger list of ObjectBeans, whose error side carries an int type alongside
 * the message.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.DangerListBean;

import java.util.List;

public interface MajorDangerListView {
    void onGetDangerListSuccess(List<DangerListBean.ObjectBean> result);

    void onGetDangerListError(int type, String error);
}
