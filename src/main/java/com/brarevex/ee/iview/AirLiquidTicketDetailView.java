/*
 * Declares callbacks for several request outcomes on one ticket: its base info, analysis and
 * YanShou state, plus submit, cancel and approval results.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.AirLiquidIsAnalysisBean;
import com.brarevex.ee.modle.bean.AirLiquidIsYanShouBean;
import com.brarevex.ee.modle.bean.AirLiquidTicketBaseInfoBean;

public interface AirLiquidTicketDetailView {
    /**
     * onBaseError is the only error callback declared here, so a failure from any of the requests
     * below has to be reported through it.
     */
    void onBaseError(String msg);
    void onGetSuccess(AirLiquidTicketBaseInfoBean record);
    void onSubmitWorkAnalysisSuccess(String msg);
    void onCancelTicketSuccess(String msg);
    /**
     * Analysis and YanShou results use separate bean types, AirLiquidIsAnalysisBean and
     * AirLiquidIsYanShouBean, each unwrapped to its ObjectBean.
     */
    void onGetAnalysisSuccess(AirLiquidIsAnalysisBean.ObjectBean objectBean);

    void onApprovalSuccess(String msg);

    void onGetYanShouSuccess(AirLiquidIsYanShouBean.ObjectBean objectBean);
}
