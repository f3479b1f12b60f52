/*
 * Callback pair that delivers SafeProduceDutyBookBaseBean items as a list, or an error String.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.SafeProduceDutyBookBaseBean;

import java.util.List;

public interface SafeProductDutyBookView {
    void onGetSuccess(List<SafeProduceDutyBookBaseBean> result);
    void onGetError(String error);
}
