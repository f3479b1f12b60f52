/*
 * Loads one monthly meeting's detail and submits an edited detail back, reporting both to a
 * MonthMeetingDetailView. Each call builds a Single from HttpUtil and composes
 * RxUtils::toSimpleSingle. It then subscribes an observer that keeps no Disposable.
 * submitMeetMonth takes the same ObjectBean type that getData delivers to onDetailSuccess.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.MonthMeetingDetailView;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.modle.bean.MonthMeetingDetailBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.Map;

public class MonthMeetingDetailPresenter {
    private MonthMeetingDetailView iView;

    public MonthMeetingDetailPresenter(MonthMeetingDetailView iView) {
        this.iView = iView;
    }

    public void getData(Map<String, Object> map){
        HttpUtil.getInstance().getMonthMeetingDetail(map).compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<MonthMeetingDetailBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(@NonNull MonthMeetingDetailBean bean) {
                        // Detail succeeds only with code 1 and a non-null object; the error branch
                        // reads the message through getMessage().
                        if(bean.code == 1 && bean.object != null){
                            iView.onDetailSuccess(bean.object);
                        }
                        else{
                            iView.onDetailError(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        iView.onDetailError("网络异常");
                    }
                });
    }

    public void submitMeetMonth(MonthMeetingDetailBean.ObjectBean map){
        HttpUtil.getInstance().submitMeetMonth(map).compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<BaseRecord>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(@NonNull BaseRecord bean) {
                        // On code 1 the server message also goes to onSubmitSuccess, since a
                        // submission has no payload to check.
                        if(bean.code == 1){
                            iView.onSubmitSuccess(bean.message);
                        }
                        else{
                            iView.onSubmitError(bean.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Failed requests use a fixed network-error text rather than any server
                        // message.
                        iView.onSubmitError("网络异常");
                    }
                });
    }
}
