/*
 * Requests risk point counts from the server and hands them to the view through countSuccess. Any
 * failure is only toasted through DebugUtil, so the view gets no error callback.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.RiskRankingView;
import com.brarevex.ee.modle.bean.RiskPointCountBean;
import com.brarevex.ee.utils.debug.DebugUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * Presenter that fetches risk point counts filtered by enterprise, date, name, level and risk
 * type.
 */
public class RiskRankingPresenter {
    private RiskRankingView mView;
    public RiskRankingPresenter(RiskRankingView mView){
        this.mView = mView;
    }

    /**
     * Every filter arrives as a string and is forwarded unchanged, in the same order, to HttpUtil.
     */
    public void getRiskPointCount( String enterpriseId, String date,String name,String level,String riskType){
        HttpUtil.getInstance().getRiskPointCount(enterpriseId,date,name,level,riskType).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<RiskPointCountBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(RiskPointCountBean t) {
                // The counts reach the view only with code 1 and a non-null object; any other
                // reply toasts the server message.
                if (t!=null && t.code==1 && t.object!=null){
                    mView.countSuccess(t.object);
                }else {
                    DebugUtil.toast(t.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A transport failure toasts a fixed text and drops the exception.
                DebugUtil.toast("网络异常~");
            }
        });
    }

}
