/*
 * Loads patrol progress data for a set of filters and reports it to an IPatrolProgressView. The
 * HttpUtil Single passes through RxUtils.toSimpleSingle and an anonymous observer calls either the
 * success callback with response.object or a no-argument error callback. The view is the only
 * state.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.IPatrolProgressView;
import com.brarevex.ee.modle.bean.response.PatrolProgressResponse;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

/**
 * Loads patrol progress filtered by enterprise, user, organisation, plan name and user names.
 */
public class PatrolProgressPresenter {

    private final IPatrolProgressView iView;

    public PatrolProgressPresenter(IPatrolProgressView iView) {
        this.iView = iView;
    }

    /**
     * Takes the same filters as PatrolAnalysisPresenter, minus dateType. The values are
     * passed to the server unchecked.
     */
    public void getPatrolProgressDate(int enterId, int loginUserId, int orgId, String planName, String planUserName, String realUserName) {
        HttpUtil.getInstance().getPatrolProgressDate(enterId, loginUserId, orgId, planName, planUserName, realUserName)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<PatrolProgressResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull PatrolProgressResponse response) {
                        // The object reaches the view only with code 1 and a non-null object; any
                        // other reply is an error.
                        if (response.code == 1 && response.object != null) {
                            iView.onGetPatrolProgressSuccess(response.object);
                        } else {
                            // The error callback takes no argument, so the server message is not
                            // passed to the view.
                            iView.onGetPatrolProgressError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A signalled error ends in the same no-argument callback as a rejected
                        // reply, so the view cannot tell which occurred.
                        iView.onGetPatrolProgressError();
                    }
                });
    }

}
