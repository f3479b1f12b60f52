/*
 * Callback pairs for loading the point detail ObjectBean and for a modify request's String
 * outcome.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.PointDetailBean;

public interface PointDetailView {
    void onDataSuccess(PointDetailBean.ObjectBean result);
    void onDataError(String error);

    void onModifySuccess(String result);
    void onModifyError(String error);
}
