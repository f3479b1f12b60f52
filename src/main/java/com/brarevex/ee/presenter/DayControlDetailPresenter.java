/*
 * Backs a daily-control detail screen with two separate requests. getData loads an item's detail
 * from a parameter map, and postData submits a DayControlTaskBean check result. Each request
 * reports through its own pair of view callbacks, onGetData* and onPost*, so results of a load and
 * a submit never share a callback. The presenter keeps no state besides the view.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.DayControlDetailView;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.modle.bean.DayControlDetailBean;
import com.brarevex.ee.modle.bean.DayControlTaskBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.Map;

public class DayControlDetailPresenter {
    private DayControlDetailView iView;

    public DayControlDetailPresenter(DayControlDetailView iView) {
        this.iView = iView;
    }

    /**
     * Loads the detail through getProductDailyItemApp. Success requires code 1 and a non-null
     * object, and otherwise the server's message goes to onGetDataError.
     */
    public void getData(Map<String, Object> map) {
        HttpUtil.getInstance().getProductDailyItemApp(map).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<DayControlDetailBean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onSuccess(@NonNull DayControlDetailBean record) {
                if (record.code == 1 && record.object != null) {
                    iView.onGetDataSuccess(record.object);
                } else {
                    iView.onGetDataError(record.message);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                iView.onGetDataError("网络异常" + e.getMessage());
            }
        });
    }

    /**
     * Submits the task to submitProductDailyCheckResult. Only code 1 counts as success, and unlike
     * getData, a success also passes along the server's message.
     */
    public void postData(DayControlTaskBean task) {
        HttpUtil.getInstance().submitProductDailyCheckResult(task).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<BaseRecord>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(BaseRecord record) {
                // The server message is forwarded on both branches. The view gets the same field
                // whether the code is 1 or not, and only the callback differs.
                if (record != null && record.code == 1) {
                    iView.onPostSuccess(record.message);
                } else {
                    iView.onPostError(record.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The raw Throwable message is passed with no prefix. Per Throwable.getMessage, it
                // can be null.
                iView.onPostError(e.getMessage());
            }
        });
    }
}
