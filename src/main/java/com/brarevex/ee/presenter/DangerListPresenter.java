/*
 * Requests a danger list for a caller-built parameter map and hands the whole reply object to a
 * DangerListView, or an error text if the request fails.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.DangerListView;
import com.brarevex.ee.modle.bean.DangerListBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.Map;

public class DangerListPresenter {
    private DangerListView iView;

    public DangerListPresenter(DangerListView iView) {
        this.iView = iView;
    }

    public void getData(Map<String, Object> map) {
        HttpUtil.getInstance().getDangerList(map).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<DangerListBean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onSuccess(@NonNull DangerListBean record) {
                // The object is passed whole, without unwrapping a list. It needs code 1 and must
                // be non-null.
                if (record.code == 1 && record.object != null) {
                    iView.onGetDangerListSuccess(record.object);
                } else {
                    iView.onGetDangerListError(record.message);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // The server-error branch forwards the server's message, but this branch drops the
                // Throwable and shows only a fixed text.
                iView.onGetDangerListError("网络异常");
            }
        });
    }
}
