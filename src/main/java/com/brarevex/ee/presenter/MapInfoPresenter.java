/*
 * Fetches map information for one enterprise id and passes it to an IMapInfoView. A response
 * counts as success only when code is 1 and object is present. Everything else, including a failed
 * request, goes to onGetMapInfoError.
 */
package com.brarevex.ee.presenter;

import android.text.TextUtils;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.IMapInfoView;
import com.brarevex.ee.modle.bean.response.MapInfoResponse;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

public class MapInfoPresenter {

    private final IMapInfoView iView;

    public MapInfoPresenter(IMapInfoView iView) {
        this.iView = iView;
    }

    /**
     * Loads the map info for one enterprise id.
     */
    public void getMapInfo(int enterId) {
        HttpUtil.getInstance().getMapInfo(enterId)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<MapInfoResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(@NonNull MapInfoResponse mapInfoResponse) {
                        if (mapInfoResponse.code == 1 && mapInfoResponse.object != null) {
                            iView.onGetMapInfoSuccess(mapInfoResponse.object);
                        } else {
                            // A null or empty server message becomes an empty string, so the view
                            // never receives null. The onError path below also sends an empty
                            // string, which leaves the view to supply its own wording.
                            iView.onGetMapInfoError(TextUtils.isEmpty(mapInfoResponse.message) ? "" : mapInfoResponse.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        iView.onGetMapInfoError("");
                    }
                });
    }
}
