/*
 * Loads handover records for the parameters in the caller's map and hands either the unwrapped
 * list or an error message to a HandoverClassView. Each getData call starts its own request, and
 * the presenter keeps no state beyond the view.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.HandoverClassView;
import com.brarevex.ee.modle.bean.HandoverClassBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.Map;

public class HandoverClassPresenter {

    private HandoverClassView iView;
    public HandoverClassPresenter(HandoverClassView iView) {
        this.iView = iView;
    }

    public void getData(Map<String,Object> map){
        HttpUtil.getInstance().getHandoverRecord(map)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<HandoverClassBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                    }
                    @Override
                    public void onSuccess(@NonNull HandoverClassBean bean) {
                        // A reply is usable only when code equals 1 and object is present, because
                        // the success branch reads object.getList().
                        if(bean.code!=1 || bean.object==null){
                            iView.onError(bean.message);
                            return;
                        }
                        iView.onSuccess(bean.object.getList());
                    }
                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Only the fixed network-error text is shown here; the exception's detail
                        // is not passed on.
                        iView.onError("网络异常");
                    }
                });
    }
}
