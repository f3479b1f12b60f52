/*
 * Submits a job-ticket update approval and routes the result to IJobTicketUpdateApproveView. The
 * request from the HttpUtil singleton goes through RxUtils.toSimpleSingle. Code 1 hands the whole
 * CommonResponse to the view, any other code passes only its message, and a transport failure
 * passes a fixed network-error string.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.IJobTicketUpdateApproveView;
import com.brarevex.ee.modle.bean.UpdateApproveBean;
import com.brarevex.ee.modle.bean.response.CommonResponse;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

public class JobTicketUpdateApprovePresenter {
    private final IJobTicketUpdateApproveView iView;

    public JobTicketUpdateApprovePresenter(IJobTicketUpdateApproveView iView) {
        this.iView = iView;
    }

    public void jobTicketUpdateApprove(UpdateApproveBean updateApproveBean){
        HttpUtil.getInstance().jobTicketUpdateApprove(updateApproveBean).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<CommonResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(Throwable e) {
                iView.getJobTicketUpdateApproveError("网络异常~");

            }

            @Override
            public void onSuccess(@NonNull CommonResponse object) {
                // On success the view gets the full response object, while the error path carries
                // only the message text.
                if (object.code == 1){
                    iView.getJobTicketUpdateApproveOk(object);

                }else{
                    iView.getJobTicketUpdateApproveError(object.message);
                }

            }
        });
    }
}
