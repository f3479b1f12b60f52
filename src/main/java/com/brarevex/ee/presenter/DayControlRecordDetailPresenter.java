package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.DayControlRecordDetailView;
import com.brarevex.ee.modle.bean.DayControlDetailBean;

import g.a.v;
import g.a.z.b;

import io.reactivex.annotations.NonNull;

import java.util.Map;

/**
 * Loads a daily check record detail. It uses the same bean type as DayControlDetailPresenter but
 * calls a different request.
 */
public class DayControlRecordDetailPresenter {
    private DayControlRecordDetailView iView;

    public DayControlRecordDetailPresenter(DayControlRecordDetailView iView) {
        this.iView = iView;
    }

    public void getData(Map<String, Object> map) {
        HttpUtil.getInstance().getProductDailyDetail(map).d(RxUtils::toSimpleSingle).a(new v<DayControlDetailBean>() {
            @Override
            public void onSubscribe(@NonNull b d) {

            }

            @Override
            public void onSuccess(@NonNull DayControlDetailBean record) {
                // Success needs code 1 and a non-null object. Otherwise the server's message
                // reaches the view.
                if (record.code == 1 && record.object != null) {
                    iView.onGetDataSuccess(record.object);
                } else {
                    iView.onGetDataError(record.message);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // The exception text follows the prefix directly. A throwable without a message
                // appends "null".
                iView.onGetDataError("网络异常" + e.getMessage());
            }
        });
    }

}
