/*
 * Fetches the monthly meeting list with a parameter map built by the caller. It hands the inner
 * list to MonthMeetingView.onSuccess, or an error string to onError. Server rejections pass
 * getMessage() through unchanged, and failed requests send a fixed network-error text.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.MonthMeetingView;
import com.brarevex.ee.modle.bean.MonthMeetingBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.Map;

public class MonthMeetingPresenter {

    private MonthMeetingView iView;

    public MonthMeetingPresenter(MonthMeetingView iView) {
        this.iView = iView;
    }

    public void getData(Map<String, Object> map){
        HttpUtil.getInstance().getMonthMeetingList(map).compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<MonthMeetingBean>() {
                    // No Disposable is stored, so nothing here can cancel a pending load.
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(@NonNull MonthMeetingBean bean) {
                        // getObject() is read only when code is 1. Both the object and
                        // the inner list are null-checked.
                        if(bean.getCode() == 1 && bean.getObject() != null && bean.getObject().getList() != null){
                            iView.onSuccess(bean.getObject().getList());
                        }
                        else{
                            // This branch also covers code 1 with a null object or a null list, so
                            // the view can receive the server message even when code is 1.
                            iView.onError(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        iView.onError("网络异常");
                    }
                });
    }
}
