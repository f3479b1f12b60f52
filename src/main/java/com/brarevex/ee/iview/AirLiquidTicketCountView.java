/*
 * Declares callbacks that receive one AirLiquidTicketCountBean.ObjectBean on success, or a message
 * string on failure.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.AirLiquidTicketCountBean;

public interface AirLiquidTicketCountView {
    void onGetAirLiquidSuccess(AirLiquidTicketCountBean.ObjectBean objectBean);
    void onGetAirLiquidError(String msg);
}
