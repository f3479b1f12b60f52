/*
 * Backs a device-category editor with four independent requests: add, delete, list and rename.
 * Each goes through the HttpUtil singleton and RxUtils.toSimpleSingle and ends in one success or
 * one error call on the view given at construction. Success always needs code 1. Adding also needs
 * a non-null created object, while delete, list and rename hand the view the whole response
 * wrapper. Every error callback takes no argument, so a rejected reply and a failed request look
 * the same to the view.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.IDeviceCategoryView;
import com.brarevex.ee.modle.bean.response.CommonResponse;
import com.brarevex.ee.modle.bean.response.DeviceAddCategoryResponse;
import com.brarevex.ee.modle.bean.response.DeviceCategoryResponse;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

public class DeviceCategoryPresenter {

    private final IDeviceCategoryView iView;

    public DeviceCategoryPresenter(IDeviceCategoryView iView) {
        this.iView = iView;
    }

    /**
     * enterId is sent with typeName, under the key organName, and parentCode. The success callback gets the
     * created category object.
     */
    public void addDeviceType(int enterId, String typeName, String parentCode) {
        HttpUtil.getInstance().addDeviceType(enterId, typeName, parentCode)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<DeviceAddCategoryResponse>() {
                    // The Disposable is not stored, so none of these requests is cancelled by this
                    // presenter.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(@NonNull DeviceAddCategoryResponse deviceAddCategoryResponse) {
                        // A code-1 reply without an object is reported as an error, so
                        // onAddDeviceTypeSuccess always gets a non-null category.
                        if (deviceAddCategoryResponse.code == 1 && deviceAddCategoryResponse.object != null) {
                            iView.onAddDeviceTypeSuccess(deviceAddCategoryResponse.object);
                        } else {
                            iView.onAddDeviceTypeError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.onAddDeviceTypeError();
                    }
                });
    }

    /**
     * Deletes the category with the given id. Success needs only code 1 and passes the whole
     * response to the view.
     */
    public void deleteDeviceType(int id) {
        HttpUtil.getInstance().deleteDeviceType(id)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<CommonResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(@NonNull CommonResponse commonResponse) {
                        if (commonResponse.code == 1) {
                            iView.onDeleteDeviceTypeSuccess(commonResponse);
                        } else {
                            iView.onDeleteDeviceTypeError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.onDeleteDeviceTypeError();
                    }
                });
    }

    /**
     * Loads the categories of one enterprise. The view gets the full response, not an unwrapped
     * list.
     */
    public void getDeviceCategory(int enterpriseId) {
        HttpUtil.getInstance().getDeviceCategory(enterpriseId)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<DeviceCategoryResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(@NonNull DeviceCategoryResponse deviceCategoryResponse) {
                        // Only the code is checked, and the payload inside the category response
                        // is not inspected. A code-1 reply with no categories still reaches
                        // onGetCategorySuccess, so the view must cope with whatever it contains.
                        if (deviceCategoryResponse.code == 1) {
                            iView.onGetCategorySuccess(deviceCategoryResponse);
                        } else {
                            iView.onGetCategoryError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.onGetCategoryError();
                    }
                });
    }

    /**
     * Renames a category. enterpriseId is sent alongside deviceId, and code 1 alone means success.
     */
    public void modifyDeviceType(int deviceId, int enterpriseId, String parentCode, String typeName) {
        HttpUtil.getInstance().modifyDeviceType(deviceId, enterpriseId, parentCode, typeName)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<CommonResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(@NonNull CommonResponse commonResponse) {
                        if (commonResponse.code == 1) {
                            iView.onModifyDeviceTypeSuccess(commonResponse);
                        } else {
                            // A rejected code here and a failed request in onError both end in
                            // onModifyDeviceTypeError, with no detail.
                            iView.onModifyDeviceTypeError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.onModifyDeviceTypeError();
                    }
                });
    }
}
