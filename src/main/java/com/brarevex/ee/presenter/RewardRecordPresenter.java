/*
 * Fetches reward records for a query map and passes either the reply's object or an error text to
 * the view given at construction.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.RewardRecordView;
import com.brarevex.ee.modle.bean.RewardRecordBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class RewardRecordPresenter {

    private RewardRecordView iView;

    public RewardRecordPresenter(RewardRecordView iView) {
        this.iView = iView;
    }

    public void getData(Map<String, Object> map) {
        HttpUtil.getInstance().getRewardRecord(map).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<RewardRecordBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(RewardRecordBean result) {
               // Code 1 alone is enough here, with no check on the object, so the view's onSuccess
               // may receive a null object.
               if(result!=null && result.code==1){
                   iView.onSuccess(result.object);
               }else {
                   iView.onError(result.message);
               }
            }

            @Override
            public void onError(Throwable e) {
                // A transport failure gives a fixed network-error text, and the exception is not
                // passed on.
                iView.onError("网络异常~");
            }
        });
    }
}
