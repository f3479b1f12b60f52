/*
 * Requests the list of safety production duty books for the given query map. It passes the
 * response's object to the view, or an error message when the call fails or the reply is not
 * usable.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.SafeProductDutyBookView;
import com.brarevex.ee.modle.bean.SafeProduceDutyBookListBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class SafeProductDutyBookPresenter {

    private SafeProductDutyBookView mView;

    public SafeProductDutyBookPresenter(SafeProductDutyBookView view) {
        mView = view;
    }

    public void getData(Map<String, Object> map) {
        HttpUtil.getInstance().getSafetyBookAppList(map)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<SafeProduceDutyBookListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(SafeProduceDutyBookListBean safeProduceDutyBookListBean) {
                        // A reply is usable only if it is present, has code 1 and has a non-null
                        // object. The object's contents are not inspected, so an empty result
                        // inside it still goes to onGetSuccess.
                        if (safeProduceDutyBookListBean != null && safeProduceDutyBookListBean.code == 1 && safeProduceDutyBookListBean.object != null) {
                            mView.onGetSuccess(safeProduceDutyBookListBean.object);
                        } else {
                            mView.onGetError(safeProduceDutyBookListBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onGetError(e.getMessage());
                    }
                });
    }

}
