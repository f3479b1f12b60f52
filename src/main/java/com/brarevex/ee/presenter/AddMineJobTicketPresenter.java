/*
 * Submits an application bean through HttpUtil.addKszyApply and reports the result to an
 * AddMineJobTicketView. A code of 1 calls onAddSuccess and any other code calls onAddError, both
 * with the server's message. A request failure also goes to onAddError.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.AddMineJobTicketView;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.modle.bean.MineJobTicketBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

public class AddMineJobTicketPresenter {

    /**
     * Final, so each presenter instance reports to exactly one view for its whole life.
     */
    private final AddMineJobTicketView iView;

    public AddMineJobTicketPresenter(AddMineJobTicketView iView) {
        this.iView = iView;
    }

    public void submitData(MineJobTicketBean requestBean) {
        HttpUtil.getInstance().addKszyApply(requestBean)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<BaseRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull BaseRecord result) {
                        // Success depends only on code == 1, and the reply message is forwarded in
                        // both branches.
                        if(result.code == 1){
                            iView.onAddSuccess(result.message);
                        }else{
                            iView.onAddError(result.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike most of the other presenters, this passes the throwable's own
                        // message with no 网络异常 ("network error") prefix.
                        iView.onAddError(e.getMessage());
                    }
                });
    }
}
