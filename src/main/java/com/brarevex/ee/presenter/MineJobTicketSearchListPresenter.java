/*
 * Runs a job ticket list query through getKszyApplyListPC with the caller's map and passes the
 * inner list of the response object to a MineJobTicketListView. That interface is shared with the
 * apply and approve list presenters. Server errors forward the message, and request failures
 * forward the throwable's message, which can be null.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.MineJobTicketListView;
import com.brarevex.ee.modle.bean.MineJobTicketListBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class MineJobTicketSearchListPresenter {

    private MineJobTicketListView mView;

    public MineJobTicketSearchListPresenter(MineJobTicketListView mView) {
        this.mView = mView;
    }

    public void getData(Map<String,Object> map) {
        HttpUtil.getInstance().getKszyApplyListPC(map)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<MineJobTicketListBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(MineJobTicketListBean bean) {
                        // Code 1 plus a present object is required before getList is read; the
                        // returned list is passed on without its own null check.
                        if(null == bean || bean.code != 1 || null == bean.object){
                            mView.onError(bean.message);
                            return;
                        }

                        mView.onSuccess(bean.object.getList());
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mView.onError(throwable.getMessage());
                    }
                });
    }
}
