/*
 * Requests the approval list through getKszyApplyApproveList with the caller's query map and
 * passes the inner list of the response object to a MineJobTicketListView. The view interface is
 * the same one the apply and search presenters use, so one set of screen callbacks serves all
 * three. Server errors forward the message, and request failures forward the throwable's message,
 * which can be null.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.MineJobTicketListView;
import com.brarevex.ee.modle.bean.MineJobTicketListBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * 作业票审批列表
 */
public class MineJobTicketApproveListPresenter {

    private MineJobTicketListView mView;

    public MineJobTicketApproveListPresenter(MineJobTicketListView mView) {
        this.mView = mView;
    }

    public void getData(Map<String,Object> map) {
        HttpUtil.getInstance().getKszyApplyApproveList(map)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<MineJobTicketListBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(MineJobTicketListBean record) {
                        // Code 1 plus a present object is required before getList is read; the
                        // list itself is not checked, so onSuccess may receive null.
                        if(null == record || record.code != 1 || null == record.object){
                            mView.onError(record.message);
                            return;
                        }

                        mView.onSuccess(record.object.getList());
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mView.onError(throwable.getMessage());
                    }
                });
    }
}
