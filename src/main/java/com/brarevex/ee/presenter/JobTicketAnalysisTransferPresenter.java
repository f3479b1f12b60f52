/*
 * Submits a transfer change for an analysis task and tells the view whether it worked. The params
 * go to HttpUtil unchanged and pass through RxUtils.toSimpleSingle, and each request ends in one
 * call to either onSuccess or onError.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.JobTicketAnalysisTransferView;
import com.brarevex.ee.modle.bean.BaseRecord;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.Map;

public class JobTicketAnalysisTransferPresenter {

    private final JobTicketAnalysisTransferView iView;

    public JobTicketAnalysisTransferPresenter(JobTicketAnalysisTransferView iView){
        this.iView = iView;
    }

    public void submitTransfer(Map<String, Object> params){
        HttpUtil.getInstance().modifyTZyAnalysisTask(params)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<BaseRecord>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(@NonNull BaseRecord baseRecord) {
                        // Only code 1 is checked, with no object test, and the server message is
                        // passed on in both branches.
                        if(baseRecord.code == 1){
                            iView.onSuccess(baseRecord.message);
                        }else{
                            iView.onError(baseRecord.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The fixed prefix is joined with the exception message, which appears as
                        // null if the exception has no message.
                        iView.onError("网络异常: "+e.getMessage());
                    }
                });
    }
}
