/*
 * Loads a list of records for the filter map and gives the result to IThreeIllegalControl1View,
 * using one HttpUtil request adapted by RxUtils.toSimpleSingle.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.IThreeIllegalControl1View;
import com.brarevex.ee.modle.bean.response.ThreeIllegalControlListResponse;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.Map;

/**
 * 三违列表
 */
public class ThreeIllegalControl1Presenter {

    private final IThreeIllegalControl1View iView;

    public ThreeIllegalControl1Presenter(IThreeIllegalControl1View iView) {
        this.iView = iView;
    }

    public void getThreeIllegalControlList(Map<String, String> map) {
        HttpUtil.getInstance().getThreeIllegalControlList(map).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<ThreeIllegalControlListResponse>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onSuccess(@NonNull ThreeIllegalControlListResponse response) {
                // Only the code is checked. A code-1 reply with a null object is still delivered
                // to onGetControlListSuccess, so the view must cope with null.
                if (response.code == 1) {
                    iView.onGetControlListSuccess(response.object);
                } else {
                    // The error callback takes no argument. The server message of a refused reply
                    // is dropped, and a refusal looks the same as a failed request.
                    iView.onGetControlListError();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                iView.onGetControlListError();
            }
        });
    }
}
