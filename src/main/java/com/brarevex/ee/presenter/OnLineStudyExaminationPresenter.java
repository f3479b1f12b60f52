/*
 * Loads the online exam quiz records for one id and passes them, or an error text, to an
 * OnLineStudyExaminationView. The request from HttpUtil goes through RxUtils.toSimpleSingle and a
 * single anonymous observer chooses the callback. The view set in the constructor is the only
 * state.
 */
package com.brarevex.ee.presenter;

import androidx.annotation.NonNull;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.OnLineStudyExaminationView;
import com.brarevex.ee.modle.bean.FindExamQuizRecord;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class OnLineStudyExaminationPresenter {
    private final OnLineStudyExaminationView iView;

    public OnLineStudyExaminationPresenter(OnLineStudyExaminationView iView) {
        this.iView = iView;
    }

    /**
     * id is passed to getOnlineExamQuizsList as is.
     */
    public void getData(int id) {
        HttpUtil.getInstance().getOnlineExamQuizsList(id)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<FindExamQuizRecord>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull FindExamQuizRecord record) {
                        // Records reach the view only when code is 1 and object is non-null.
                        if (record.code == 1 && record.object != null) {
                            iView.onExaminationSuccess(record.object);
                        } else {
                            // record.message is passed on as it is, with no fallback, so the view
                            // may receive a null or empty string.
                            iView.onExaminationError(record.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Any signalled error is reported with the fixed fallback text instead of
                        // the Throwable's message.
                        iView.onExaminationError("网络异常");
                    }
                });
    }

}
