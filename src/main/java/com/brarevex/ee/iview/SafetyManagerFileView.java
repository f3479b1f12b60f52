/*
 * Callback pair that delivers file ListBean entries as a list, or an error message.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.SafetyManagerFileBean;

import java.util.List;

public interface SafetyManagerFileView {
    void onGetDataSuccess(List<SafetyManagerFileBean.ObjectBean.ListBean> data);
    void onGetDataError(String msg);
}
