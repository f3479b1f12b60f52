/*
 * Drives a red-envelope screen. Two methods claim a red pack through separate endpoints, one for
 * Jpk and one for Zsk, and a third queries what to show for an exam. All three send a map the
 * caller builds through the HttpUtil singleton and RxUtils.toSimpleSingle, and they report to the
 * single ShowRedEnvelopeView. Both claim calls share the GetSuccess/GetError pair, so the view
 * cannot tell from the callback which endpoint answered. The exam query reports through
 * ShowSuccess/ShowError instead.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.ShowRedEnvelopeView;
import com.brarevex.ee.modle.bean.GetRedEnvelopeBean;
import com.brarevex.ee.modle.bean.ShowRedEnvelopeBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class ShowRedEnvelopePresenter {
    /**
     * Set only in the constructor. All three requests report their results here.
     */
    private ShowRedEnvelopeView iView;
    public ShowRedEnvelopePresenter(ShowRedEnvelopeView iView) {
        this.iView = iView;
    }
    /**
     * Claims through receiveRedPackForJpk. Success needs a non-null reply with code 1. Its object
     * is passed on without a null check, unlike the presenters here that also test object.
     */
    public void getJpkRedPack(Map<String, Object> map) {
        HttpUtil.getInstance().receiveRedPackForJpk(map)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<GetRedEnvelopeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onError(Throwable e) {
                        // A failed request sends a fixed literal message rather than the
                        // exception's text.
                        iView.GetError("网络异常~");
                    }
                    @Override
                    public void onSuccess(GetRedEnvelopeBean result) {
                        if (result != null && result.code == 1) {
                            iView.GetSuccess(result.object);
                        } else {
                            iView.GetError(result.message);
                        }
                    }
                });
    }

    /**
     * Same flow and checks as getJpkRedPack, but the request goes through receiveRedPackForZsk.
     * Results land in the same GetSuccess/GetError callbacks.
     */
    public void getZskRedPack(Map<String, Object> map) {
        HttpUtil.getInstance().receiveRedPackForZsk(map)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<GetRedEnvelopeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onError(Throwable e) {
                        iView.GetError("网络异常~");
                    }
                    @Override
                    public void onSuccess(GetRedEnvelopeBean result) {
                        if (result != null && result.code == 1) {
                            iView.GetSuccess(result.object);
                        } else {
                            iView.GetError(result.message);
                        }
                    }
                });
    }

    /**
     * Queries display data for the exam. A non-null reply with code 1 sends its object to
     * ShowSuccess, and any other code sends the server message to ShowError.
     */
    public void qryForExam(Map<String, Object> map) {
        HttpUtil.getInstance().qryForExam(map)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<ShowRedEnvelopeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onError(Throwable e) {
                        iView.ShowError("网络异常~");
                    }
                    @Override
                    public void onSuccess(ShowRedEnvelopeBean result) {
                        if (result != null && result.code == 1) {
                            iView.ShowSuccess(result.object);
                        } else {
                            iView.ShowError(result.message);
                        }
                    }
                });
    }
}
