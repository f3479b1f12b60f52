/*
 * Callback pair that delivers history ObjectBeans as a list, or an error String on failure.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.OutsourceHistoryBean;

import java.util.List;

public interface OutsourceHistoryView {
    void onGetSuccess(List<OutsourceHistoryBean.ObjectBean> result);
    void onGetError(String error);
}
