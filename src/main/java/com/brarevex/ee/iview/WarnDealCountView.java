/*
 * Delivers one WarnDealCountBean.ObjectBean on success, or an error message String.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.WarnDealCountBean;

public interface WarnDealCountView {
    void onGetDealCountSuccess(WarnDealCountBean.ObjectBean successMsg);

    void onError(String error);
}
