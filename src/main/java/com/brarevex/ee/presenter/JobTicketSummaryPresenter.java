/*
 * Loads a page of job ticket summaries for the view through one of two endpoints. One takes
 * filters as separate string arguments and the other takes a parameter map. Both deliver results
 * to the same success and error callbacks. A reply counts as success only when code is 1 and its
 * object is present.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.IJobTicketSummaryView;
import com.brarevex.ee.modle.bean.ZyAndEnterpriseRecord;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.Map;

public class JobTicketSummaryPresenter {

    private final IJobTicketSummaryView iView;

    public JobTicketSummaryPresenter(IJobTicketSummaryView iView) {
        this.iView = iView;
    }

    /**
     * Every filter, including page and page size, is passed as a string exactly as given; no
     * parsing or defaulting happens here.
     */
    public void getSummaryData(String userId,String enterpriseId,String types,String process, String page, String pageSize, String num, String content) {
        // The start callback fires before the request is issued and only in this method. Callers
        // of getWorkTicketInfoList get no start signal.
        iView.jobTicketSummaryStart();
        HttpUtil.getInstance().selectByZyAndEnterpriseId(userId,enterpriseId,types, process,page,pageSize,num,content)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<ZyAndEnterpriseRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport failures forward Throwable.getMessage unchanged, which can be
                        // null for some exceptions.
                        iView.jobTicketSummaryError(e.getMessage());
                    }

                    @Override
                    public void onSuccess(@NonNull ZyAndEnterpriseRecord zyAndEnterpriseRecord) {
                        // Code 1 with a null object counts as failure, and the server message is
                        // passed on.
                        if (zyAndEnterpriseRecord.code == 1 && zyAndEnterpriseRecord.object != null) {
                            iView.jobTicketSummarySuccess(zyAndEnterpriseRecord.object);
                        } else {
                            iView.jobTicketSummaryError(zyAndEnterpriseRecord.message);
                        }
                    }
                });
    }

    /**
     * The map goes to HttpUtil untouched, so its keys must match what that request expects. The
     * result is handled exactly as in getSummaryData.
     */
    public void getWorkTicketInfoList(Map<String,Object> params) {
        HttpUtil.getInstance().getWorkTicketInfoList(params).compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<ZyAndEnterpriseRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.jobTicketSummaryError(e.getMessage());
                    }

                    @Override
                    public void onSuccess(ZyAndEnterpriseRecord zyAndEnterpriseRecord) {
                        if (zyAndEnterpriseRecord.code == 1 && zyAndEnterpriseRecord.object != null) {
                            iView.jobTicketSummarySuccess(zyAndEnterpriseRecord.object);
                        } else {
                            iView.jobTicketSummaryError(zyAndEnterpriseRecord.message);
                        }
                    }
                });


    }
}
