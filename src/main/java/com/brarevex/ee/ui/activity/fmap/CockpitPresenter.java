/*
 * Fetches four kinds of cockpit data for an enterprise and reports each result to the ICockpitView
 * given at construction. Each public method starts one request through HttpUtil, passes it through
 * RxUtils::toSimpleSingle, and subscribes an anonymous SingleObserver. A reply counts as success
 * only when its code is 1 and its payload is present (non-null, or a non-empty list for the list
 * results). Every subscription is kept in one shared CompositeDisposable, so onDestroy can cancel
 * any request still pending.
 */
package com.brarevex.ee.ui.activity.fmap;

import android.text.TextUtils;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.response.CockpitInfoResponse;
import com.brarevex.ee.modle.bean.response.DefaultCarPeopleResponse;
import com.brarevex.ee.modle.bean.response.OtherSearchResponse;
import com.brarevex.ee.modle.bean.response.SearchLocationResponse;
import com.brarevex.ee.utils.CollectionUtil;

import io.reactivex.SingleObserver;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Runs the cockpit requests for one enterprise. Each request ends in exactly one success or error
 * call on iView, unless it is cancelled by onDestroy first.
 */
public class CockpitPresenter {
    private final ICockpitView iView;
    /**
     * Each observer adds its Disposable here in onSubscribe; clearing it cancels the pending
     * requests so iView gets no callback after onDestroy.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public CockpitPresenter(ICockpitView ICockpitView) {
        iView = ICockpitView;
    }

    public void onDestroy() {
        // clear() disposes the current subscriptions but leaves the container usable, so a get
        // call made after onDestroy still registers and runs.
        disposables.clear();
    }

    /**
     * A reply with code 1 and a non-null object goes to onGetCockpitInfoSuccess; a reply with a
     * different code, or with code 1 and a null object, goes to onGetCockpitInfoError.
     */
    public void getCockpitInfo(int enterpriseId) {
        HttpUtil.getInstance().getCockpitInfo(enterpriseId)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<CockpitInfoResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(@NonNull CockpitInfoResponse response) {
                        if (response.code == 1 && response.object != null) {
                            iView.onGetCockpitInfoSuccess(response.object);
                        } else {
                            // A null or empty server message becomes "", so the view always
                            // receives a non-null string; for example, code 0 with message null is
                            // delivered as "".
                            iView.onGetCockpitInfoError(TextUtils.isEmpty(response.message) ? "" : response.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        // Transport and conversion failures pass "", which the view cannot tell
                        // apart from a server error that had no message.
                        iView.onGetCockpitInfoError("");
                    }
                });
    }

    public void getDefaultCarPeopleInfo(int enterpriseId) {
        HttpUtil.getInstance().getDefaultCarPeopleInfo(enterpriseId)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<DefaultCarPeopleResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(@NonNull DefaultCarPeopleResponse response) {
                        // An empty list is treated as a failure even when code is 1, so the
                        // success callback only ever receives at least one entry.
                        if (response.code == 1 && CollectionUtil.notEmpty(response.object)) {
                            iView.onDefaultCarPeopleInfoSuccess(response.object);
                        } else {
                            iView.onDefaultCarPeopleInfoError(TextUtils.isEmpty(response.message) ? "" : response.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        iView.onDefaultCarPeopleInfoError("");
                    }
                });
    }

    public void getOtherSearchInfo(int enterpriseId) {
        HttpUtil.getInstance().getOtherSearchInfo(enterpriseId)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<OtherSearchResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(@NonNull OtherSearchResponse response) {
                        if (response.code == 1 && response.object != null) {
                            iView.onOtherSearchInfoSuccess(response.object);
                        } else {
                            iView.onOtherSearchInfoError(TextUtils.isEmpty(response.message) ? "" : response.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        iView.onOtherSearchInfoError("");
                    }
                });
    }

    /**
     * The condition is forwarded unchanged; failures of this request carry no message at all.
     */
    public void searchLocationInfo(int enterpriseId, String condition) {
        HttpUtil.getInstance().searchLocationInfo(enterpriseId, condition)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<SearchLocationResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(@NonNull SearchLocationResponse response) {
                        // No results and a failed call both end in onSearchLocationError, so the
                        // view cannot tell them apart.
                        if (response.code == 1 && CollectionUtil.notEmpty(response.object)) {
                            iView.onSearchLocationSuccess(response.object);
                        } else {
                            iView.onSearchLocationError();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        iView.onSearchLocationError();
                    }
                });
    }
}
