/*
 * Fetches exam data for one enterprise, user and exam item and passes the returned object to
 * ExaminationDataView. getData forwards its four ids unchanged to HttpUtil. The view is notified
 * on success and on request failure, but not when the server rejects the call.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.ExaminationDataView;
import com.brarevex.ee.modle.bean.ExaminationDataRecord;
import com.brarevex.ee.utils.debug.DebugUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class ExaminationDataPresenter {
    private ExaminationDataView mView;

    public ExaminationDataPresenter(ExaminationDataView view) {
        mView = view;
    }

    public void getData(int enterId, int loginUserId, int jId, int tExamWXUserId) {
        HttpUtil.getInstance().getFindExamJPKMate(enterId, loginUserId, jId, tExamWXUserId)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(
                        new SingleObserver<ExaminationDataRecord>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onSuccess(ExaminationDataRecord record) {
                                // When the code is not 1 the view gets no callback at all. The
                                // server message goes only to DebugUtil.toast, so a caller waiting
                                // for onSuccess or onError receives neither.
                                if (record == null || record.code != 1) {
                                    DebugUtil.toast( record.message);
                                } else {
                                    // object is passed without a null check, so the view may
                                    // receive null even when the code is 1.
                                    mView.onSuccess(record.object);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // The view receives the throwable's raw message with no fixed
                                // prefix, and that message can be null.
                                mView.onError(e.getMessage());
                            }
                        }
                );
    }
}
