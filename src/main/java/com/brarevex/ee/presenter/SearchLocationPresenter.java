/*
 * Turns a location search for a company id and name into one of two view callbacks: success with
 * the returned items, or a bare error that carries no message. A failed request and an
 * unsuccessful reply both end in the same onSearchLocationError call. The view therefore cannot
 * tell the two apart.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.ISearchLocationView;
import com.brarevex.ee.modle.bean.response.SearchLocationResponse;
import com.brarevex.ee.utils.CollectionUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

/**
 * Searches location info for one company and a name, then reports the result to the
 * view.
 */
public class SearchLocationPresenter {

    /**
     * Final, so the view stays fixed for the presenter's lifetime.
     */
    private final ISearchLocationView iView;

    public SearchLocationPresenter(ISearchLocationView iView) {
        this.iView = iView;
    }

    public void searchLocationInfo(int companyId, String name) {
        HttpUtil.getInstance().searchLocationInfo(companyId, name)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<SearchLocationResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull SearchLocationResponse data) {
                        // Besides code 1, data.object must pass CollectionUtil.notEmpty; if it
                        // does not, the error callback runs even when the server reported success.
                        if (data.code == 1 && CollectionUtil.notEmpty(data.object)) {
                            iView.onSearchLocationSuccess(data.object);
                        } else {
                            iView.onSearchLocationError();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        iView.onSearchLocationError();
                    }
                });
    }
}
