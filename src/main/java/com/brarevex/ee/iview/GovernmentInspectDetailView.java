/*
 * Declares a submit pair carrying message strings and a get pair that receives a
 * GovernmentInspectDetailBean.ObjectBean.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.GovernmentInspectDetailBean;

public interface GovernmentInspectDetailView {
    void onSubmitSuccess(String msg);
    void onSubmitError(String msg);
    void onGetSuccess(GovernmentInspectDetailBean.ObjectBean objectBean);
    void onGetError(String msg);
}
