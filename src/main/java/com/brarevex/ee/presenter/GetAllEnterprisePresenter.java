/*
 * Fetches every sub-enterprise of an enterprise and passes the list to a GetAllEnterpriseView. The
 * call uses no loading dialog, and any failure ends in the same error callback.
 */
package com.brarevex.ee.presenter;

import androidx.annotation.NonNull;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.GetAllEnterpriseView;
import com.brarevex.ee.modle.bean.SubEnterpriseAllRecord;
import com.brarevex.ee.utils.CollectionUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class GetAllEnterprisePresenter {

  private final GetAllEnterpriseView iView;

  public GetAllEnterprisePresenter(GetAllEnterpriseView iView) {
    this.iView = iView;
  }

  public void getSubEnterprisesAll(String enterpriseId) {
    // The enterprise id is passed through with a fixed second argument "1".
    HttpUtil.getInstance().getSubEnterprisesAll(enterpriseId,"1")
        .compose(RxUtils::toSimpleSingle)
        .subscribe(new SingleObserver<SubEnterpriseAllRecord>() {
          @Override
          public void onSubscribe(Disposable d) {

          }

          @Override
          public void onSuccess(@NonNull SubEnterpriseAllRecord res) {
            // Success needs code 1 and a non-empty list. A code-1 reply with no entries still goes
            // to onGetAllError, with the server's message.
            if (res.code == 1 && CollectionUtil.notEmpty(res.object)) {
              iView.onGetAllSuccess(res.object);
            } else {
              iView.onGetAllError(res.message);
            }
          }

          @Override
          public void onError(Throwable e) {
            // Network and parsing failures send a fixed text instead of a server message.
            iView.onGetAllError("网络异常");
          }
        });
  }
}
