/*
 * Declares the callbacks that receive a list of AbnormalTypeBean.ObjectBean entries on success, or
 * a message string on failure.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.AbnormalTypeBean;

import java.util.List;

public interface AbnormalTypeView {
    void onAbnormalTypeSuccess(List<AbnormalTypeBean.ObjectBean> typeList);
    void onAbnormalTypeError(String msg);
}
