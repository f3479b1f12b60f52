/*
 * Declares callbacks that receive a list of AirLiquidTicketBaseInfoBean on success, or a message
 * string on failure.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.AirLiquidTicketBaseInfoBean;

import java.util.List;

public interface AirLiquidTicketListView {
    void onGetDataError(String msg);
    void onGetDataSuccess(List<AirLiquidTicketBaseInfoBean> list);
}
