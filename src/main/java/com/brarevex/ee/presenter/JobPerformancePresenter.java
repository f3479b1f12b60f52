/*
 * Loads job performance records and passes the inner list to the view. The params go to HttpUtil
 * unchanged, the Single passes through RxUtils.toSimpleSingle, and the observer makes one view
 * call per request.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.JobPerformanceView;
import com.brarevex.ee.modle.bean.JobPerformanceBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.Map;

public class JobPerformancePresenter {
    private JobPerformanceView iView;

    public JobPerformancePresenter(JobPerformanceView iView) {
        this.iView = iView;
    }

    public void getData(Map<String, Object> params) {
        HttpUtil.getInstance().getJobPerformRecordAPPNew(params)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<JobPerformanceBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull JobPerformanceBean bean) {
                        // All three checks must pass before getList is used: code 1, a non-null
                        // object and a non-null list. An empty list is still a success. Other
                        // cases forward the server message, and a failed request sends a fixed
                        // message.
                        if (bean.code == 1 && bean.object != null && bean.object.getList() != null) {
                            iView.onGetSuccess(bean.object.getList());
                        }else {
                            iView.onGetError(bean.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        iView.onGetError("网络异常");
                    }
                });
    }
}
