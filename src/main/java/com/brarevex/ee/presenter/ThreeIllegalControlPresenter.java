/*
 * Loads two independent things for an enterprise: its config, and the data
 * getThreeIllegalBroadInfo returns for a year, month and quarter. Each method makes one HttpUtil
 * request, adapts it with RxUtils.toSimpleSingle and calls exactly one success or error callback
 * on the view. Neither depends on the other, so they can run together or in any order.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.IThreeIllegalControlView;
import com.brarevex.ee.modle.bean.response.ThreeIllegalBroadResponse;
import com.brarevex.ee.modle.bean.response.ThreeIllegalConfigResponse;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

/**
 * 三违控制器
 */
public class ThreeIllegalControlPresenter {

    private final IThreeIllegalControlView iView;

    public ThreeIllegalControlPresenter(IThreeIllegalControlView iView) {
        this.iView = iView;
    }

    /**
     * enterId goes to the request unchanged. No check is made here for 0 or negative ids.
     */
    public void getThreeIllegalConfig(int enterId) {
        HttpUtil.getInstance().getThreeIllegalConfig(enterId).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<ThreeIllegalConfigResponse>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onSuccess(@NonNull ThreeIllegalConfigResponse response) {
                // A code-1 reply without an object counts as an error, so onGetConfigSuccess never
                // receives null from here.
                if (response.code == 1 && response.object != null) {
                    iView.onGetConfigSuccess(response.object);
                } else {
                    iView.onGetConfigError();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Refusal and failure call the same argument-free callback, so the view cannot
                // tell which one happened.
                iView.onGetConfigError();
            }
        });
    }

    /**
     * quarter is taken as an int while year and month are Strings. All go to the request unchanged.
     */
    public void getThreeIllegalBroadInfo(int enterId, String year, String month, int quarter) {
        HttpUtil.getInstance().getThreeIllegalBroadInfo(enterId, year, month, quarter).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<ThreeIllegalBroadResponse>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onSuccess(@NonNull ThreeIllegalBroadResponse response) {
                // Same rule as the config loader: code 1 must come with a non-null object, or
                // onGetBroadError is called instead.
                if (response.code == 1 && response.object != null) {
                    iView.onGetBroadSuccess(response.object);
                } else {
                    iView.onGetBroadError();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                iView.onGetBroadError();
            }
        });
    }
}
