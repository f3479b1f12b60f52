/*
 * Fetches job ticket task counts through getKszyTaskCount with the caller's map and delivers the
 * response object to onKszySuccess of a MineJobTicketTaskCountView. A response needs code 1 and a
 * present object to count as success. Otherwise onKszyError receives the server message, and a
 * failed request sends the throwable's message, which can be null.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.MineJobTicketTaskCountView;
import com.brarevex.ee.modle.bean.MineJobTicketTaskCountBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * 作业票汇总任务
 */
public class MineJobTicketTaskCountPresenter {

    private MineJobTicketTaskCountView mView;

    public MineJobTicketTaskCountPresenter(MineJobTicketTaskCountView mView) {
        this.mView = mView;
    }

    public void getData(Map<String, Object> map) {
        HttpUtil.getInstance().getKszyTaskCount(map)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<MineJobTicketTaskCountBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(MineJobTicketTaskCountBean bean) {
                        // The whole count object goes to the view unchanged; this presenter does
                        // no summing or reshaping of the counts.
                        if(null == bean || bean.code != 1 || null == bean.object){
                            mView.onKszyError(bean.message);
                            return;
                        }

                        mView.onKszySuccess(bean.object);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mView.onKszyError(throwable.getMessage());
                    }
                });
    }
}
