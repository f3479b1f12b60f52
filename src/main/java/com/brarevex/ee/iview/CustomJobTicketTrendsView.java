/*
 * Declares callbacks that receive one CustomJobTicketTrendsBean.ObjectBean on success, or a
 * message string on failure.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.CustomJobTicketTrendsBean;

public interface CustomJobTicketTrendsView {
    void getDataSuccess(CustomJobTicketTrendsBean.ObjectBean objectBean);

    void getDataError(String msg);

}
