/*
 * Loads and submits JSA analysis data for JsaAnalysisView. getJasInfo queries with a caller-built
 * parameter map and hands the bean's object payload to the view, while submitData posts a
 * JsaAnalysisDetailBean and passes the server's message to submitJsaAnalysisInfo. Both use the
 * HttpUtil singleton, RxUtils.toSimpleSingle and the code-1 success rule. Both send non-1 messages
 * and transport errors to the same onError; transport errors get a network-error label plus the
 * exception message.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.JsaAnalysisView;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.modle.bean.JsaAnalysisBean;
import com.brarevex.ee.modle.bean.JsaAnalysisDetailBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.Map;

public class JsaAnalysisPresenter {
    private final JsaAnalysisView iView;

    public JsaAnalysisPresenter(JsaAnalysisView iView) {
        this.iView = iView;
    }

    public void getJasInfo(Map<String, Object> map) {
        HttpUtil.getInstance().qryJsaAnalysis(map).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<JsaAnalysisBean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onSuccess(@NonNull JsaAnalysisBean jsaAnalysisBean) {
                // On code 1 only the object payload reaches the view, so the callback receives
                // whatever that field holds.
                if(jsaAnalysisBean.code==1){
                    iView.getJsaAnalysisInfo(jsaAnalysisBean.object);
                }else {
                    iView.onError(jsaAnalysisBean.message);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                iView.onError("网络异常："+e.getMessage());
            }
        });
    }

    public void submitData(JsaAnalysisDetailBean jsaAnalysisDetailBean) {
        HttpUtil.getInstance().dealJsaAnalysis(jsaAnalysisDetailBean).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<BaseRecord>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(@NonNull BaseRecord jsaAnalysisBean) {
                if(jsaAnalysisBean.code==1){
                    iView.submitJsaAnalysisInfo(jsaAnalysisBean.message);
                }else {
                    iView.onError(jsaAnalysisBean.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                iView.onError("网络异常："+e.getMessage());
            }
        });
    }
}
