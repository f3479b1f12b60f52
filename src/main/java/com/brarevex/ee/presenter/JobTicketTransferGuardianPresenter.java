/*
 * Sends five kinds of job ticket action and reports each one to the view the same way. The actions
 * are submitting a guardian transfer, dealing with a transfer, cancelling one, recycling an
 * application and upgrading one. Each method takes a Single from HttpUtil through
 * RxUtils.toSimpleSingle and maps the outcome onto two callbacks. onSuccess receives the server
 * message when code is 1. onError receives the server message otherwise, or the exception message
 * on a transport failure. The callbacks carry only a message and no marker of which action
 * finished.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.JobTicketTransferGuardianView;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.modle.bean.JobTicketTransferGuardianBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.Map;

public class JobTicketTransferGuardianPresenter {

    private final JobTicketTransferGuardianView iView;

    public JobTicketTransferGuardianPresenter(JobTicketTransferGuardianView iView) {
        this.iView = iView;
    }

    /**
     * Takes a typed bean, while the other four actions take a raw parameter map that is handed to
     * HttpUtil unchanged.
     */
    public void submitZyTransfer(JobTicketTransferGuardianBean bean) {
        HttpUtil.getInstance().submitZyTaskTransfer(bean)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<BaseRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Throwable.getMessage can be null, so the view may receive a null text
                        // here and in every other error branch.
                        iView.onError(e.getMessage());
                    }

                    @Override
                    public void onSuccess(@NonNull BaseRecord baseRecord) {
                        // Only code 1 counts as success. The server message is forwarded in both
                        // branches, so the view shows server text either way.
                        if (baseRecord.code == 1) {
                            iView.onSuccess(baseRecord.message);
                        } else
                            iView.onError(baseRecord.message);
                    }
                });
    }

    /**
     * Follows the same flow as submitZyTransfer, but the request is built from the given map
     * through dealTaskTransfer.
     */
    public void dealTransfer(Map<String,Object> params) {
        HttpUtil.getInstance().dealTaskTransfer(params)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<BaseRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.onError(e.getMessage());
                    }

                    @Override
                    public void onSuccess(@NonNull BaseRecord baseRecord) {
                        if (baseRecord.code == 1) {
                            iView.onSuccess(baseRecord.message);
                        } else
                            iView.onError(baseRecord.message);
                    }
                });
    }

    /**
     * Sends the map to cancelTaskTransfer; success and failure reach the same callbacks as every
     * other action in this class.
     */
    public void cancelTransfer(Map<String,Object> params) {
        HttpUtil.getInstance().cancelTaskTransfer(params)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<BaseRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.onError(e.getMessage());
                    }

                    @Override
                    public void onSuccess(@NonNull BaseRecord baseRecord) {
                        if (baseRecord.code == 1) {
                            iView.onSuccess(baseRecord.message);
                        } else
                            iView.onError(baseRecord.message);
                    }
                });
    }

    /**
     * Sends the map to recycleApply and reports the result through the shared onSuccess and
     * onError callbacks.
     */
    public void recycle(Map<String,Object> params) {
        HttpUtil.getInstance().recycleApply(params)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<BaseRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.onError(e.getMessage());
                    }

                    @Override
                    public void onSuccess(@NonNull BaseRecord baseRecord) {
                        if (baseRecord.code == 1) {
                            iView.onSuccess(baseRecord.message);
                        } else
                            iView.onError(baseRecord.message);
                    }
                });
    }

    /**
     * Sends the map to upZyApply; as with the other actions, only code 1 reaches onSuccess.
     */
    public void goUpgrade(Map<String,Object> params) {
        HttpUtil.getInstance().upZyApply(params)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<BaseRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.onError(e.getMessage());
                    }

                    @Override
                    public void onSuccess(@NonNull BaseRecord baseRecord) {
                        if (baseRecord.code == 1) {
                            iView.onSuccess(baseRecord.message);
                        } else
                            iView.onError(baseRecord.message);
                    }
                });
    }
}
