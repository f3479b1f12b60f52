/*
 * Fetches the detail of a safety production duty book and posts a user signature, each with its
 * own pair of view callbacks. getData passes only the response's object to onSuccess, while
 * postSign forwards just the server message to onSignSuccess or onSignError. Nothing in the class
 * orders the two calls, and they share no state beyond the view reference.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.SafeProduceDutyBookDetailView;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.modle.bean.SafeProduceDutyBookDetailBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class SafeProduceDutyBookDetailPresenter {

    private SafeProduceDutyBookDetailView mView;

    public SafeProduceDutyBookDetailPresenter(SafeProduceDutyBookDetailView view) {
        mView = view;
    }

    public void getData(Map<String, Object> map) {
        HttpUtil.getInstance().getSafetyBookDetail(map)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<SafeProduceDutyBookDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(SafeProduceDutyBookDetailBean safeProduceDutyBookDetailBean) {
                        // All three checks must pass: a response, code 1 and a non-null object.
                        // For example, code 1 with a null object is reported through onError with
                        // the server message.
                        if (safeProduceDutyBookDetailBean != null && safeProduceDutyBookDetailBean.code == 1 && safeProduceDutyBookDetailBean.object != null) {
                            mView.onSuccess(safeProduceDutyBookDetailBean.object);
                        } else {
                            mView.onError(safeProduceDutyBookDetailBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failed requests pass the throwable's message, which is null for
                        // exceptions built without one.
                        mView.onError(e.getMessage());
                    }
                });
    }

    /**
     * Signature parameters arrive as a map and go straight to submitUserSign; the reply carries
     * back only a message, not updated detail.
     */
    public void postSign(Map<String, Object> map) {
        HttpUtil.getInstance().submitUserSign(map)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<BaseRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(BaseRecord t) {
                        if (t != null && t.code == 1) {
                            mView.onSignSuccess(t.message);
                        } else {
                            mView.onSignError(t.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onSignError(e.getMessage());
                    }
                });
    }

}
