/*
 * Callback pair that delivers a list of ProductLedgerItemBean items, or an error message.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.ProductLedgerItemBean;

import java.util.List;

public interface ProductLedgerListView {
    void onGetDataSuccess(List<ProductLedgerItemBean> data);
    void onGetDataError(String msg);
}
