/*
 * Fetches dust monitoring area data through HttpUtilFcsb's shared instance, using a caller-built
 * parameter map, and reports it to the DustMonitorDataView in mView.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtilFcsb;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.DustMonitorDataView;
import com.brarevex.ee.modle.bean.DustMonitorDataBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class DustMonitorDataPresenter {

    private DustMonitorDataView mView;

    public DustMonitorDataPresenter(DustMonitorDataView mView) {
        this.mView = mView;
    }

    public void getData(Map<String, Object> map){
        HttpUtilFcsb.getInstance().getFCArea(map).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<DustMonitorDataBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(DustMonitorDataBean dustMonitorDataBean) {
                // A code other than 1 or a null object sends the server message to onGetError; on
                // success only the object is handed over.
                if (dustMonitorDataBean == null || dustMonitorDataBean.code != 1 || dustMonitorDataBean.object == null){
                    mView.onGetError(dustMonitorDataBean.message);
                }else{
                    mView.onGetSuccess(dustMonitorDataBean.object);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Transport errors forward the Throwable's own message, which can be null, rather
                // than a fixed text.
                mView.onGetError(e.getMessage());
            }
        });
    }
}
