/*
 * Loads one weekly report and submits an edited report for the view given at construction. getData
 * sends a parameter map and expects a WeekReportBean, whose object goes to onDetailSuccess.
 * submitWeekReport posts a ReportDetailBean and reports only the server message. Both calls treat
 * code 1 as success and build their network-error text from the exception message.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.ReportDetailView;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.modle.bean.ReportDetailBean;
import com.brarevex.ee.modle.bean.WeekReportBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.Map;

public class ReportDetailPresenter {
    private ReportDetailView iView;

    public ReportDetailPresenter(ReportDetailView iView) {
        this.iView = iView;
    }

    public void getData(Map<String, Object> map) {
        HttpUtil.getInstance().getWeekReportDetail(map).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<WeekReportBean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onSuccess(@NonNull WeekReportBean result) {
                // A code-1 reply with a null object is reported through onDetailError, which reads
                // getMessage rather than the message field.
                if(result.code == 1 && result.object != null) {
                    iView.onDetailSuccess(result.object);
                } else {
                    iView.onDetailError(result.getMessage());
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                iView.onDetailError("网络异常: "+e.getMessage());
            }
        });
    }

    public void submitWeekReport(ReportDetailBean bean) {
        HttpUtil.getInstance().submitWeekReport(bean).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<BaseRecord>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onSuccess(@NonNull BaseRecord result) {
                // No payload is expected here; code 1 alone makes onSubmitSuccess receive the
                // server message.
                if(result.code == 1) {
                    iView.onSubmitSuccess(result.message);
                } else {
                    iView.onSubmitError(result.message);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // String concatenation turns a null exception message into the text null after the
                // prefix.
                iView.onSubmitError("网络异常: "+e.getMessage());
            }
        });
    }

}
