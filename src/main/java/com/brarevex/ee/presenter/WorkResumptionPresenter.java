/*
 * Loads the job-perform records matching the query map and hands the list to WorkResumptionView,
 * or an error text when the request or reply fails.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.WorkResumptionView;
import com.brarevex.ee.modle.bean.WorkResumptionBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.Map;

public class WorkResumptionPresenter {

    private WorkResumptionView iView;

    public WorkResumptionPresenter(WorkResumptionView iView) {
        this.iView = iView;
    }

    public void getData(Map<String,Object> map){
        HttpUtil.getInstance().getJobPerformRecord(map).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<WorkResumptionBean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
            }

            @Override
            public void onError(@NonNull Throwable e) {
                iView.onGetError("网络异常");
            }

            @Override
            public void onSuccess(@NonNull WorkResumptionBean record) {
                // The reply must have code 1, an object and a non-null list. An empty list still
                // counts as success. If any check fails, the server message is forwarded
                // unchanged.
                if (record.code == 1 && record.object != null && record.object.getList() != null) {
                    iView.onGetSuccess(record.object.getList());
                }else {
                    iView.onGetError(record.message);
                }
            }
        });
    }
}
