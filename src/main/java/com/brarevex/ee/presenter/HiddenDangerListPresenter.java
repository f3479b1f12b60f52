/*
 * Requests the hidden-danger list for a map of parameters and hands the reply's object, rather
 * than a list taken out of it, to a HiddenDangerListView. Results go to onGetDangerListSuccess or
 * onGetDangerListError.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.HiddenDangerListView;
import com.brarevex.ee.modle.bean.HiddenDangerListBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.Map;

public class HiddenDangerListPresenter {

    private HiddenDangerListView iView;

    public HiddenDangerListPresenter(HiddenDangerListView iView) {
        this.iView = iView;
    }

    public void getData(Map<String, Object> map) {
        HttpUtil.getInstance().getHiddenDangerList(map).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<HiddenDangerListBean>() {
            @Override
            public void onSubscribe(@NonNull Disposable disposable) {
            }

            @Override
            public void onSuccess(@NonNull HiddenDangerListBean bean) {
                // A code of 1 with a missing object is handled like a server failure and shows the
                // server's message.
                if (bean.code != 1 || bean.object == null) {
                    iView.onGetDangerListError(bean.message);
                    return;
                }
                iView.onGetDangerListSuccess(bean.object);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Transport errors show only the fixed network-error text; the exception is not
                // passed on.
                iView.onGetDangerListError("网络异常");
            }
        });
    }
}
