/*
 * Loads job ticket process data through getKszyApplyProcess with the caller's query map and passes
 * the response object to a MineJobTicketProgressView. Success requires code 1 and a present
 * object. Otherwise onError receives the server message, and a failed request sends the
 * throwable's message, which can be null.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.MineJobTicketProgressView;
import com.brarevex.ee.modle.bean.MineJobTicketProgressBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class MineJobTicketProgressPresenter {

    private MineJobTicketProgressView mView;

    public MineJobTicketProgressPresenter(MineJobTicketProgressView mView) {
        this.mView = mView;
    }

    public void getData(Map<String,Object> map) {
        HttpUtil.getInstance().getKszyApplyProcess(map)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<MineJobTicketProgressBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(MineJobTicketProgressBean bean) {
                        // The whole object goes to onSuccess, so the view reads any process
                        // entries from it directly.
                        if(null == bean || bean.code != 1 || null == bean.object){
                            mView.onError(bean.message);
                            return;
                        }

                        mView.onSuccess(bean.object);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mView.onError(throwable.getMessage());
                    }
                });
    }
}
