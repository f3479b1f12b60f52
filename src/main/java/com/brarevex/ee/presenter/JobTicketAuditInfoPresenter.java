/*
 * Fetches the approval list for an enterprise and zyType through the same jobTicketAuditInfo call
 * that JobTicketApplyModifyPresenter uses, and passes a non-empty list to
 * getJobTicketApproveInfoOk. Every other outcome (a code other than 1, an empty list or a
 * transport failure) calls getJobTicketApproveInfoError with an empty string. The view therefore
 * gets neither the server message nor the exception text and must supply its own wording.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.IJobTicketApproveInfoView;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.utils.CollectionUtil;

import io.reactivex.SingleObserver;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class JobTicketAuditInfoPresenter {

    private final IJobTicketApproveInfoView iView;

    public JobTicketAuditInfoPresenter(IJobTicketApproveInfoView iView) {
        this.iView = iView;
    }


    public void getJobTicketApproveInfo(int enterId, int zyType) {
        HttpUtil.getInstance().jobTicketAuditInfo(enterId, zyType)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<SearchUserBarbarismRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull SearchUserBarbarismRecord record) {
                        if(record.code == 1){
                            List<SearchUserBarbarismRecord.ListBean> dataList = record.object;
                            if(CollectionUtil.notEmpty(dataList)) {
                                iView.getJobTicketApproveInfoOk(dataList);
                            }else {
                                // The same empty string is sent from all three error branches, so
                                // the argument does not show which one fired.
                                iView.getJobTicketApproveInfoError("");
                            }
                        }else{
                            iView.getJobTicketApproveInfoError("");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.getJobTicketApproveInfoError("");
                    }
                });
    }
}
