/*
 * Feeds a device management view with three independent requests: a device count by id, the
 * on-duty list for an enterprise and user, and a page of patrol plans. Each goes through the
 * HttpUtil singleton and RxUtils.toSimpleSingle and ends in one success or one error call on the
 * view given at construction. Count success needs only code 1 and passes the whole response. The
 * other two calls also need a non-null object and pass it unwrapped. Only the on-duty error
 * callback carries text.
 */
package com.brarevex.ee.presenter;

import android.text.TextUtils;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.IDeviceManagementView;
import com.brarevex.ee.modle.bean.response.DeviceCountResponse;
import com.brarevex.ee.modle.bean.response.DevicePatrolPlanResponse;
import com.brarevex.ee.modle.bean.response.OnDutyResponse;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

public class DeviceManagementPresenter {

    private final IDeviceManagementView iView;

    public DeviceManagementPresenter(IDeviceManagementView iView) {
        this.iView = iView;
    }

    public void getDeviceCount(int id) {
        HttpUtil.getInstance().getDeviceCount(id)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<DeviceCountResponse>() {
                    // The Disposable is not kept, so these requests are not cancelled by this
                    // presenter.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(@NonNull DeviceCountResponse deviceCountResponse) {
                        if (deviceCountResponse.code == 1) {
                            iView.onGetDeviceCountSuccess(deviceCountResponse);
                        } else {
                            iView.onGetDeviceCountError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.onGetDeviceCountError();
                    }
                });
    }

    /**
     * Loads the on-duty list for an enterprise and the logged-in user.
     */
    public void getDeviceOnDutyList(int enterpriseId, int loginUserId) {
        HttpUtil.getInstance().getDeviceOnDutyList(enterpriseId, loginUserId)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<OnDutyResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onSuccess(@NonNull OnDutyResponse onDutyResponse) {
                        if (onDutyResponse.code == 1 && onDutyResponse.object != null) {
                            iView.onGetOnDutySuccess(onDutyResponse.object);
                        } else {
                            // A code-1 reply with a null object also lands here. TextUtils.isEmpty
                            // treats null and zero-length messages alike, so the server message is
                            // shown only when it has text. For example, code 0 with a null message
                            // gives the fixed fallback, the same text a failed request gets in
                            // onError.
                            iView.onGetOnDutyError(TextUtils.isEmpty(onDutyResponse.message) ? "网络异常" : onDutyResponse.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        iView.onGetOnDutyError("网络异常");
                    }
                });
    }

    /**
     * Pages patrol plans filtered by date type, enterprise and user. currentPage and size
     * are forwarded unchanged.
     */
    public void getDevicePatrolPlanList(int dateType, int enterId, int loginUserId, int currentPage, int size) {
        HttpUtil.getInstance().getDevicePatrolPlanList(dateType, enterId, loginUserId, currentPage, size)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<DevicePatrolPlanResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(@NonNull DevicePatrolPlanResponse devicePatrolPlanResponse) {
                        // Checking object keeps onGetPatrolPlanSuccess from receiving null. A
                        // code-1 reply without a page is reported as an error with no detail.
                        if (devicePatrolPlanResponse.code == 1 && devicePatrolPlanResponse.object != null) {
                            iView.onGetPatrolPlanSuccess(devicePatrolPlanResponse.object);
                        } else {
                            iView.onGetPatrolPlanError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.onGetPatrolPlanError();
                    }
                });
    }
}
