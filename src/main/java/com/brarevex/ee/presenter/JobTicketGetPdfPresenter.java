package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.IJobTicketGetPdfView;
import com.brarevex.ee.modle.bean.response.TicketGetPdfResponse;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * Loads the PDF info for one ticket type of an enterprise and passes it to the view. Every failure, whether a
 * transport error or a non-1 code, reaches the view as the same fixed message.
 */
public class JobTicketGetPdfPresenter {

    private final IJobTicketGetPdfView iView;

    public JobTicketGetPdfPresenter(IJobTicketGetPdfView iView) {
        this.iView = iView;
    }

    public void getJobTicketPdf(int enterId, int type) {
        HttpUtil.getInstance().getJobTicketPdfInfo(enterId, type)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<TicketGetPdfResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.getDataError("获取检查内容异常！");
                    }

                    @Override
                    public void onSuccess(TicketGetPdfResponse ticketGetPdfResponse) {
                        // Only code 1 counts as success. The response is handed over without any
                        // check on its payload.
                        if (ticketGetPdfResponse.code == 1) {
                            iView.getDataOk(ticketGetPdfResponse);
                        } else {
                            iView.getDataError("获取检查内容异常！");
                        }
                    }
                });
    }
}
