/*
 * Sends an approval decision for a task built from a SubmitAdmissionApprovalBean: submitNoPass
 * goes to the task-return endpoint and submitPass to the task-complete endpoint. Both methods call
 * their HttpUtil endpoint, compose with RxUtils.toSimpleSingle, and report through the same
 * onSubmitSuccess and onSubmitError callbacks. The callback alone does not tell the view which
 * decision was sent.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.ContractorApprovalView;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.modle.bean.SubmitAdmissionApprovalBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

public class ContractorApprovalPresenter {


    private ContractorApprovalView iView;


    public ContractorApprovalPresenter(ContractorApprovalView iView) {
        this.iView = iView;
    }


    public void submitNoPass(SubmitAdmissionApprovalBean bean){
        HttpUtil.getInstance().submitTaskReturn(bean).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<BaseRecord>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onSuccess(@NonNull BaseRecord baseRecord) {
                // Only code 1 is success, and the server message is still forwarded, so the view
                // can show the server's confirmation text.
                if(baseRecord.code == 1){
                    iView.onSubmitSuccess(baseRecord.message);
                }else{
                    iView.onSubmitError(baseRecord.message);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // The exception message is appended to a fixed prefix. If getMessage() returns
                // null, the view receives the prefix followed by the text null.
                iView.onSubmitError("网络异常："+e.getMessage());
            }
        });
    }

    public void submitPass(SubmitAdmissionApprovalBean bean){
        HttpUtil.getInstance().submitTaskComplete(bean).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<BaseRecord>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onSuccess(@NonNull BaseRecord baseRecord) {
                // Same rule as submitNoPass: only code 1 succeeds, and both branches forward the
                // server message.
                if(baseRecord.code == 1){
                    iView.onSubmitSuccess(baseRecord.message);
                }else{
                    iView.onSubmitError(baseRecord.message);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                iView.onSubmitError("网络异常："+e.getMessage());
            }
        });

    }
}
