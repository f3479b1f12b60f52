/*
 * Loads and submits data for a device-maintenance approval screen: the current pending stage,
 * safety-measure and handover-measure lists, attachments, the approval result and handover measure
 * items. Each method passes its parameter map or bean to one HttpUtil endpoint through
 * RxUtils.toSimpleSingle and reports to DeviceMaintenanceApproveView. A response code of 1 is
 * success. Any other code, and any transport error, goes to onBaseError. The presenter holds no
 * state besides the view, so requests are independent and their results arrive in whatever order
 * they complete.
 */
package com.brarevex.ee.presenter.deviceMaintenance;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.deviceMaintenance.DeviceMaintenanceApproveView;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.modle.bean.deviceMaintenance.DeviceMaintenanceApproveBean;
import com.brarevex.ee.modle.bean.deviceMaintenance.DeviceMaintenanceMeasuresBean;
import com.brarevex.ee.modle.bean.deviceMaintenance.DeviceMaintenancePdfBean;
import com.brarevex.ee.modle.bean.deviceMaintenance.SubmitMaintenanceApproveBean;
import com.brarevex.ee.modle.bean.deviceMaintenance.SubmitMeasureItemBean;
import com.brarevex.ee.utils.StringUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.Map;

public class DeviceMaintenanceApprovePresenter {

    private final DeviceMaintenanceApproveView iView;

    public DeviceMaintenanceApprovePresenter(DeviceMaintenanceApproveView iView) {
        this.iView = iView;
    }

    /**
     * Success also requires a non-null object. A code-1 response without one goes to onBaseError
     * with the server's message.
     */
    public void getCurrentApprove(Map<String, Object> map) {
        HttpUtil.getInstance().getCurrentPendingRecord(map).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<DeviceMaintenanceApproveBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(@NonNull DeviceMaintenanceApproveBean bean) {
                if(bean.code == 1 && bean.object != null){
                    // The step name is passed through StringUtil.empty before it reaches the view.
                    iView.onGetCurrentStage(StringUtil.empty(bean.object.stepName));
                }else{
                    iView.onBaseError(bean.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Transport errors are prefixed with a fixed label and the exception message.
                iView.onBaseError("网络异常：" + e.getMessage());
            }
        });
    }

    public void getAqCsList(Map<String, Object> map) {
        HttpUtil.getInstance().getActiveSafetyMeasureList(map).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<DeviceMaintenanceMeasuresBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(@NonNull DeviceMaintenanceMeasuresBean bean) {
                // Only the code is checked, so a null object list can reach onGetAqcsSuccess.
                if(bean.code == 1){
                    iView.onGetAqcsSuccess(bean.object);
                }else{
                    iView.onBaseError(bean.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                iView.onBaseError("网络异常：" + e.getMessage());
            }
        });
    }

    /**
     * Fetches the handover measures but reports through the same onGetAqcsSuccess callback as
     * getAqCsList. A view that issues both requests cannot tell the two lists apart by callback.
     */
    public void getMeasureList(Map<String, Object> map) {
        HttpUtil.getInstance().getHandoverMeasureList(map).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<DeviceMaintenanceMeasuresBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(@NonNull DeviceMaintenanceMeasuresBean bean) {
                if(bean.code == 1){
                    iView.onGetAqcsSuccess(bean.object);
                }else{
                    iView.onBaseError(bean.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                iView.onBaseError("网络异常：" + e.getMessage());
            }
        });
    }
    public void getAttachmentList(Map<String, Object> map) {
        HttpUtil.getInstance().getAttachmentList(map).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<DeviceMaintenancePdfBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(@NonNull DeviceMaintenancePdfBean bean) {
                // Like getCurrentApprove, this requires a non-null object before calling
                // onGetPdfSuccess.
                if(bean.code == 1 && bean.object != null){
                    iView.onGetPdfSuccess(bean.object);
                }else{
                    iView.onBaseError(bean.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                iView.onBaseError("网络异常：" + e.getMessage());
            }
        });
    }

    public void submitApprove(SubmitMaintenanceApproveBean bean) {
        HttpUtil.getInstance().submitApprovalResult(bean).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<BaseRecord>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
            }

            @Override
            public void onSuccess(@NonNull BaseRecord bean) {
                if(bean.code == 1){
                    // On success the server's message is passed on, so the view shows whatever
                    // text the server returned.
                    iView.onSubmitSuccess(bean.message);
                }else{
                    iView.onBaseError(bean.message);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                iView.onBaseError("网络异常: " + e.getMessage());
            }
        });
    }

    /**
     * Reports through the same onSubmitSuccess and onBaseError callbacks as submitApprove, so the
     * view gets identical signals for the two kinds of submission.
     */
    public void saveHandoverMeasureItem(SubmitMeasureItemBean bean) {
        HttpUtil.getInstance().saveHandoverMeasureItem(bean).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<BaseRecord>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
            }

            @Override
            public void onSuccess(@NonNull BaseRecord bean) {
                if(bean.code == 1){
                    iView.onSubmitSuccess(bean.message);
                }else{
                    iView.onBaseError(bean.message);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                iView.onBaseError("网络异常: " + e.getMessage());
            }
        });
    }
}
