/*
 * Sends two device-side duty requests through HttpUtil and reports each outcome to an IOnDutyView:
 * one loads a page of duty entries, the other submits a first clock-in. Each call passes the
 * Single through RxUtils.toSimpleSingle and subscribes an anonymous observer. That observer turns
 * the reply into one success or one error callback on the view. The view given to the constructor
 * is the only state and both requests share it; nothing here fixes an order between the two calls.
 */
package com.brarevex.ee.presenter;

import android.text.TextUtils;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.IOnDutyView;
import com.brarevex.ee.modle.bean.ClockInSubmitBean;
import com.brarevex.ee.modle.bean.response.CommonResponse;
import com.brarevex.ee.modle.bean.response.OnDutyResponse;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

public class OnDeviceDutyPresenter {

    private final IOnDutyView iView;

    public OnDeviceDutyPresenter(IOnDutyView iView) {
        this.iView = iView;
    }

    /**
     * pageNum and pageSize go to the server unchanged; neither is checked for range here.
     */
    public void getDeviceOnDutyList(int pageNum, int pageSize) {
        HttpUtil.getInstance().getDeviceOnDutyList(pageNum, pageSize)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<OnDutyResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull OnDutyResponse response) {
                        // Success needs both code 1 and a non-null object, so a code-1 reply
                        // without an object is still reported as an error.
                        if (response.code == 1 && response.object != null) {
                            iView.onGetOnDutySuccess(response.object);
                        } else {
                            // The fixed fallback text is replaced by the server's message only
                            // when that message is non-empty, so a null or empty message still
                            // gives the view some text.
                            String message = "网络异常";
                            if (!TextUtils.isEmpty(response.message)) {
                                message = response.message;
                            }
                            iView.onGetOnDutyError(message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Any error the Single signals is reported with the same fixed text as an
                        // empty server message; the Throwable's own message is not passed on.
                        iView.onGetOnDutyError("网络异常");
                    }
                });
    }

    public void submitDeviceFirstClockIn(ClockInSubmitBean clockInSubmitBean) {
        HttpUtil.getInstance().submitDeviceFirstClockIn(clockInSubmitBean)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<CommonResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull CommonResponse commonResponse) {
                        // Only the code is checked here, because nothing from the reply is handed
                        // to the view on success.
                        if (commonResponse.code == 1) {
                            iView.onSubmitFirstBanCiSuccess();
                        } else {
                            String message = "网络异常";
                            if (!TextUtils.isEmpty(commonResponse.message)) {
                                message = commonResponse.message;
                            }
                            iView.onSubmitFirstBanCiError(message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        iView.onSubmitFirstBanCiError("网络异常");
                    }
                });
    }

}
