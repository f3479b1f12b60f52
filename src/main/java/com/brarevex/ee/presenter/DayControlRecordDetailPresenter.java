/*
 * Loads the detail of one daily-control record through getProductDailyDetail and reports it to a
 * DayControlRecordDetailView. It parses into the same DayControlDetailBean as
 * DayControlDetailPresenter, but it calls a different endpoint and has no submit step.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.DayControlRecordDetailView;
import com.brarevex.ee.modle.bean.DayControlDetailBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.Map;

public class DayControlRecordDetailPresenter {
    private DayControlRecordDetailView iView;

    public DayControlRecordDetailPresenter(DayControlRecordDetailView iView) {
        this.iView = iView;
    }

    public void getData(Map<String, Object> map) {
        HttpUtil.getInstance().getProductDailyDetail(map).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<DayControlDetailBean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onSuccess(@NonNull DayControlDetailBean record) {
                // Success needs code 1 and a non-null object. The object goes to the view whole,
                // and otherwise the server's message is shown.
                if (record.code == 1 && record.object != null) {
                    iView.onGetDataSuccess(record.object);
                } else {
                    iView.onGetDataError(record.message);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // A failed request reports a fixed prefix followed by the Throwable's message.
                iView.onGetDataError("网络异常" + e.getMessage());
            }
        });
    }

}
