/*
 * Drives a device add-or-edit screen. Each public method sends one request through the HttpUtil
 * singleton, applies RxUtils.toSimpleSingle, and turns the outcome into one success or one error
 * callback on the view given at construction. The view is the only state, so the methods can be
 * called in any order, and several requests can be in flight at once. Each request answers only
 * its own callbacks. A reply is accepted only when its code is 1. For every call except add and
 * modify, its payload must also pass a null check or CollectionUtil.notEmpty. Other replies, and
 * any error signalled by the Single, go to the error callback.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.IDeviceAddOrModifyView;
import com.brarevex.ee.modle.bean.AddDeviceBean;
import com.brarevex.ee.modle.bean.SubEnterpriseAllRecord;
import com.brarevex.ee.modle.bean.response.CommonResponse;
import com.brarevex.ee.modle.bean.response.DeviceDetailResponse;
import com.brarevex.ee.modle.bean.response.DeviceRepairTeamResponse;
import com.brarevex.ee.modle.bean.response.DeviceTagResponse;
import com.brarevex.ee.modle.bean.response.DeviceUseDetailResponse;
import com.brarevex.ee.utils.CollectionUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

public class DeviceAddOrModifyPresenter {

    /**
     * Set once in the constructor and read by every observer below. It is the presenter's only
     * reference, so every result of a request started here goes to this view.
     */
    private final IDeviceAddOrModifyView iView;

    public DeviceAddOrModifyPresenter(IDeviceAddOrModifyView iView) {
        this.iView = iView;
    }

    /**
     * Creates a device from the filled bean. modifyDevice sends the same bean type, so the two
     * differ only in the HttpUtil call and the callbacks they reach.
     */
    public void addNewDevice(AddDeviceBean bean) {
        HttpUtil.getInstance().addNewDevice(bean)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<CommonResponse>() {
                    // The Disposable is not kept, so nothing in this presenter cancels a request
                    // once it has started.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(@NonNull CommonResponse commonResponse) {
                        // Only code 1 counts as success, and the whole response goes to the view.
                        // Any other code forwards the server's message unchanged.
                        if (commonResponse.code == 1) {
                            iView.onAddDeviceSuccess(commonResponse);
                        } else {
                            iView.onAddDeviceError(commonResponse.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors signalled by the Single pass an empty message rather than server
                        // text. This path differs from a rejected code only in that missing text.
                        iView.onAddDeviceError("");
                    }
                });
    }

    /**
     * Loads one device by id with the same detail request that DeviceDetailPresenter and
     * DeviceInformationPresenter use, and hands the view only the unwrapped object.
     */
    public void getDeviceInformationData(int deviceId) {
        HttpUtil.getInstance().getDeviceDetailData(deviceId)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<DeviceDetailResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onSuccess(@NonNull DeviceDetailResponse deviceDetailResponse) {
                        // A code-1 reply with a null object is treated like a rejected code, so
                        // onDeviceDetailSuccess is never called with null.
                        if (deviceDetailResponse.code == 1 && deviceDetailResponse.object != null) {
                            iView.onDeviceDetailSuccess(deviceDetailResponse.object);
                        } else {
                            iView.onDeviceDetailError();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        iView.onDeviceDetailError();
                    }
                });
    }

    public void getDeviceRepairTeam(int enterpriseId) {
        HttpUtil.getInstance().getDeviceRepairTeam(enterpriseId)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<DeviceRepairTeamResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onSuccess(@NonNull DeviceRepairTeamResponse deviceRepairTeamResponse) {
                        // A list that CollectionUtil.notEmpty rejects takes the same argument-less
                        // error callback as a failed code or request, so the view cannot tell an
                        // empty team list from a failure.
                        if (deviceRepairTeamResponse.code == 1 && CollectionUtil.notEmpty(deviceRepairTeamResponse.object)) {
                            iView.onGetDeviceRepairTeamSuccess(deviceRepairTeamResponse.object);
                        } else {
                            iView.onGetDeviceRepairTeamError();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        iView.onGetDeviceRepairTeamError();
                    }
                });
    }

    /**
     * Works like the repair-team call: code 1 plus a list accepted by CollectionUtil.notEmpty
     * reaches onGetDeviceTagSuccess, and anything else reaches onGetDeviceTagError.
     * DeviceListSelectPresenter sends the same tag request.
     */
    public void getDeviceTag(int enterpriseId) {
        HttpUtil.getInstance().getDeviceTag(enterpriseId)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<DeviceTagResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onSuccess(@NonNull DeviceTagResponse deviceTagResponse) {
                        if (deviceTagResponse.code == 1 && CollectionUtil.notEmpty(deviceTagResponse.object)) {
                            iView.onGetDeviceTagSuccess(deviceTagResponse.object);
                        } else {
                            iView.onGetDeviceTagError();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        iView.onGetDeviceTagError();
                    }
                });
    }

    /**
     * Takes no argument, so nothing from this presenter narrows the request. Acceptance again
     * needs code 1 and a list accepted by CollectionUtil.notEmpty.
     */
    public void getDeviceUseDetail() {
        HttpUtil.getInstance().getDeviceUseDetail()
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<DeviceUseDetailResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull DeviceUseDetailResponse deviceUseDetailResponse) {
                        if (deviceUseDetailResponse.code == 1 && CollectionUtil.notEmpty(deviceUseDetailResponse.object)) {
                            iView.onGetDeviceUseDetailSuccess(deviceUseDetailResponse.object);
                        } else {
                            iView.onGetDeviceUseDetailError();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        iView.onGetDeviceUseDetailError();
                    }
                });
    }

    /**
     * enterId and isUp are passed through unchanged as strings. No trimming or null check is
     * done here.
     */
    public void getEnterpriseInfo(String enterId, String isUp) {
        HttpUtil.getInstance().getSubEnterprisesAll(enterId, isUp)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<SubEnterpriseAllRecord>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull SubEnterpriseAllRecord subEnterpriseAllRecord) {
                        // SubEnterpriseAllRecord is read through the same code and object fields
                        // as the response wrappers, under the same acceptance rule.
                        if (subEnterpriseAllRecord.code == 1 && CollectionUtil.notEmpty(subEnterpriseAllRecord.object)) {
                            iView.onEnterpriseInfoSuccess(subEnterpriseAllRecord.object);
                        } else {
                            iView.onEnterpriseInfoError();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        iView.onEnterpriseInfoError();
                    }
                });
    }

    /**
     * Sends the edited bean. Success needs only code 1, and the payload is not inspected, so the
     * view receives the whole response.
     */
    public void modifyDevice(AddDeviceBean bean) {
        HttpUtil.getInstance().modifyDevice(bean)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<CommonResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onSuccess(@NonNull CommonResponse commonResponse) {
                        if (commonResponse.code == 1) {
                            iView.onModifyDeviceSuccess(commonResponse);
                        } else {
                            // Unlike in addNewDevice, a rejected code here drops the server
                            // message and reaches the same argument-less callback as a failed
                            // request.
                            iView.onModifyDeviceError();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        iView.onModifyDeviceError();
                    }
                });
    }

}
