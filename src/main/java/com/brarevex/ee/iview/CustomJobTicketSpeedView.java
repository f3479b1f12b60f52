/*
 * Declares callbacks that receive a list of CustomJobSpeedBean.ObjectBean entries on success, or a
 * message string on failure.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.CustomJobSpeedBean;

import java.util.List;

public interface CustomJobTicketSpeedView {
    void onJobTicketSpeedReturned(List<CustomJobSpeedBean.ObjectBean> list);

    void onJobTicketSpeedFailed(String msg);

}
