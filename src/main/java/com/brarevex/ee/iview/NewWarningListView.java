/*
 * Callback pair that delivers a list of WarningInfoBean entries or an error String.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.WarningInfoBean;

import java.util.List;

public interface NewWarningListView {
    void onSuccess(List<WarningInfoBean> result);
    void onError(String error);
}
