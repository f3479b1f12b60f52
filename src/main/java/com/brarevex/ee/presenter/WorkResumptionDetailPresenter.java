/*
 * Loads one job-perform record for a detail screen and submits a filled-in record back to the
 * server, reporting each result to WorkResumptionDetailView. The two calls are independent:
 * getData turns the query map into a detail bean, and postData sends a WorkResumptionContentBean.
 * A transport error yields a fixed message, while a rejected reply forwards the server message.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.WorkResumptionDetailView;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.modle.bean.WorkResumptionContentBean;
import com.brarevex.ee.modle.bean.WorkResumptionDetailBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.Map;

public class WorkResumptionDetailPresenter {

    private WorkResumptionDetailView iView;

    public WorkResumptionDetailPresenter(WorkResumptionDetailView iView) {
        this.iView = iView;
    }

    public void getData(Map<String,Object> map){
        HttpUtil.getInstance().getJobPerformRecordDetail(map).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<WorkResumptionDetailBean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
            }

            @Override
            public void onError(@NonNull Throwable e) {
                iView.onGetError("网络异常");
            }

            @Override
            public void onSuccess(@NonNull WorkResumptionDetailBean record) {
                // Success requires code 1 and a non-null object, and only the object reaches the
                // view. On failure the server message is passed unchanged and may be null.
                if (record.code == 1 && record.object != null) {
                    iView.onGetSuccess(record.object);
                }else {
                    iView.onGetError(record.message);
                }
            }
        });
    }

    public void postData(WorkResumptionContentBean list){
        HttpUtil.getInstance().submitJobPerformRecord(list).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<BaseRecord>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
            }

            @Override
            public void onError(@NonNull Throwable e) {
                iView.onSubmitError("网络异常");
            }

            @Override
            public void onSuccess(@NonNull BaseRecord record) {
                // On success the server message is passed on as well, so the view can show it as
                // confirmation text.
                if (record.code == 1) {
                    iView.onSubmitSuccess(record.message);
                }else {
                    iView.onSubmitError(record.message);
                }
            }
        });
    }
}
