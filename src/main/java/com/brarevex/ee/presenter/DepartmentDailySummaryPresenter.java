/*
 * Fetches department daily exam statistics through qryDailyExamStatistics and passes the list of
 * ObjectBean rows to a DepartmentDailySummaryView. The other presenters use if/else, but here
 * onSuccess returns early on success and otherwise falls through to one shared error call.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.DepartmentDailySummaryView;
import com.brarevex.ee.modle.bean.DepartmentDailySummaryBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.List;
import java.util.Map;

public class DepartmentDailySummaryPresenter {
    private DepartmentDailySummaryView iView;

    public DepartmentDailySummaryPresenter(DepartmentDailySummaryView iView) {
        this.iView = iView;
    }

    public void getData(Map<String, Object> map) {
        HttpUtil.getInstance().qryDailyExamStatistics(map).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<DepartmentDailySummaryBean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onSuccess(@NonNull DepartmentDailySummaryBean record) {
                // Code 1 with a non-null list calls onGetListSuccess and returns at once. Every
                // other case falls through to the error call below with the server's message,
                // including code 1 with a null list.
                if (record.code == 1) {
                    List<DepartmentDailySummaryBean.ObjectBean> object = record.object;
                    if (object != null && object != null) {
                        iView.onGetListSuccess(record.object);
                        return;
                    }
                }
                iView.onGetListError(record.message);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // A failed request reports a fixed prefix followed by the Throwable's message.
                iView.onGetListError("网络异常" + e.getMessage());
            }
        });
    }
}
