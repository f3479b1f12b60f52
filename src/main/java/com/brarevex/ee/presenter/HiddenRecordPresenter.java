/*
 * Loads hidden-danger records for a map of parameters and passes the extracted list to a
 * HiddenDangerRecordView. Three levels are checked before success: the code, the object and the
 * list inside it.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.HiddenDangerRecordView;
import com.brarevex.ee.modle.bean.HiddenDangerRecordBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.Map;

public class HiddenRecordPresenter {

    private HiddenDangerRecordView iView;

    public HiddenRecordPresenter(HiddenDangerRecordView iView) {
        this.iView = iView;
    }

    public void getData(Map<String, Object> map) {
        HttpUtil.getInstance().getBbHiddenDangers(map).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<HiddenDangerRecordBean>() {
            @Override
            public void onSubscribe(@NonNull Disposable disposable) {

            }

            @Override
            public void onSuccess(@NonNull HiddenDangerRecordBean bean) {
                // All three must hold: code 1, a present object and a non-null list. A reply with
                // code 1 and a null list still goes to onGetError, so an empty result has to
                // arrive as a non-null list to reach onGetSuccess.
                if (bean.code != 1 || bean.object == null || bean.object.getList() == null) {
                    iView.onGetError(bean.message);
                    return;
                }
                iView.onGetSuccess(bean.object.getList());
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Transport errors show only the fixed network-error text.
                iView.onGetError("网络异常");
            }
        });

    }
}
