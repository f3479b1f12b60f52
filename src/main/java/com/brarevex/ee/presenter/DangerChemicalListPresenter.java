/*
 * Loads a dangerous-chemicals list for a caller-built parameter map. The view gets only the inner
 * list from the reply object, not the wrapper. Server-side rejections and failed requests both end
 * in onGetListError.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.DangerChemicalListView;
import com.brarevex.ee.modle.bean.DangerChemicalsListBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.Map;

public class DangerChemicalListPresenter {
    private DangerChemicalListView iView;

    public DangerChemicalListPresenter(DangerChemicalListView iView) {
        this.iView = iView;
    }

    public void getData(Map<String, Object> map) {
        HttpUtil.getInstance().getDangerChemicalsList(map).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<DangerChemicalsListBean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onSuccess(@NonNull DangerChemicalsListBean record) {
                // Three checks guard the unwrap: code 1, a non-null object, and a non-null list
                // from getList. An empty list still passes, so the view can receive zero rows as a
                // success.
                if (record.code == 1 && record.object != null && record.object.getList() != null) {
                    iView.onGetListSuccess(record.object.getList());
                } else {
                    iView.onGetListError(record.message);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // A failed request reports a fixed prefix followed by the Throwable's message.
                iView.onGetListError("网络异常" + e.getMessage());
            }
        });
    }
}
