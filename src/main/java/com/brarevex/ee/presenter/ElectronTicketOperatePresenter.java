/*
 * Sends three ticket actions, each with a caller-built parameter map: cancelling an approval,
 * cancelling a ticket, and modifying an approval. The outcome goes to an
 * ElectronTicketOperateView. All three follow one pattern: the HttpUtil Single passes through
 * RxUtils.toSimpleSingle, and code 1 sends the server message to the matching success callback.
 * Any other code sends that message to the matching error callback, and a transport failure sends
 * a fixed network-error text. The calls share no state beyond the view.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.ElectronTicketOperateView;
import com.brarevex.ee.modle.bean.BaseRecord;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.Map;

public class ElectronTicketOperatePresenter {
    private ElectronTicketOperateView iView;

    public ElectronTicketOperatePresenter(ElectronTicketOperateView iView) {
        this.iView = iView;
    }

    /**
     * Success is judged on the code alone. No object is read from the reply, so the view receives
     * only the message text.
     */
    public void cancelApprTElecTicket(Map<String, Object> map) {
        HttpUtil.getInstance().cancelApprTElecTicket(map)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<BaseRecord>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        iView.onCancelApprovalError("网络异常");
                    }

                    @Override
                    public void onSuccess(@NonNull BaseRecord record) {
                        // The message is passed in both branches, so a code-1 reply with an empty
                        // message still counts as success.
                        if (record.code == 1) {
                            iView.onCancelApprovalSuccess(record.message);
                        } else {
                            iView.onCancelApprovalError(record.message);
                        }
                    }

                });
    }

    /**
     * Reports through onCancelSuccess and onCancelError, which are separate from the
     * approval-cancel callbacks, so the view can tell which action finished.
     */
    public void cancelTElecTicket(Map<String, Object> map) {
        HttpUtil.getInstance().cancelTElecTicket(map)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<BaseRecord>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        iView.onCancelError("网络异常");
                    }

                    @Override
                    public void onSuccess(@NonNull BaseRecord record) {
                        if (record.code == 1) {
                            iView.onCancelSuccess(record.message);
                        } else {
                            iView.onCancelError(record.message);
                        }
                    }

                });
    }

    /**
     * Reports through the update-approval callback pair. The server message is passed on whether
     * the code is 1 or not.
     */
    public void modifyApprTElecTicket(Map<String, Object> map) {
        HttpUtil.getInstance().modifyApprTElecTicket(map)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<BaseRecord>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        iView.onUpdateApprovalError("网络异常");
                    }

                    @Override
                    public void onSuccess(@NonNull BaseRecord record) {
                        if (record.code == 1) {
                            iView.onUpdateApprovalSuccess(record.message);
                        } else {
                            iView.onUpdateApprovalError(record.message);
                        }
                    }

                });
    }

}
