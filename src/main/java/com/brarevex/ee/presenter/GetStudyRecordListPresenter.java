/*
 * Makes one request for the user and train ids and hands the non-empty record list to the view.
 * Every failure calls one error callback that takes no argument.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.IGetStudyRecordListView;
import com.brarevex.ee.modle.response.StudyRecordResponse;
import com.brarevex.ee.utils.CollectionUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

/**
 * Fetches study records for a given user and train.
 */
public class GetStudyRecordListPresenter {

  private final IGetStudyRecordListView iView;

  public GetStudyRecordListPresenter(IGetStudyRecordListView iView) {
    this.iView = iView;
  }

  public void getStudyRecordList(int loginUserId,int trainId) {
    HttpUtil.getInstance().getStudyRecordList(loginUserId,trainId)
        .compose(RxUtils::toSimpleSingle)
        .subscribe(new SingleObserver<StudyRecordResponse>() {
          @Override
          public void onSubscribe(Disposable d) {

          }

          @Override
          public void onSuccess(@NonNull StudyRecordResponse res) {
            // Success needs code 1 and at least one record. An empty list, a rejected reply and a
            // network failure all call the same callback, which has no message, so the view cannot
            // tell them apart.
            if (res.code == 1 && CollectionUtil.notEmpty(res.object)) {
              iView.getStudyRecordListOk(res.object);
            } else {
              iView.getStudyRecordListError();
            }
          }

          @Override
          public void onError(Throwable e) {
            iView.getStudyRecordListError();
          }
        });
  }
}
