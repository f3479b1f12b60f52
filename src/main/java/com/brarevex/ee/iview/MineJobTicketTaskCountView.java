/*
 * Callback pair that delivers a task count ObjectBean, or an error String on failure.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.MineJobTicketTaskCountBean;

public interface MineJobTicketTaskCountView {
    void onKszySuccess(MineJobTicketTaskCountBean.ObjectBean result);

    void onKszyError(String error);
}
