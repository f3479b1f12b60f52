/*
 * Callback pair that delivers scheduling ObjectBeans as a list, or an error String.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.SchedulingBean;

import java.util.List;

public interface SchedulingView {
    void onGetDataSuccess(List<SchedulingBean.ObjectBean> objectBeens);
    void onGetDataError(String s);
}
