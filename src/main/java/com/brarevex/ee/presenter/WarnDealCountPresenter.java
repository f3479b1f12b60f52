/*
 * Fetches the handled-risk statistics for the filters in a caller map and passes them to a
 * WarnDealCountView. A non-null reply with code 1 and an object goes to onGetDealCountSuccess. A
 * rejected reply (its server message) and a transport failure (the exception message) both go to
 * onError.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.WarnDealCountView;
import com.brarevex.ee.modle.bean.WarnDealCountBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class WarnDealCountPresenter {
    private WarnDealCountView mView;
    public WarnDealCountPresenter(WarnDealCountView view) {
        this.mView = view;
    }

    public void getData(Map<String, Object> map) {
        HttpUtil.getInstance().getDealRiskInfoStatistics(map).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<WarnDealCountBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(WarnDealCountBean bean) {
                // Code 1 alone is not enough: a reply whose object is null is reported as an
                // error.
                if(bean != null && bean.code == 1 && bean.object != null){
                    mView.onGetDealCountSuccess(bean.object);
                }else {
                    mView.onError(bean.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The view gets the raw exception message, which may be null for some throwables.
                mView.onError(e.getMessage());
            }
        });
    }
}
