/*
 * Declares three independent success and error pairs: one for a SwitchClassBean list, one for a
 * ShiftClassBean object, and one for a submit.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.ShiftClassBean;
import com.brarevex.ee.modle.bean.SwitchClassBean;

import java.util.List;

public interface CreateSwitchView {
    void onGetSuccess(List<SwitchClassBean.ObjectBean> list);
    void onGetError(String msg);
    /**
     * The class data is a single ShiftClassBean.ObjectBean, whereas onGetSuccess above passes a
     * list of SwitchClassBean entries.
     */
    void onGetClassSuccess(ShiftClassBean.ObjectBean objectBean);
    void onGetClassError(String msg);
    void onSubmitSuccess(String msg);
    void onSubmitError(String msg);
}
