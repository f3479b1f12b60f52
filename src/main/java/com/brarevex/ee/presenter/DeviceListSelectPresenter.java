/*
 * Serves a device selection screen with three independent requests: tags for an id, use details,
 * and a kind list queried by a parameter map. Each goes through the HttpUtil singleton and
 * RxUtils.toSimpleSingle and ends in one success or one error call on the view given at
 * construction. The tag and use-detail calls accept a reply only with code 1 and a list that
 * CollectionUtil.notEmpty accepts, and they report failure with no detail. The kind-list call
 * accepts any code-1 reply and passes text to its error callback.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.IDeviceListSelectView;
import com.brarevex.ee.modle.bean.DeviceTypeBean;
import com.brarevex.ee.modle.bean.response.DeviceTagResponse;
import com.brarevex.ee.modle.bean.response.DeviceUseDetailResponse;
import com.brarevex.ee.utils.CollectionUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.Map;

public class DeviceListSelectPresenter {

    private final IDeviceListSelectView iView;

    public DeviceListSelectPresenter(IDeviceListSelectView iView) {
        this.iView = iView;
    }

    public void getDeviceTag(int id) {
        HttpUtil.getInstance().getDeviceTag(id)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<DeviceTagResponse>() {
                    // The Disposable is not stored, so none of the three requests is cancelled by
                    // this presenter.
                    @Override
                    public void onSubscribe(Disposable d) {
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
                    public void onError(Throwable e) {
                        iView.onGetDeviceTagError();
                    }
                });
    }

    /**
     * Matches getDeviceUseDetail in DeviceAddOrModifyPresenter: no argument, the same acceptance
     * rule and the same callback names.
     */
    public void getDeviceUseDetail() {
        HttpUtil.getInstance().getDeviceUseDetail()
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<DeviceUseDetailResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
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
                    public void onError(Throwable e) {
                        iView.onGetDeviceUseDetailError();
                    }
                });
    }

    /**
     * Only param is sent, so repairDeptId never reaches the server. It is handed back to the view
     * together with the result on success, and is not passed back on failure.
     */
    public void getTSbKindList(int repairDeptId, Map<String, Object> param) {
        HttpUtil.getInstance().getTSbKindList(param)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<DeviceTypeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(@NonNull DeviceTypeBean deviceTypeBean) {
                        // The object is passed without a null or emptiness check, unlike in the
                        // other two calls, so a code-1 reply with no kinds still reaches
                        // onGetTSbKindListSuccess. A rejected code forwards the server message
                        // unchanged.
                        if (deviceTypeBean.code == 1) {
                            iView.onGetTSbKindListSuccess(repairDeptId, deviceTypeBean.object);
                        } else {
                            iView.onGetTSbKindListError(deviceTypeBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors signalled by the Single report a fixed text instead of a server
                        // message.
                        iView.onGetTSbKindListError("网络异常");
                    }
                });
    }

}
