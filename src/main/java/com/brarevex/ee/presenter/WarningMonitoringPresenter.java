/*
 * Feeds a warning-monitoring screen with three independent statistics: a ranking by position, a
 * ranking by type and the count of warning items. Each public method sends the caller's map to its
 * own endpoint through the HttpUtil singleton and RxUtils.toSimpleSingle. On a reply with code 1
 * and a non-null object, it calls its own success callback on the shared view. All three send
 * failures to the single onWarningError. Because the requests run independently, their callbacks
 * can arrive in any order.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.WarningMonitoringView;
import com.brarevex.ee.modle.bean.WarnAreaCountBean;
import com.brarevex.ee.modle.bean.WarnRiskCountBean;
import com.brarevex.ee.modle.bean.WarnTypeCountBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class WarningMonitoringPresenter {
    private WarningMonitoringView mView;
    public WarningMonitoringPresenter(WarningMonitoringView view) {
        this.mView = view;
    }

    //获取预警位置排名
    public void getTopWarnPosition(Map<String, Object> map) {
        HttpUtil.getInstance().getTopWarnPosition(map).
                compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<WarnAreaCountBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(WarnAreaCountBean bean) {
                // Success needs code 1 and a non-null object, the same test used by the other two
                // methods.
                if(bean != null && bean.code == 1 && bean.object != null){
                    mView.onGetAreaDataSuccess(bean.object);
                }else {
                    // This callback is shared with the type and count requests, so firing all
                    // three can produce up to three onWarningError calls.
                    mView.onWarningError(bean.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A transport failure passes the raw exception message, the same way as in the
                // other two methods.
                mView.onWarningError(e.getMessage());
            }
        });
    }

    //获取预警分类排名
    public void getTopWarnType(Map<String, Object> map) {
        HttpUtil.getInstance().getTopWarnType(map).
                compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<WarnTypeCountBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(WarnTypeCountBean bean) {
                // An object holding an empty ranking still passes this test, because only null is
                // rejected.
                if(bean != null && bean.code == 1 && bean.object != null){
                    mView.onGetTypeDataSuccess(bean.object);
                }else {
                    // The server's message for a failed type ranking goes through the same error
                    // callback as the other two requests.
                    mView.onWarningError(bean.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onWarningError(e.getMessage());
            }
        });
    }

    //获取预警项目数量
    public void getWarnRiskStatistics(Map<String, Object> map) {
        HttpUtil.getInstance().getWarnRiskStatistics(map).
                compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<WarnRiskCountBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(WarnRiskCountBean bean) {
                if(bean != null && bean.code == 1 && bean.object != null){
                    // The counts object is passed to onGetRiskDataSuccess unchanged.
                    mView.onGetRiskDataSuccess(bean.object);
                }else {
                    mView.onWarningError(bean.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The callback does not say which of the three requests failed.
                mView.onWarningError(e.getMessage());
            }
        });
    }
}
