/*
 * Loads the detail record of one job ticket and submits a change of its operator, reporting
 * results to the view. Both calls go through HttpUtil and RxUtils.toSimpleSingle. Both failure
 * paths use the single onError callback, so the view cannot tell from the callback whether the
 * load or the submit failed. A reply counts as success only with code 1; otherwise the server
 * message is shown.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.JobTicketModifyOperatorView;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.modle.bean.JobTicketDetailRecord;
import com.brarevex.ee.modle.bean.JobTicketModifyOperatorBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

public class JobTicketModifyOperatorPresenter {

    private final JobTicketModifyOperatorView iView;

    public JobTicketModifyOperatorPresenter(JobTicketModifyOperatorView iView) {
        this.iView = iView;
    }

    public void getJobTicketInfo(String aId, int loginUserId) {
        HttpUtil.getInstance().selectByaId(aId, loginUserId)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<JobTicketDetailRecord>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        iView.onError("网络异常："+e.getMessage());
                    }

                    @Override
                    public void onSuccess(@NonNull JobTicketDetailRecord jobTicketDetailRecord) {
                        // A code-1 reply with a null object is treated as a failure. The server's
                        // message is passed on, and the view only receives a record that has
                        // content.
                        if (jobTicketDetailRecord.code == 1 && jobTicketDetailRecord.object != null) {
                            iView.getJobTicketGetInfoOk(jobTicketDetailRecord);
                        } else {
                            iView.onError(jobTicketDetailRecord.message);
                        }
                    }
                });
    }

    public void submitModify(JobTicketModifyOperatorBean bean) {
        HttpUtil.getInstance().modifyZyOper(bean)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<BaseRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.onError("网络异常："+e.getMessage());
                    }

                    @Override
                    public void onSuccess(@NonNull BaseRecord baseRecord) {
                        if (baseRecord.code == 1) {
                            // On success the view gets only the server's message text, not the
                            // record, so any refreshed data has to be loaded again through
                            // getJobTicketInfo.
                            iView.onModifySuccess(baseRecord.message);
                        } else {
                            iView.onError(baseRecord.message);
                        }
                    }
                });
    }
}
