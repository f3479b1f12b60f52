/*
 * Loads the electronic ticket list and user attributes for an ElectronTicketView, each using a
 * caller-built parameter map. The two requests are independent and report through separate
 * callback pairs, so they may complete in either order. Each counts as success only when the reply
 * code is 1 and its object is non-null. Otherwise the error callback gets the server message, or a
 * fixed network-error text on a transport failure.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.ElectronTicketView;
import com.brarevex.ee.modle.bean.CommonUserAttrBean;
import com.brarevex.ee.modle.bean.ElectronTicketBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.Map;

public class ElectronTicketPresenter {
    private ElectronTicketView iView;

    public ElectronTicketPresenter(ElectronTicketView iView) {
        this.iView = iView;
    }

    /**
     * The map is sent to HttpUtil unchanged.
     */
    public void getElecTicketList(Map<String, Object> map) {
        HttpUtil.getInstance().getElecTicketList(map)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<ElectronTicketBean>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        iView.onError("网络异常");
                    }

                    @Override
                    public void onSuccess(@NonNull ElectronTicketBean record) {
                        // The view receives the inner list from object.getList(), not the wrapper.
                        // That list is passed on without a null or empty check.
                        if (record.code == 1&&record.object!=null) {
                            iView.onSuccess(record.object.getList());
                        } else {
                            iView.onError(record.message);
                        }
                    }

                });
    }

    /**
     * This request does not depend on the ticket list and can be issued before or after
     * getElecTicketList.
     */
    public void getUserAttr(Map<String, Object> map) {
        HttpUtil.getInstance().getUserAttr(map)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<CommonUserAttrBean>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        iView.onUserAttrError("网络异常");
                    }

                    @Override
                    public void onSuccess(@NonNull CommonUserAttrBean record) {
                        // The attribute object is handed to the view whole.
                        if (record.code == 1&&record.object!=null) {
                            iView.onUserAttrSuccess(record.object);
                        } else {
                            iView.onUserAttrError(record.message);
                        }
                    }

                });
    }

}
