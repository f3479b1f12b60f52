/*
 * Loads one warning's detail and submits how the user handled it, each with a caller-built
 * parameter map. getData and postDealRiskAPP each send one request through the HttpUtil singleton
 * and RxUtils.toSimpleSingle and report to the same WarningDetailView. Failures from either
 * request, whether a rejected reply or a transport error, land in the single onError callback, so
 * that callback cannot tell which request failed. The two calls share no state and can run in any
 * order.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.WarningDetailView;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.modle.bean.WarningDetailBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class WarningDetailPresenter {
    private WarningDetailView mView;
    public WarningDetailPresenter(WarningDetailView view) {
        this.mView = view;
    }

    public void getData(Map<String, Object> map) {
        HttpUtil.getInstance().getKszyMineRiskDetailApp(map).
                compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<WarningDetailBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(WarningDetailBean bean) {
                // Showing the detail needs code 1 and a non-null object.
                if(bean != null && bean.code == 1 && bean.object != null){
                    mView.onGetSuccess(bean.object);
                }else {
                    mView.onError(bean.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e.getMessage());
            }
        });
    }

    /**
     * The submission reply has no payload. Code 1 alone means it was accepted, and the server
     * message is passed to onDealSuccess.
     */
    public void postDealRiskAPP(Map<String, Object> map) {
        HttpUtil.getInstance().postDealRiskAPP(map).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<BaseRecord>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(BaseRecord bean) {
                if(bean != null && bean.code == 1){
                    mView.onDealSuccess(bean.message);
                }else {
                    // A rejected submission uses the same onError callback as a failed detail
                    // load.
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
