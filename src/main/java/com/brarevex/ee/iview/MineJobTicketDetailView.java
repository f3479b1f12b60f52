/*
 * Callback pair that delivers a job ticket detail ObjectBean or an error String.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.MineJobTicketDetailBean;

public interface MineJobTicketDetailView {
    void onSuccess(MineJobTicketDetailBean.ObjectBean result);

    void onError(String error);
}
