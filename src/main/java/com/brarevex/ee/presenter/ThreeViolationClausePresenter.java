/*
 * Requests the punishment items that match the caller's parameter map and hands them to the view.
 * Success needs a non-null reply with code 1 and a non-null object. A reply that fails any of
 * these sends the server's message to onGetError, and a transport error sends the exception's
 * message there instead.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.ThreeViolationClauseView;
import com.brarevex.ee.modle.bean.SelectClauseBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class ThreeViolationClausePresenter {

    private ThreeViolationClauseView mView;

    public ThreeViolationClausePresenter(ThreeViolationClauseView mView){
        this.mView = mView;
    }

    /**
     * The map is passed to getPunishItemApp as given; this class adds and checks no keys.
     */
    public void getData(Map<String, Object> param){
        HttpUtil.getInstance().getPunishItemApp(param)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<SelectClauseBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(SelectClauseBean bean) {
                        if (bean != null && bean.code == 1 && bean.object != null){
                            mView.onGetSuccess(bean.object);
                        }else{
                            mView.onGetError(bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onGetError(e.getMessage());
                    }
                });
    }
}
