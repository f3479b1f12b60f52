/*
 * Keeps a HomeIView and implements BasePresenter; it issues no requests, and detachView does
 * nothing.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.iview.HomeIView;

public class HomePresenter implements BasePresenter {

    private HomeIView iView;

    public HomePresenter(HomeIView iView) {
        this.iView = iView;
    }

    @Override
    public void detachView() {

    }

}
