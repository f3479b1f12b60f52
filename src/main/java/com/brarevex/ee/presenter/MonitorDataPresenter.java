/*
 * Fetches monitoring data with a parameter map built by the caller and forwards the result to the
 * MonitorDataView. Code 1 with a non-null object goes to onDataSuccess. Any other response passes
 * the server message to onDataError unchanged, null included. A failed request sends a fixed
 * network-error text.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.MonitorDataView;
import com.brarevex.ee.modle.bean.MonitorDataBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class MonitorDataPresenter {

    private MonitorDataView mView;

    public MonitorDataPresenter(MonitorDataView mView) {
        this.mView = mView;
    }

    public void getMonitorData(Map<String, Object> map){
        HttpUtil.getInstance().qryMonitorData(map).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<MonitorDataBean>() {
            // The Disposable is not kept, so this presenter cannot cancel the request.
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(MonitorDataBean bean) {
                if(bean.code == 1 && bean.object != null){
                    mView.onDataSuccess(bean.object);
                }
                else{
                    mView.onDataError(bean.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onDataError("网络异常");
            }
        });
    }
}
