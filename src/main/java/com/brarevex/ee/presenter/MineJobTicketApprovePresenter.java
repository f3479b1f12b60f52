/*
 * Sends job ticket approval results and cancellations, and reports both to the same
 * onSubmitSuccess/onSubmitError pair of a MineJobTicketApproveView. submitApproveData posts a
 * ProcessTaskListBean, and cancelJobTicket posts a parameter map. Each checks only the response
 * code, with 1 meaning success. Because the callbacks are shared, a view that fires both calls
 * cannot tell from the callback alone which one finished.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.MineJobTicketApproveView;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.modle.bean.ProcessTaskListBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * 作业票审批
 */
public class MineJobTicketApprovePresenter {

    private MineJobTicketApproveView mView;

    public MineJobTicketApprovePresenter(MineJobTicketApproveView mView) {
        this.mView = mView;
    }

    public void submitApproveData(ProcessTaskListBean task) {
        HttpUtil.getInstance().submitKszyApprove(task)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<BaseRecord>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(BaseRecord record) {
                        // No payload is expected from this call, so code 1 alone means success.
                        // The server message is passed to the view on both outcomes, and a failed
                        // request passes the throwable's message instead.
                        if(null == record || record.code != 1){
                            mView.onSubmitError(record.message);
                            return;
                        }

                        mView.onSubmitSuccess(record.message);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mView.onSubmitError(throwable.getMessage());
                    }
                });
    }

    public void cancelJobTicket(Map<String, Object> map) {
        HttpUtil.getInstance().cancelKszyApply(map)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<BaseRecord>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(BaseRecord record) {
                        // Uses the same code-only check as the approval submit, so cancellation
                        // results reach the view through the same success and error callbacks.
                        if(null == record || record.code != 1){
                            mView.onSubmitError(record.message);
                            return;
                        }

                        mView.onSubmitSuccess(record.message);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mView.onSubmitError(throwable.getMessage());
                    }
                });
    }
}
