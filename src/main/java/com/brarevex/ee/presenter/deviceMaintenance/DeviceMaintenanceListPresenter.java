/*
 * Backs a maintenance ticket list: loading the list, starting work on a ticket and cancelling a
 * ticket. Each method sends its parameter map to one HttpUtil endpoint through
 * RxUtils.toSimpleSingle and reports to DeviceMaintenanceListView. Start and cancel share
 * onSubmitSuccess and onSubmitError, so the view cannot tell them apart by callback. Loading uses
 * onGetSuccess and onGetError.
 */
package com.brarevex.ee.presenter.deviceMaintenance;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.deviceMaintenance.DeviceMaintenanceListView;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.modle.bean.deviceMaintenance.DeviceMaintenanceListBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.Map;

public class DeviceMaintenanceListPresenter {

    private DeviceMaintenanceListView iView;

    public DeviceMaintenanceListPresenter(DeviceMaintenanceListView iView) {
        this.iView = iView;
    }

    /**
     * On code 1 the view receives the server's message. Any other code, or a transport error, goes
     * to onSubmitError.
     */
    public void startTicket(Map<String, Object> map) {
        HttpUtil.getInstance().startWork(map).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<BaseRecord>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
            }

            @Override
            public void onSuccess(@NonNull BaseRecord bean) {
                if(bean.code == 1){
                    iView.onSubmitSuccess(bean.message);
                }else{
                    iView.onSubmitError(bean.message);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                iView.onSubmitError("网络异常: " + e.getMessage());
            }
        });
    }

    /**
     * Follows the same response handling as startTicket, but calls the ticket-cancel endpoint.
     */
    public void cancelTicket(Map<String, Object> map) {
        HttpUtil.getInstance().cancelTicketMaintenance(map).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<BaseRecord>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
            }

            @Override
            public void onSuccess(@NonNull BaseRecord bean) {
                if(bean.code == 1){
                    iView.onSubmitSuccess(bean.message);
                }else{
                    iView.onSubmitError(bean.message);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                iView.onSubmitError("网络异常: " + e.getMessage());
            }
        });
    }

    public void getData(Map<String, Object> map) {
        HttpUtil.getInstance().getTicketMaintenanceList(map).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<DeviceMaintenanceListBean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
            }

            @Override
            public void onSuccess(@NonNull DeviceMaintenanceListBean bean) {
                // Success needs code 1, a non-null object and a non-null inner list. An empty list
                // still counts as success and is passed on.
                if(bean.code == 1 && bean.object != null && bean.object.getList() != null){
                    iView.onGetSuccess(bean.object.getList());
                }else{
                    // When the code is 1 but the object or list is missing, the server's message
                    // is still sent to onGetError.
                    iView.onGetError(bean.message);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                iView.onGetError("网络异常: " + e.getMessage());
            }
        });
    }
}
