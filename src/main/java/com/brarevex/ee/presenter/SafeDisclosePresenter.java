/*
 * Loads one project disclosure record and submits an edited object part of it, reporting results
 * through separate get and submit callback pairs on the view. getData hands the view only
 * data.object, and submitData takes that same ObjectBean type, so what is loaded is the type that
 * is sent back. Both paths turn a failed request into a fixed network-error message instead of the
 * exception text.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.SafeDiscloseView;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.modle.bean.SafeDiscloseBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.Map;

public class SafeDisclosePresenter {

    private SafeDiscloseView iView;

    public SafeDisclosePresenter(SafeDiscloseView iView) {
        this.iView = iView;
    }

    public void getData(Map<String, Object> map){
        HttpUtil.getInstance().getProjJpkInfoApp(map)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<SafeDiscloseBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull SafeDiscloseBean data) {
                        // Success needs code 1 and a non-null object, so a code-1 reply without an
                        // object still goes to onGetError with the server's message.
                        if (data.code == 1 && data.object != null) {
                            iView.onGetSuccess(data.object);
                        } else {
                            iView.onGetError(data.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The exception is discarded, so the view always gets the same fixed
                        // network-error text whatever went wrong.
                        iView.onGetError("网络异常");
                    }
                });
    }

    public void submitData(SafeDiscloseBean.ObjectBean bean){
        HttpUtil.getInstance().submitProjJpkApp(bean)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<BaseRecord>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull BaseRecord data) {
                        // Unlike getData, no payload is checked here; code 1 alone counts as
                        // success, and the server message is forwarded either way.
                        if (data.code == 1) {
                            iView.onSubmitSuccess(data.message);
                        } else {
                            iView.onSubmitError(data.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        iView.onSubmitError("网络异常");
                    }
                });
    }
}
