/*
 * Fetches counts for the parameters in the map and passes the reply's object to onZzkSwSuccess on
 * the view. A good reply must be non-null, have code 1 and carry an object.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.ThreeViolationCountView;
import com.brarevex.ee.modle.bean.ThreeViolationCountBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class ThreeViolationCountPresenter {

    private ThreeViolationCountView mView;

    public ThreeViolationCountPresenter(ThreeViolationCountView mView){
        this.mView = mView;
    }

    public void getData(Map<String, Object> param){
        HttpUtil.getInstance().getZzkPunishCount(param)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<ThreeViolationCountBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(ThreeViolationCountBean bean) {
                        if (bean != null && bean.code == 1 && bean.object != null){
                            mView.onZzkSwSuccess(bean.object);
                        }else{
                            // A rejected reply and a transport error both end in onZzkSwError, the
                            // first with the server's message and the second with the exception's
                            // message.
                            mView.onZzkSwError(bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onZzkSwError(e.getMessage());
                    }
                });
    }
}
