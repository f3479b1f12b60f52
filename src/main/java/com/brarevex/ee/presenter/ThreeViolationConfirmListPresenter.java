/*
 * Loads a list of confirmation records for the parameters in the map and gives the view the inner
 * list from the reply's object, not the whole reply.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.ThreeViolationConfirmListView;
import com.brarevex.ee.modle.bean.ThreeViolationListBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class ThreeViolationConfirmListPresenter {

    private ThreeViolationConfirmListView mView;

    public ThreeViolationConfirmListPresenter(ThreeViolationConfirmListView mView){
        this.mView = mView;
    }

    public void getData(Map<String, Object> param){
        HttpUtil.getInstance().getKszyPunishConfirmRecordList(param)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<ThreeViolationListBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(ThreeViolationListBean bean) {
                        // A reply counts as good only if it is non-null, has code 1 and carries an
                        // object; otherwise the server's message goes to onError, and a transport
                        // failure passes the exception's message, which Throwable allows to be
                        // null.
                        if (bean != null && bean.code == 1 && bean.object != null){
                            mView.onSuccess(bean.object.getList());
                        }else{
                            mView.onError(bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                    }
                });
    }
}
