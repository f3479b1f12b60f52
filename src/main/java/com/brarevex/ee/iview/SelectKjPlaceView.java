/*
 * Callback pair that delivers SelectKjPlaceListBean place ListBean entries, or an error message.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.SelectKjPlaceListBean;

import java.util.List;

public interface SelectKjPlaceView {

    void onGetPlaceDataSuccess(List<SelectKjPlaceListBean.ObjectBean.ListBean> placeListBeans);
    void onGetPlaceDataError(String msg);
}
