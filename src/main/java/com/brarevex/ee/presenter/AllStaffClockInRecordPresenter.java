/*
 * Requests the all-staff clock-in record list and reports the result to an IClockInRecordView.
 * Failures are split into three cases: transport error, server code 0, and anything else.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.IClockInRecordView;
import com.brarevex.ee.modle.bean.response.ClockInRecordResponse;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.Map;

public class AllStaffClockInRecordPresenter {

    private final IClockInRecordView iView;

    public AllStaffClockInRecordPresenter(IClockInRecordView iView) {
        this.iView = iView;
    }

    public void getAllStaffClockInRecordList(Map<String, Object> map) {
        HttpUtil.getInstance().getAllStaffClockInRecordList(map).compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<ClockInRecordResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The exception details are dropped; the view receives only the fixed
                        // network-error text.
                        iView.onGetClockInRecordListError("网络异常");
                    }

                    @Override
                    public void onSuccess(@NonNull ClockInRecordResponse clockInRecordResponse) {
                        // Code 1 with a null object falls to the last branch, not the code-0
                        // branch. For example, code 1 with no object and code 2 both yield an
                        // empty error message, while code 0 yields the server's message.
                        if (clockInRecordResponse.code == 1 && clockInRecordResponse.object != null) {
                            iView.onGetClockInRecordListSuccess(clockInRecordResponse.object);
                        } else if(clockInRecordResponse.code == 0){
                            iView.onGetClockInRecordListError(clockInRecordResponse.message);
                        } else {
                            iView.onGetClockInRecordListError("");
                        }
                    }
                });
    }
}
