/*
 * Fetches one handover record's details and reports the outcome to a HandoverClassDetailsView.
 * getData sends the caller's map through HttpUtil, passes the resulting Single through
 * RxUtils.toSimpleSingle, and the observer routes each reply to either onSuccess or onError on the
 * view.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.HandoverClassDetailsView;
import com.brarevex.ee.modle.bean.HandoverClassDetailsBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.Map;

public class HandoverClassDetailsPresenter {

    private HandoverClassDetailsView iView;
    public HandoverClassDetailsPresenter(HandoverClassDetailsView iView) {
        this.iView = iView;
    }

    public void getData(Map<String,Object> map){
        HttpUtil.getInstance().getHandoverRecordDetail(map)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<HandoverClassDetailsBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                    }
                    @Override
                    public void onSuccess(@NonNull HandoverClassDetailsBean bean) {
                        // Success needs both code 1 and a present object. For example, a reply
                        // with code 1 and a null object still goes to onError with the server's
                        // message.
                        if(bean.code!=1 || bean.object==null){
                            iView.onError(bean.message);
                            return;
                        }
                        iView.onSuccess(bean.object);
                    }
                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Transport failures put a fixed network-error text in front of the
                        // exception's own message.
                        iView.onError("网络异常"+e.getMessage());
                    }
                });
    }
}
