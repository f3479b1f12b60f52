/*
 * Sends a study time for one exam item to the server and tells ExaminationSubmitTimeView whether
 * it was accepted. submitStuTime issues one request per call. The view receives the server's
 * message on both acceptance and rejection. When the request fails, it receives a network-error
 * prefix followed by the throwable's message.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.ExaminationSubmitTimeView;
import com.brarevex.ee.modle.bean.BaseRecord;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class ExaminationSubmitTimePresenter {

    private ExaminationSubmitTimeView mView;

    public ExaminationSubmitTimePresenter(ExaminationSubmitTimeView view) {
        mView = view;
    }

    /**
     * All arguments, including sign, are passed to the server unchanged.
     */
    public void submitStuTime(int enterId, int loginUserId, int jId, int mId, int time, int tExamWXUserId, String sign) {
        HttpUtil.getInstance().submitStuTime(enterId, loginUserId, jId, mId, time, tExamWXUserId, sign)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(
                        new SingleObserver<BaseRecord>() {
                            // The Disposable is discarded, so overlapping submissions each report
                            // to the view independently, in whatever order their replies arrive.
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onSuccess(BaseRecord record) {
                                // Acceptance depends on code 1 alone. No payload is read from the
                                // BaseRecord, only its message.
                                if (record == null || record.code != 1) {
                                    mView.onSubmitTimeError(record.message);
                                } else {
                                    mView.onSubmitTimeSuccess(record.message);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                mView.onSubmitTimeError("网络异常" + e.getMessage());
                            }
                        }
                );
    }
}
