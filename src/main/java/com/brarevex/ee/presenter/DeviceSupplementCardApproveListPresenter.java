package com.brarevex.ee.presenter;

import android.text.TextUtils;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.IDeviceSupplementCardApproveListView;
import com.brarevex.ee.modle.bean.response.CommonResponse;
import com.brarevex.ee.modle.bean.response.DeviceSupplementCardApproveListResponse;
import com.brarevex.ee.utils.CollectionUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

public class DeviceSupplementCardApproveListPresenter {
    private final IDeviceSupplementCardApproveListView iView;

    public DeviceSupplementCardApproveListPresenter(IDeviceSupplementCardApproveListView iView) {
        this.iView = iView;
    }

    /**
     * Loads supplement-card approvals filtered by type and applicant name. An empty list counts
     * as an error, so the view gets the server message, or the network-error text when that
     * message is empty, instead of an empty page.
     */
    public void getDeviceSupplementCardApproveList(int type, int loginUserId, String applyUserName){
        HttpUtil.getInstance().getDeviceSupplementCardApproveList(type, loginUserId, applyUserName).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<DeviceSupplementCardApproveListResponse>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onSuccess(@NonNull DeviceSupplementCardApproveListResponse response) {
                if(response.code == 1 && CollectionUtil.notEmpty(response.object)){
                    iView.onGetGoOutApproveListSuccess(response.object);
                }else {
                    iView.onGetGoOutApproveListError(TextUtils.isEmpty(response.message) ? "网络异常" : response.message);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                iView.onGetGoOutApproveListError("网络异常");
            }
        });
    }

    /**
     * Approves or rejects one request by id with the given approveState. Any non-1 code reports the
     * server message and falls back to the network-error text when that message is blank.
     */
    public void submitDeviceSupplementCardApprove(int approveState, int id){
        HttpUtil.getInstance().submitDeviceSupplementCardApprove(approveState, id).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<CommonResponse>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onSuccess(@NonNull CommonResponse response) {
                if(response.code == 1){
                    iView.onSubmitApproveSuccess();
                }else {
                    iView.onSubmitApproveError(TextUtils.isEmpty(response.message) ? "网络异常" : response.message);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                iView.onSubmitApproveError("网络异常");
            }
        });
    }
}
