/*
 * Loads two sets of year-on-year three-illegal figures for the same enterprise, organ and year,
 * each with its own request and its own view callbacks. The two methods share only the view and
 * may run in either order or together. Each one hands the whole response object to the view when
 * its code is 1.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.IThreeIllegalYoyView;
import com.brarevex.ee.modle.bean.response.ThreeIllegalYoyResponse;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

/**
 * Presenter for year-on-year three-illegal figures of one enterprise, narrowed by organId and
 * year.
 */
public class ThreeIllegalYoyPresenter {
    private final IThreeIllegalYoyView iView;

    public ThreeIllegalYoyPresenter(IThreeIllegalYoyView iView){
        this.iView = iView;
    }

    /**
     * A code other than 1 and a transport error both end in onGetRectifyInfoError, which carries
     * no detail, so the view cannot tell them apart.
     */
    public void getThreeIllegalRectify(int enterId, int organId, String year){
        HttpUtil.getInstance().getThreeIllegalRectify(enterId, organId, year)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<ThreeIllegalYoyResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull ThreeIllegalYoyResponse response) {
                        if (response.code == 1){
                            iView.onGetRectifyInfoSuccess(response);
                        }else {
                            iView.onGetRectifyInfoError();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        iView.onGetRectifyInfoError();
                    }
                });
    }

    public void getThreeIllegalType(int enterId, int organId, String year){
        HttpUtil.getInstance().getThreeIllegalType(enterId, organId, year)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<ThreeIllegalYoyResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull ThreeIllegalYoyResponse response) {
                        // Failure here calls the no-argument overload of onGetTypeInfoSuccess, for
                        // a non-1 code and for a transport error alike, so the view learns of a
                        // failure only because no response argument arrives.
                        if (response.code == 1){
                            iView.onGetTypeInfoSuccess(response);
                        }else {
                            iView.onGetTypeInfoSuccess();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        iView.onGetTypeInfoSuccess();
                    }
                });
    }
}
