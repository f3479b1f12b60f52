/*
 * Fetches one electronic ticket's detail using a caller-built parameter map and forwards the
 * result to an ElectronTicketDetailView. The map is passed to HttpUtil unchanged. A reply succeeds
 * only when its code is 1 and its object is non-null. Every other outcome reaches onDataError,
 * with either the server message or a fixed network-error text.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.ElectronTicketDetailView;
import com.brarevex.ee.modle.bean.ElectronTicketDetailBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.Map;

public class ElectronTicketDetailPresenter {
    private ElectronTicketDetailView iView;

    public ElectronTicketDetailPresenter(ElectronTicketDetailView iView) {
        this.iView = iView;
    }

    public void getElecTicketDetail(Map<String, Object> map) {
        HttpUtil.getInstance().getElecTicketDetail(map)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<ElectronTicketDetailBean>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        iView.onDataError("网络异常");
                    }

                    @Override
                    public void onSuccess(@NonNull ElectronTicketDetailBean record) {
                        // Both checks are required: a code-1 reply with a null object goes to
                        // onDataError with the server message.
                        if (record.code == 1&&record.object!=null) {
                            iView.onDataSuccess(record.object);
                        } else {
                            iView.onDataError(record.message);
                        }
                    }

                });
    }

}
