/*
 * Loads the weekly inspection report list for the filters in a caller map and hands the list to a
 * WeekInspectReportView. The request runs through the HttpUtil singleton and
 * RxUtils.toSimpleSingle. Success needs code 1, a non-null object and a non-null list inside that
 * object. Anything else passes the server message to onError, while a transport failure sends a
 * fixed text instead of the exception message.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.WeekInspectReportView;
import com.brarevex.ee.modle.bean.WeekInspectReportBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.Map;

public class WeekInspectReportPresenter {
    private WeekInspectReportView iView;

    public WeekInspectReportPresenter(WeekInspectReportView iView) {
        this.iView = iView;
    }

    public void getData(Map<String,Object> map){
        HttpUtil.getInstance().getWeekReportList(map).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<WeekInspectReportBean>() {
            // This @NonNull is RxJava's annotation. It documents the contract and performs no
            // runtime check.
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onSuccess(@NonNull WeekInspectReportBean bean) {
                // Unlike the other presenters, bean itself is not null-checked, since RxJava 2
                // never emits null to onSuccess. The inner list is checked as well, so an object
                // without a list is treated as an error.
                if(bean.getCode() == 1 && bean.getObject() != null && bean.getObject().getList() != null){
                    iView.onSuccess(bean.getObject().getList());
                }else {
                    iView.onError(bean.getMessage());
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // The exception is dropped, so the view always gets the same fixed text for every
                // network failure.
                iView.onError("网络异常");
            }
        });
    }
}
