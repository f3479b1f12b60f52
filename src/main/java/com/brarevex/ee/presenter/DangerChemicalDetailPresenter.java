/*
 * Loads the detail of one dangerous chemical, chosen by a caller-built parameter map, and reports
 * it to a DangerChemicalDetailView through onGetDataSuccess or onGetDataError. The request passes
 * through RxUtils::toSimpleSingle before the anonymous SingleObserver handles the single result.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.DangerChemicalDetailView;
import com.brarevex.ee.modle.bean.DangerChemicalDetailBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.Map;

public class DangerChemicalDetailPresenter {
    private DangerChemicalDetailView iView;
    public DangerChemicalDetailPresenter(DangerChemicalDetailView iView) {
        this.iView = iView;
    }

    /**
     * The map goes to getDangerChemicalsDetail unchanged.
     */
    public void getData(Map<String, Object> map) {
        HttpUtil.getInstance().getDangerChemicalsDetail(map).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<DangerChemicalDetailBean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onSuccess(@NonNull DangerChemicalDetailBean record) {
                // Only code 1 with a non-null object is a success. For anything else the server's
                // message is forwarded.
                if (record.code == 1 && record.object != null) {
                    iView.onGetDataSuccess(record.object);
                } else {
                    iView.onGetDataError(record.message);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Appends the Throwable's message to a fixed prefix, so the text the view sees
                // changes with the failure.
                iView.onGetDataError("网络异常"+e.getMessage());
            }
        });
    }
}
