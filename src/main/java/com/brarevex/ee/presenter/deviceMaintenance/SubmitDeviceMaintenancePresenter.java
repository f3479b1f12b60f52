/*
 * Sends a device-maintenance record to the server and reports the result to a
 * SubmitDeviceMaintenanceView. Both public methods take the same path. Each gets the HttpUtil
 * singleton, makes one request with the bean, passes the Single through RxUtils.toSimpleSingle and
 * subscribes an anonymous observer. A reply whose code is 1 goes to onSubmitSuccess with the
 * server message. Any other code, or a failed request, goes to onError, so the view never reads
 * BaseRecord itself.
 */
package com.brarevex.ee.presenter.deviceMaintenance;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.deviceMaintenance.SubmitDeviceMaintenanceView;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.modle.bean.deviceMaintenance.SubmitDeviceMaintenanceBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

public class SubmitDeviceMaintenancePresenter {

    /**
     * View that receives every callback; it is set once in the constructor and never replaced.
     */
    private SubmitDeviceMaintenanceView iView;

    public SubmitDeviceMaintenancePresenter(SubmitDeviceMaintenanceView iView) {
        this.iView = iView;
    }

    /**
     * Sends the bean through updateMaintenanceBaseInfo. It reports through the same two view
     * callbacks as submitTicket, so the callback alone does not tell the view which request
     * finished.
     */
    public void modifyTicket(SubmitDeviceMaintenanceBean submitTicketBean) {
        HttpUtil.getInstance().updateMaintenanceBaseInfo(submitTicketBean).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<BaseRecord>() {


            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onSuccess(@NonNull BaseRecord basicBean) {
                if(basicBean.code == 1) {
                    iView.onSubmitSuccess( basicBean.message);
                } else {
                    iView.onError(basicBean.message);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Transport failures get a fixed network-error prefix. If the exception has no
                // message, the text null is appended.
                iView.onError("网络异常: " + e.getMessage());
            }
        });
    }

    public void submitTicket(SubmitDeviceMaintenanceBean submitTicketBean) {
        HttpUtil.getInstance().submitTicketMaintenance(submitTicketBean).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<BaseRecord>() {


            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onSuccess(@NonNull BaseRecord basicBean) {
                if(basicBean.code == 1) {
                    iView.onSubmitSuccess(basicBean.message);
                } else {
                    iView.onError(basicBean.message);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                iView.onError("网络异常: " + e.getMessage());
            }
        });
    }
}
