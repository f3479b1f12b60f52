/*
 * Fetches warning counts for the filters in a caller-supplied map and reports them to a
 * WarningCountView. The request runs through the HttpUtil singleton and RxUtils.toSimpleSingle. A
 * reply with code 1 and a non-null object calls onWarningCountSuccess. Any other reply passes its
 * message to onWarningCountError, and a transport failure passes its exception message there too.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.WarningCountView;
import com.brarevex.ee.modle.bean.WarningCountBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class WaringCountPresenter {
    private WarningCountView mView;
    public WaringCountPresenter(WarningCountView view) {
        this.mView = view;
    }

    public void getData(Map<String, Object> map) {
        HttpUtil.getInstance().getMyWarnCount(map).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<WarningCountBean>() {
            // The subscription is not kept, so there is no way to cancel the request.
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(WarningCountBean bean) {
                // All three checks must pass. For example, code 1 with a null object still takes
                // the error branch.
                if(bean != null && bean.code == 1 && bean.object != null){
                    mView.onWarningCountSuccess(bean.object);
                }else {
                    mView.onWarningCountError(bean.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onWarningCountError(e.getMessage());
            }
        });
    }
}
