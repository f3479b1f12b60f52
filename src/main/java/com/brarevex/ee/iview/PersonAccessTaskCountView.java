/*
 * Callback pair that delivers a task count ObjectBean, or an error String on failure.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.PersonAccessTaskCountBean;

public interface PersonAccessTaskCountView {
    void onTaskCountSuccess(PersonAccessTaskCountBean.ObjectBean result);
    void onTaskCountError(String error);
}
