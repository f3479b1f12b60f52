/*
 * Requests one page of clock-in records and sorts the reply into a success callback or an error
 * callback, the same way as the approval-list presenter. Paging state is not kept here; the caller
 * supplies pageNo and pageSize on every call.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.IGoOutClockInRecordView;
import com.brarevex.ee.modle.bean.response.GoOutClockInRecordResponse;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

/**
 * Pages through clock-in records filtered by time range and user.
 */
public class GoOutClockInRecordPresenter {

  private final IGoOutClockInRecordView iView;

  public GoOutClockInRecordPresenter(IGoOutClockInRecordView iView) {
    this.iView = iView;
  }

  public void getGoOutClockInRecordList(String startTime,String endTime,int userId, int pageNo,
                               int pageSize) {
    // The time range, user id and paging values are passed to the request as they are.
    HttpUtil.getInstance().getGoOutClockInRecordList(startTime,endTime,userId,pageNo,pageSize)
        .compose(RxUtils::toSimpleSingle)
        .subscribe(new SingleObserver<GoOutClockInRecordResponse>() {
          @Override
          public void onSubscribe(@NonNull Disposable d) {

          }

          @Override
          public void onSuccess(@NonNull GoOutClockInRecordResponse res) {
            int code = res.code;
            // Only a null check is made, not an emptiness check. An empty page with code 1 still
            // goes to the success callback, which lets the view handle the end of the list itself.
            if (code == 1 && res.object != null) {
              iView.onGetGoOutClockInRecordListSuccess(res.object);
            } else if (code == 0) {
              iView.onGetGoOutClockInRecordListError(res.message);
            } else {
              // A code other than 0 or 1, or code 1 with a null object, sends an empty message.
              iView.onGetGoOutClockInRecordListError("");
            }
          }

          @Override
          public void onError(@NonNull Throwable e) {
            iView.onGetGoOutClockInRecordListError("网络异常");
          }
        });
  }
}
