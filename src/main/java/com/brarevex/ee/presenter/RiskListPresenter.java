/*
 * Only stores the view given at construction and makes no requests.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.iview.RiskListIView;

public class RiskListPresenter {

    private RiskListIView iView;

    public RiskListPresenter(RiskListIView iView) {
        this.iView = iView;
    }

}
