/*
 * Callback pair that delivers ProductWeekInspectTaskBean items as a list, or an error message.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.ProductWeekInspectTaskBean;

import java.util.List;

public interface ProductWeekInspectListView {
    void onGetDataSuccess(List<ProductWeekInspectTaskBean> data);

    void onGetDataError(String msg);
}
