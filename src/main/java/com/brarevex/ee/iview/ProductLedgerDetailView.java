/*
 * Callback pair that delivers one ProductLedgerItemBean, or an error message String.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.ProductLedgerItemBean;

public interface ProductLedgerDetailView {
    void onGetDataSuccess(ProductLedgerItemBean objectBeens);
    void onGetDataError(String msg);
}
