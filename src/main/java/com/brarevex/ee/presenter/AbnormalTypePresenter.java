/*
 * Loads the abnormal-type data through HttpUtil and hands the outcome to an AbnormalTypeView. A
 * reply counts as a success only when its code is 1 and its object is present; any other reply
 * sends the server's message to the view's error callback. A request failure sends 网络异常 ("network
 * error") followed by the exception message.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.AbnormalTypeView;
import com.brarevex.ee.modle.bean.AbnormalTypeBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class AbnormalTypePresenter {
    private AbnormalTypeView mView;

    public AbnormalTypePresenter(AbnormalTypeView mView) {
        this.mView = mView;
    }

    /**
     * The params map goes to HttpUtil.getAbnormalType unchanged. The reply is routed through
     * RxUtils::toSimpleSingle before the observer receives it.
     */
    public void getAbnormalType(Map<String, Object> params) {
        HttpUtil.getInstance().getAbnormalType(params)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<AbnormalTypeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(AbnormalTypeBean bean) {
                        // Both conditions must hold. A code of 1 with a null object is still sent
                        // to the error callback, along with whatever message came with it.
                        if(bean.code == 1 && bean.object != null){
                            mView.onAbnormalTypeSuccess(bean.object);
                        }else{
                            mView.onAbnormalTypeError(bean.message);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Request failures, as opposed to server replies with a non-1 code, get
                        // the 网络异常 prefix, so the view can tell the two kinds apart by the text.
                        mView.onAbnormalTypeError("网络异常" + e.getMessage());
                    }
                });
    }
}
