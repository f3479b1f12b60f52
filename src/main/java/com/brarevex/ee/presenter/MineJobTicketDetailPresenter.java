/*
 * Loads the detail of one job ticket through getKszyApplyDetailAPP with the caller's query map and
 * hands the response object to a MineJobTicketDetailView. Code 1 with a non-null object is
 * success. Anything else sends the server message to onError, and a failed request sends the
 * throwable's message, which can be null.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.MineJobTicketDetailView;
import com.brarevex.ee.modle.bean.MineJobTicketDetailBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * 作业票详情
 */
public class MineJobTicketDetailPresenter {

    private MineJobTicketDetailView mView;

    public MineJobTicketDetailPresenter(MineJobTicketDetailView mView) {
        this.mView = mView;
    }

    public void getData(Map<String, Object> map) {
        HttpUtil.getInstance().getKszyApplyDetailAPP(map)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<MineJobTicketDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(MineJobTicketDetailBean record) {
                        // Unlike the list presenters, the view receives the whole object rather
                        // than an inner list taken from it.
                        if (null == record || record.code != 1 || null == record.object) {
                            mView.onError(record.message);
                            return;
                        }

                        mView.onSuccess(record.object);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mView.onError(throwable.getMessage());
                    }
                });

    }
}
