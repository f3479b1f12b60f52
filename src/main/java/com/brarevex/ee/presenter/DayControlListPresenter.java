/*
 * Loads the list of daily-control items for a caller-built parameter map and hands the inner list
 * to a DayControlListView. DayControlRecordListPresenter uses the same view interface but calls a
 * different endpoint.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.DayControlListView;
import com.brarevex.ee.modle.bean.DayControlListBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.Map;

public class DayControlListPresenter {
    private DayControlListView iView;

    public DayControlListPresenter(DayControlListView iView) {
        this.iView = iView;
    }

    /**
     * Uses getProductDailyAppList and forwards the map unchanged.
     */
    public void getData(Map<String, Object> map) {
        HttpUtil.getInstance().getProductDailyAppList(map).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<DayControlListBean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onSuccess(@NonNull DayControlListBean record) {
                // Code 1, a non-null object and a non-null list are all required. An empty list
                // still counts as a success.
                if (record.code == 1 && record.object != null && record.object.getList() != null) {
                    iView.onGetDataSuccess(record.object.getList());
                } else {
                    iView.onGetDataError(record.message);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // A failed request reports a fixed prefix followed by the Throwable's message
                // through the same error callback.
                iView.onGetDataError("网络异常" + e.getMessage());
            }
        });
    }
}
