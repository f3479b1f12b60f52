/*
 * Sends a patrol-record query to the shared HttpUtil client and hands the parsed result to an
 * IPatrolRecordView. The seven filter values go to HttpUtil in the order received, and each call
 * produces one view callback when its Single finishes.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.IPatrolRecordView;
import com.brarevex.ee.modle.bean.response.PatrolRecordResponse;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

/**
 * Fetches patrol records, filtered by date type, enterprise, user, organisation, plan name and user names.
 */
public class PatrolRecordPresenter {
    private final IPatrolRecordView iView;

    public PatrolRecordPresenter(IPatrolRecordView iView) {
        this.iView = iView;
    }

    /**
     * All arguments are forwarded unmodified, with no defaulting or validation here, so null
     * strings reach the request as they are.
     */
    public void getPatrolRecordDate(int dateType, int enterId, int loginUserId, int orgId
            ,String planName, String planUserName, String realUserName){
        HttpUtil.getInstance().getPatrolRecordDate(dateType, enterId, loginUserId
                , orgId, planName, planUserName, realUserName)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<PatrolRecordResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull PatrolRecordResponse response) {
                        // A code other than 1, or a missing object, is handled like a failed
                        // request: the view gets the same argument-less error callback either way,
                        // so it cannot tell a server refusal from a network failure.
                        if (response.code == 1 && response.object != null){
                            iView.onGetPatrolRecordSuccess(response.object);
                        } else {
                            iView.onGetPatrolRecordError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.onGetPatrolRecordError();
                    }
                });
    }
}
