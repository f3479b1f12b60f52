/*
 * Fetches one page of patrol tasks for a task id and state and hands the result to the
 * IDevicePatrolTaskView in iView. The call runs through HttpUtil's shared instance and
 * RxUtils.toSimpleSingle, and each response ends in exactly one view callback.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.IDevicePatrolTaskView;
import com.brarevex.ee.modle.bean.response.DevicePatrolTaskResponse;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

public class DevicePatrolTaskPresenter {
    private final IDevicePatrolTaskView iView;

    public DevicePatrolTaskPresenter(IDevicePatrolTaskView iView) {
        this.iView = iView;
    }

    public void getDevicePatrolTaskList(int taskId, int state, int page,int pageSize){
        HttpUtil.getInstance().getDevicePatrolTaskList(taskId, state, page, pageSize).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<DevicePatrolTaskResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(@NonNull DevicePatrolTaskResponse response) {
                // Only code 1 with a non-null object reaches onGetPatrolPlanSuccess; every other
                // outcome, including a transport error in onError, calls onGetPatrolPlanError
                // without any details.
                if(response.code == 1 && response.object != null){
                    iView.onGetPatrolPlanSuccess(response.object);
                }else {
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
