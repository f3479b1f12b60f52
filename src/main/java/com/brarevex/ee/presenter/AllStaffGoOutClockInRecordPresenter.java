/*
 * Same flow as the all-staff clock-in presenter, but for go-out clock-in records. One request's
 * outcome goes to IGoOutClockInRecordView as either the record object or an error text.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.IGoOutClockInRecordView;
import com.brarevex.ee.modle.bean.response.GoOutClockInRecordResponse;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.Map;

public class AllStaffGoOutClockInRecordPresenter {

    private final IGoOutClockInRecordView iView;

    public AllStaffGoOutClockInRecordPresenter(IGoOutClockInRecordView iView) {
        this.iView = iView;
    }

    public void getAllStaffGoOutClockInRecordList(Map<String, Object> map) {
        HttpUtil.getInstance().getAllStaffGoOutClockInRecordList(map).compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<GoOutClockInRecordResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Only a fixed network-error text is sent; the Throwable itself is not
                        // passed on.
                        iView.onGetGoOutClockInRecordListError("网络异常");
                    }

                    @Override
                    public void onSuccess(@NonNull GoOutClockInRecordResponse response) {
                        // The error text depends on which check fails. Code 0 forwards
                        // response.message, while any other failure, such as code 1 with no object
                        // or code -1, sends an empty string, so the view may receive a blank
                        // message.
                        if (response.code == 1 && response.object != null) {
                            iView.onGetGoOutClockInRecordListSuccess(response.object);
                        } else if(response.code == 0){
                            iView.onGetGoOutClockInRecordListError(response.message);
                        } else {
                            iView.onGetGoOutClockInRecordListError("");
                        }
                    }
                });
    }
}
