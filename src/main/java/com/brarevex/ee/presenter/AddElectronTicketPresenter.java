/*
 * Sends an electronic ticket record to the server, either as a new record or as a change to an
 * existing one, and reports the result to an AddElectronTicketView. Both methods use the same
 * pattern: call HttpUtil, pass the reply through RxUtils::toSimpleSingle, and report through the
 * same two view callbacks. A code of 1 means success. Any other code passes the server's message
 * to onError. A request failure passes only the fixed text 网络异常 ("network error"), with no
 * exception detail.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.AddElectronTicketView;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.modle.bean.CommitElectronTicketBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

public class AddElectronTicketPresenter {
    private AddElectronTicketView iView;

    public AddElectronTicketPresenter(AddElectronTicketView iView) {
        this.iView = iView;
    }

    /**
     * Creates a new record. The outcome goes to iView.onSuccess or iView.onError.
     */
    public void addTElecTicket(CommitElectronTicketBean bean) {
        HttpUtil.getInstance().addTElecTicket(bean)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<BaseRecord>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull BaseRecord result) {
                        // The only check is code == 1. The server's message is passed through as
                        // it stands in both branches.
                        if (result.code == 1){
                            iView.onSuccess(result.message);
                        }else{
                            iView.onError(result.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        iView.onError("网络异常");
                    }
                });
    }

    /**
     * Changes an existing record. It reports to the same onSuccess and onError callbacks as
     * addTElecTicket, so the view cannot tell from the callback alone which of the two calls
     * finished.
     */
    public void modifyTElecTicket(CommitElectronTicketBean bean) {
        HttpUtil.getInstance().modifyTElecTicket(bean)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<BaseRecord>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull BaseRecord result) {
                        if (result.code == 1){
                            iView.onSuccess(result.message);
                        }else{
                            iView.onError(result.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The throwable is ignored here, so no exception detail reaches the view.
                        iView.onError("网络异常");
                    }
                });
    }
}
