/*
 * Sends a new or edited job ticket to the server and reports the outcome to the view. The bean
 * goes to HttpUtil as given, the Single passes through RxUtils.toSimpleSingle, and each request
 * triggers one view callback.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.IJobTicketAddModifyView;
import com.brarevex.ee.modle.bean.FireParamBean;
import com.brarevex.ee.modle.response.AddOrModifyTicketResponse;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

public class JobTicketAddModifyPresenter {

    private final IJobTicketAddModifyView iView;

    public JobTicketAddModifyPresenter(IJobTicketAddModifyView iView){
        this.iView = iView;
    }

    public void addOrModifyJobTicket(FireParamBean fireParamBean){
        HttpUtil.getInstance().addOrModifyJobTicket(fireParamBean)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<AddOrModifyTicketResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(@NonNull AddOrModifyTicketResponse addOrModifyTicketResponse) {
                        // Only the code is checked. Code 1 hands the whole response to the view
                        // without looking at its contents, so the view must cope with whatever
                        // fields it holds. Other codes forward the server message.
                        if(addOrModifyTicketResponse.code == 1){
                            iView.getJobTicketAddModifyOk(addOrModifyTicketResponse);
                        }else{
                            iView.getJobTicketAddModifyError(addOrModifyTicketResponse.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request sends a fixed message, and the exception's own details
                        // are not passed on.
                        iView.getJobTicketAddModifyError("网络异常");
                    }
                });
    }
}
