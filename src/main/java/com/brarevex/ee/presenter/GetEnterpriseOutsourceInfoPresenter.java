/*
 * Fetches the outsourcing information for a customer enterprise id and passes the server's object,
 * or an error text, to the view. There is no dialog, and the request is never cancelled.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.IGetEnterpriseOutsourceInfoView;
import com.brarevex.ee.modle.bean.response.OutsourceResponse;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

public class GetEnterpriseOutsourceInfoPresenter {

  private final IGetEnterpriseOutsourceInfoView iView;

  public GetEnterpriseOutsourceInfoPresenter(IGetEnterpriseOutsourceInfoView iView) {
    this.iView = iView;
  }

  public void getEnterpriseOutsourceInfo(int cusEntId) {
    HttpUtil.getInstance().getEnterpriseOutsourceInfo(cusEntId)
        .compose(RxUtils::toSimpleSingle)
        .subscribe(new SingleObserver<OutsourceResponse>() {
          @Override
          public void onSubscribe(Disposable d) {

          }

          @Override
          public void onSuccess(@NonNull OutsourceResponse res) {
            // Only the code is checked. The object is forwarded even when it is null or empty, so
            // the view must deal with both.
            if (res.code == 1) {
              iView.getEnterpriseOutsourceInfoOk(res.object);
            } else {
              iView.getEnterpriseOutsourceInfoError(res.message);
            }
          }

          @Override
          public void onError(Throwable e) {
            // The exception message is added to the fixed error text, so the view sees the cause
            // of the failure.
            iView.getEnterpriseOutsourceInfoError("网络异常: " + e.getMessage());
          }
        });
  }
}
