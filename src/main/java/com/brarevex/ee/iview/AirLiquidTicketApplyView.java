/*
 * Declares callbacks for three separate requests, each with its own success and error method: a
 * risk point list, a ticket detail and an add.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.AirLiquidTicketBaseInfoBean;
import com.brarevex.ee.modle.bean.JobTicketPointAreaBean;

import java.util.List;

public interface AirLiquidTicketApplyView {
    /**
     * The risk point entries are JobTicketPointAreaBean.ObjectBean items rather than an AirLiquid
     * type.
     */
    void onGetRiskPointListSuccess(List<JobTicketPointAreaBean.ObjectBean> objectList);
    void onGetRiskPointListError(String msg);
    /**
     * The detail arrives as the whole AirLiquidTicketBaseInfoBean, the same type the list view
     * receives per item.
     */
    void onGetDetailSuccess(AirLiquidTicketBaseInfoBean record);
    void onGetDetailError(String msg);
    void onAddSuccess(String msg);
    void onAddError(String msg);
}
