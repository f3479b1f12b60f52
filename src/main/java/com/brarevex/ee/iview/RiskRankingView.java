/*
 * Callback pair that delivers a risk point count ObjectBean, or an error String.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.RiskPointCountBean;

public interface RiskRankingView {
    void countSuccess(RiskPointCountBean.ObjectBean result);
    void countError(String error);
}
