/*
 * Requests the major danger list with the caller's query map and reports the outcome to a
 * MajorDangerListView. The response passes through RxUtils.toSimpleSingle before subscribing. The
 * success callback fires only when code is 1 and object is present. Any other response forwards
 * the server code and message, and a failed request reports code 0 with a fixed network-error
 * text.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.MajorDangerListView;
import com.brarevex.ee.modle.bean.DangerListBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.Map;

public class MajorDangerListPresenter {

    private MajorDangerListView iView;

    public MajorDangerListPresenter(MajorDangerListView iView) {
        this.iView = iView;
    }

    public void getData(Map<String,Object> map) {
        HttpUtil.getInstance().getMajorDangerList(map)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<DangerListBean>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(@NonNull DangerListBean bean) {
                        // Code 1 is the only success value, so a code of 1 with a null object
                        // still reaches the error callback, carrying code 1 rather than 0.
                        if (bean.code == 1 && bean.object != null) {
                            iView.onGetDangerListSuccess(bean.object);
                        } else {
                            iView.onGetDangerListError(bean.code, bean.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        iView.onGetDangerListError(0, "网络异常");
                    }
                });
    }
}
