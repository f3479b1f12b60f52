/*
 * Sends job-ticket transfer requests to the server and reports each outcome to the
 * JobTicketTransferView given at construction. Each of the three methods builds a request through
 * the HttpUtil singleton, passes it through RxUtils.toSimpleSingle and subscribes a one-off
 * observer that treats a response code of 1 as success. The server's message goes to onSuccess or
 * onError. A failed request sends a fixed network-error text to onError instead, so the view can
 * only tell a transport failure from a rejection by the text.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.JobTicketTransferView;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.modle.bean.JobTicketTransferBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.Map;

public class JobTicketTransferPresenter {
    /**
     * Receives every result. All three requests report through this one pair of callbacks, and
     * nothing tags which request finished.
     */
    private final JobTicketTransferView iView;

    public JobTicketTransferPresenter(JobTicketTransferView iView) {
        this.iView = iView;
    }

    public void dealTransfer(Map<String, Object> map) {
        HttpUtil.getInstance().dealTransfer(map).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<BaseRecord>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(@NonNull BaseRecord object) {
                // Only code 1 counts as success. Any other code, including 0, forwards the
                // server's message as an error.
                if (object.code == 1){
                    iView.onSuccess(object.message);
                }else{
                    iView.onError(object.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                iView.onError("网络异常");

            }
        });
    }

    public void cancelTransfer(Map<String, Object> map){
        HttpUtil.getInstance().cancelTransfer(map).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<BaseRecord>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(@NonNull BaseRecord object) {
                if (object.code == 1){
                    iView.onSuccess(object.message);
                }else{
                    iView.onError(object.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                iView.onError("网络异常");

            }
        });
    }

    public void submitZyTransfer(JobTicketTransferBean jobTicketTransferBean){
        HttpUtil.getInstance().submitZyTransfer(jobTicketTransferBean).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<BaseRecord>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(@NonNull BaseRecord object) {
                if (object.code == 1){
                    iView.onSuccess(object.message);
                }else{
                    iView.onError(object.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                iView.onError("网络异常");

            }
        });
    }

}
