/*
 * Drives a hidden-danger inspection detail screen with two separate requests that report to one
 * HiddenDangerCheckDetailView. getData loads the detail for a map of parameters and reports
 * through onSuccess or onError. postSign submits a HiddenDangerInspectSignBean and reports through
 * onSignSuccess or onSignError. The two calls share no state apart from the view, and this code
 * needs no particular order between them.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.HiddenDangerCheckDetailView;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.modle.bean.HiddenDangerCheckDetailBean;
import com.brarevex.ee.modle.bean.HiddenDangerInspectSignBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class HiddenDangerCheckDetailPresenter {
    /**
     * The only state held here; the results of both requests go to this view.
     */
    private HiddenDangerCheckDetailView mView;

    public HiddenDangerCheckDetailPresenter(HiddenDangerCheckDetailView mView) {
        this.mView = mView;
    }

    public void getData(Map<String, Object> map) {
        HttpUtil.getInstance().getKszyInspectDataDetail(map).compose(RxUtils::toSimpleSingle)
            .subscribe(new SingleObserver<HiddenDangerCheckDetailBean>() {
                @Override
                public void onSubscribe(Disposable disposable) {

                }

                @Override
                public void onSuccess(HiddenDangerCheckDetailBean bean) {
                    // The detail reaches the view only when code is 1 and object is present. A
                    // code of 1 with no object goes to onError instead.
                    if (bean == null || bean.code != 1 || bean.object == null) {
                        mView.onError(bean.message);
                        return;
                    }
                    mView.onSuccess(bean.object);
                }

                @Override
                public void onError(Throwable e) {
                    // Transport errors pass on only the exception's message, with no fixed prefix.
                    mView.onError(e.getMessage());
                }
            });
    }

    /**
     * Posts a signature record. Only code and message are read from the BaseRecord reply, so
     * success reports the server's message rather than any payload.
     */
    public void postSign(HiddenDangerInspectSignBean bean) {
        HttpUtil.getInstance().postUserSign(bean).compose(RxUtils::toSimpleSingle)
            .subscribe(new SingleObserver<BaseRecord>() {
                @Override
                public void onSubscribe(Disposable disposable) {

                }

                @Override
                public void onSuccess(BaseRecord bean) {
                    // A code of 1 is the only success value. Any other code sends the server's
                    // message to onSignError.
                    if (bean == null || bean.code != 1) {
                        mView.onSignError(bean.message);
                        return;
                    }
                    mView.onSignSuccess(bean.message);
                }

                @Override
                public void onError(Throwable e) {
                    // Sign failures use the sign-specific callback, so the view can tell them
                    // apart from detail-loading failures.
                    mView.onSignError(e.getMessage());
                }
            });
    }
}
