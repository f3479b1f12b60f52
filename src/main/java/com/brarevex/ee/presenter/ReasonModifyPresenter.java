/*
 * Sends an edited danger reason analysis, given as a parameter map, to the server and tells the
 * view whether the update succeeded.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.ReasonModifyView;
import com.brarevex.ee.modle.bean.BaseRecord;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class ReasonModifyPresenter {
    private ReasonModifyView mView;
    public ReasonModifyPresenter(ReasonModifyView mView){
        this.mView = mView;
    }

    public void reasonModify(Map<String, Object> map){
        HttpUtil.getInstance().updateDangerReasonAnalysis(map).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<BaseRecord>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(BaseRecord result) {
                // Only code 1 counts as success; any other code passes the server's message to
                // modifyError.
                if (result!=null && result.code==1){
                    mView.modifySuccess(result.message);
                }else {
                    mView.modifyError(result.message);
                }

            }

            @Override
            public void onError(Throwable e) {
                // The error text joins a fixed network-error prefix with the exception's own
                // message. A null message therefore appears as the literal text null.
                mView.modifyError("网络异常~"+e.getMessage());
            }
        });
    }

}
