/*
 * Fetches the approver list for a job ticket change and sends an edited approver list back,
 * passing each outcome to the view. Both methods take a Single from the shared HttpUtil instance
 * and pass it through RxUtils.toSimpleSingle. The view gets one success or one error callback per
 * call, as a Single guarantees. Transport failures are shown as a network-error prefix plus the
 * exception text. Server replies count as success only with code 1; otherwise the server's own
 * message is forwarded.
 */
package com.brarevex.ee.presenter;

import com.google.gson.Gson;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.IJobTicketModifyApproveView;
import com.brarevex.ee.modle.bean.response.CommonResponse;
import com.brarevex.ee.modle.bean.response.JobTicketGetApproveResponse;
import com.brarevex.ee.modle.bean.response.JobTicketUpdateApproveBean;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.debug.DebugUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

public class JobTicketModifyApprovePresenter {

    private final IJobTicketModifyApproveView iView;

    public JobTicketModifyApprovePresenter(IJobTicketModifyApproveView iView) {
        this.iView = iView;
    }

    public void getApproveInfo(int applyId, int userId) {
        HttpUtil.getInstance().jobTicketModifyGetApproveInfo(applyId, userId)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<JobTicketGetApproveResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.jobTicketGetApproveError("网络异常："+e.getMessage());
                    }

                    @Override
                    public void onSuccess(@NonNull JobTicketGetApproveResponse response) {
                        // Code 1 is not enough on its own: a null or empty approver list also goes
                        // to the error callback, carrying whatever message the server sent.
                        if (response.code == 1 && CollectionUtil.notEmpty(response.object)) {
                            iView.jobTicketGetApproveSuccess(response.object);
                        } else {
                            iView.jobTicketGetApproveError(response.message);
                        }
                    }
                });

    }

    public void updateApproveInfo(JobTicketUpdateApproveBean bean) {
        // The bean is written out as JSON through DebugUtil before the request starts, so the log
        // shows the request content even if the call then fails.
        DebugUtil.log(new Gson().toJson(bean));
        HttpUtil.getInstance().jobTicketModifyUpdateApproveInfo(bean)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<CommonResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.jobTicketUpdateError("网络异常："+e.getMessage());
                    }

                    @Override
                    public void onSuccess(@NonNull CommonResponse commonResponse) {
                        // Unlike the fetch, success here depends only on code 1, and the whole
                        // response object is handed to the view.
                        if (commonResponse.code == 1) {
                            iView.jobTicketUpdateSuccess(commonResponse);
                        } else {
                            iView.jobTicketUpdateError(commonResponse.message);
                        }
                    }
                });
    }
}
