/*
 * Sends the filter values to the approval-list endpoint and sorts the reply into one success
 * callback and one error callback. The error callback gets the server's message, an empty string
 * or a fixed network text.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.IGoOutApproveListView;
import com.brarevex.ee.modle.bean.response.GoOutApproveListResponse;
import com.brarevex.ee.utils.CollectionUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

public class GoOutApproveListPresenter {

  private final IGoOutApproveListView iView;

  public GoOutApproveListPresenter(IGoOutApproveListView iView) {
    this.iView = iView;
  }

  /**
   * Loads approval records. The time range, type, userId and userName are sent unchanged.
   */
  public void getGoOutApproveList(String startTime,String endTime,int type, int userId,
                                  String userName) {
    HttpUtil.getInstance().getGoOutApproveList(startTime,endTime,type,userId,userName)
        .compose(RxUtils::toSimpleSingle)
        .subscribe(new SingleObserver<GoOutApproveListResponse>() {
          @Override
          public void onSubscribe(@NonNull Disposable d) {

          }

          @Override
          public void onSuccess(@NonNull GoOutApproveListResponse res) {
            // Three outcomes are possible. Code 1 with a non-empty list goes to the success
            // callback. Code 0 passes on the server's message. Every other case, including code 1
            // with an empty list, sends "", so the view gets no text to show.
            if (res.code == 1 && CollectionUtil.notEmpty(res.object)) {
              iView.onGetGoOutApproveListSuccess(res.object);
            } else if (res.code == 0) {
              iView.onGetGoOutApproveListError(res.message);
            } else {
              iView.onGetGoOutApproveListError("");
            }
          }

          @Override
          public void onError(@NonNull Throwable e) {
            // Transport and parsing failures send a fixed network text, which is different from
            // both server-reply cases.
            iView.onGetGoOutApproveListError("网络异常");
          }
        });
  }
}
