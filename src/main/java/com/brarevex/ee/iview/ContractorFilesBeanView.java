/*
 * Declares callbacks that receive a single ContractorDetailBean.ObjectBean on success, or a
 * message string on failure.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.ContractorDetailBean;

public interface ContractorFilesBeanView {
    void onGetSuccess(ContractorDetailBean.ObjectBean objectBean);
    void onGetError(String msg);
}
