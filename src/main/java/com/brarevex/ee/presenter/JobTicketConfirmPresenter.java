/*
 * Submits a JobTicketConfirmBean through confirmJobTicket and reports to the view once per call.
 * Code 1 calls onConfirmSuccess with the server message, so the success path also carries server
 * text; any other code passes that message to onConfirmError. A transport failure appends the
 * exception message to a fixed prefix by concatenation, which gives "null" after the prefix when
 * the exception carries no message.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.JobTicketConfirmView;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.modle.bean.JobTicketConfirmBean;

import io.reactivex.SingleObserver;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public class JobTicketConfirmPresenter {

    private JobTicketConfirmView iView;

    public JobTicketConfirmPresenter(JobTicketConfirmView iView) {
        this.iView = iView;
    }


    public void confirm(JobTicketConfirmBean bean) {
        HttpUtil.getInstance().confirmJobTicket(bean)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<BaseRecord>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull BaseRecord record) {
                        if (record.code == 1) {
                            iView.onConfirmSuccess(record.message);
                        } else {
                            iView.onConfirmError(record.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        iView.onConfirmError("网络异常" + e.getMessage());
                    }
                });
    }
}
