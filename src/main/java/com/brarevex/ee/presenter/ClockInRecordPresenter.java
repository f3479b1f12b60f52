/*
 * Fetches one page of clock-in records for an enterprise, user and time range, and reports the
 * outcome to the view given at construction. The HttpUtil request is composed with
 * RxUtils.toSimpleSingle and then subscribed. Every outcome ends in one call to one of the view's
 * two callbacks.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.IClockInRecordView;
import com.brarevex.ee.modle.bean.response.ClockInRecordResponse;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

public class ClockInRecordPresenter {

    private final IClockInRecordView iView;

    public ClockInRecordPresenter(IClockInRecordView iView) {
        this.iView = iView;
    }

    public void getClockInRecordList(int enterId, String startTime, String endTime,
                                     int userId, int page, int pageSize){
        HttpUtil.getInstance().getClockInRecordList(enterId,startTime,endTime,userId,page,pageSize)
                .compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<ClockInRecordResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull ClockInRecordResponse response) {
                        // Success needs both code 1 and a non-null object. Code 1 with a null
                        // object falls to the last branch and reports an empty message, and so
                        // does any code other than 0 or 1.
                        if(response.code == 1 && response.object != null){
                            iView.onGetClockInRecordListSuccess(response.object);
                        }else if(response.code == 0){
                            iView.onGetClockInRecordListError(response.message);
                        }else {
                            iView.onGetClockInRecordListError("");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Any error signalled by the Single is reported with the fixed text 网络异常,
                        // and the exception's own message is dropped.
                        iView.onGetClockInRecordListError("网络异常");
                    }
                });
    }
}
