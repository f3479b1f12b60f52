/*
 * Requests one patrol record's detail through the shared HttpUtil client and reports the outcome
 * to an IPatrolRecordDetailView. Each call starts its own request, and each request ends in one of
 * two view callbacks: a success carrying the response object, or an error with no arguments.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.IPatrolRecordDetailView;
import com.brarevex.ee.modle.bean.response.PatrolRecordDetailResponse;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

public class PatrolRecordDetailPresenter {
    private final IPatrolRecordDetailView iView;

    public PatrolRecordDetailPresenter(IPatrolRecordDetailView iView) {
        this.iView = iView;
    }

    /**
     * Both state and taskId go to the request unchanged.
     */
    public void getPatrolRecordDetail(int state, int taskId){
        HttpUtil.getInstance().getPatrolRecordDetail(state, taskId)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<PatrolRecordDetailResponse>() {
                    // The Disposable is not kept, so this presenter has no handle to cancel a
                    // request once it has started.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull PatrolRecordDetailResponse response) {
                        // Success needs both code 1 and a non-null object. Code 1 with a null
                        // object goes to the error callback, as does any other code, and the
                        // server's message is not passed on.
                        if (response.code == 1 && response.object != null){
                            iView.onPatrolRecordDetailSuccess(response.object);
                        } else {
                            iView.onPatrolRecordDetailError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.onPatrolRecordDetailError();
                    }
                });
    }
}
