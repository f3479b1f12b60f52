/*
 * Declares a get pair that receives a list of ItemsBean, from the bean package, and a submit pair
 * that carries message strings.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.ItemsBean;

import java.util.List;

public interface GovernmentInspectBuLuView {
    void onGetSuccess(List<ItemsBean> list);
    void onGetError(String msg);
    void onSubmitSuccess(String msg);
    void onSubmitError(String msg);
}
