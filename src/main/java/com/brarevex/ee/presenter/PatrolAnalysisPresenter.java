/*
 * Loads five patrol analysis results, Rwgk, Rwzb, Sbgk, Sbzb and Zxt, each by its own HttpUtil
 * request with the same seven filter arguments, and reports them to an IPatrolAnalysisView. Every
 * method follows one pattern: pass the Single through RxUtils.toSimpleSingle, then subscribe an
 * observer that calls a matching Success callback with response.object or a matching no-argument
 * Error callback. The requests share only the view; nothing here orders them or merges their
 * replies. Each result arrives on its own callback.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.IPatrolAnalysisView;
import com.brarevex.ee.modle.bean.response.PatrolAnalysisRwgkResponse;
import com.brarevex.ee.modle.bean.response.PatrolAnalysisRwzbResponse;
import com.brarevex.ee.modle.bean.response.PatrolAnalysisSbgkResponse;
import com.brarevex.ee.modle.bean.response.PatrolAnalysisSbzbResponse;
import com.brarevex.ee.modle.bean.response.PatrolAnalysisZxtResponse;
import com.brarevex.ee.utils.CollectionUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

public class PatrolAnalysisPresenter {
    private final IPatrolAnalysisView iView;

    public PatrolAnalysisPresenter(IPatrolAnalysisView iView) {
        this.iView = iView;
    }

    /**
     * The ints dateType, enterId, loginUserId and orgId, and the strings
     * planName, planUserName and realUserName, all go to the server as given. Nothing checks their range or format.
     */
    public void getPatrolAnalysisRwgk(int dateType, int enterId, int loginUserId, int orgId, String planName, String planUserName, String realUserName) {
        HttpUtil.getInstance().getPatrolAnalysisRwgk(dateType, enterId, loginUserId, orgId, planName, planUserName, realUserName)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<PatrolAnalysisRwgkResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull PatrolAnalysisRwgkResponse response) {
                        // response.object reaches the view only with code 1 and a non-null object.
                        if (response.code == 1 && response.object != null) {
                            iView.onPatrolAnalysisRwgkSuccess(response.object);
                        } else {
                            // The Error callbacks take no argument, so the server message is
                            // dropped and the view only learns that this one result failed.
                            iView.onPatrolAnalysisRwgkError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A signalled error uses the same no-argument callback as a rejected
                        // reply, so the view cannot tell the two apart.
                        iView.onPatrolAnalysisRwgkError();
                    }
                });
    }

    /**
     * Takes the same seven filters as getPatrolAnalysisRwgk, forwarded unchecked in the same
     * order.
     */
    public void getPatrolAnalysisRwzb(int dateType, int enterId, int loginUserId, int orgId, String planName, String planUserName, String realUserName) {
        HttpUtil.getInstance().getPatrolAnalysisRwzb(dateType, enterId, loginUserId, orgId, planName, planUserName, realUserName)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<PatrolAnalysisRwzbResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull PatrolAnalysisRwzbResponse response) {
                        // Same rule as Rwgk: code 1 and a non-null object.
                        if (response.code == 1 && response.object != null) {
                            iView.onPatrolAnalysisRwzbSuccess(response.object);
                        } else {
                            iView.onPatrolAnalysisRwzbError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures of this request affect only the Rwzb callback; the other four
                        // results are untouched.
                        iView.onPatrolAnalysisRwzbError();
                    }
                });
    }

    /**
     * Same seven filters, passed in the same order to getPatrolAnalysisSbgk.
     */
    public void getPatrolAnalysisSbgk(int dateType, int enterId, int loginUserId, int orgId, String planName, String planUserName, String realUserName) {
        HttpUtil.getInstance().getPatrolAnalysisSbgk(dateType, enterId, loginUserId, orgId, planName, planUserName, realUserName)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<PatrolAnalysisSbgkResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull PatrolAnalysisSbgkResponse response) {
                        // Success needs code 1 and a non-null object, as for the other
                        // single-object results.
                        if (response.code == 1 && response.object != null) {
                            iView.onPatrolAnalysisSbgkSuccess(response.object);
                        } else {
                            iView.onPatrolAnalysisSbgkError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.onPatrolAnalysisSbgkError();
                    }
                });
    }

    /**
     * Same seven filters, passed in the same order to getPatrolAnalysisSbzb.
     */
    public void getPatrolAnalysisSbzb(int dateType, int enterId, int loginUserId, int orgId, String planName, String planUserName, String realUserName) {
        HttpUtil.getInstance().getPatrolAnalysisSbzb(dateType, enterId, loginUserId, orgId, planName, planUserName, realUserName)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<PatrolAnalysisSbzbResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull PatrolAnalysisSbzbResponse response) {
                        // Success again needs code 1 and a non-null object; the server message is
                        // not used.
                        if (response.code == 1 && response.object != null) {
                            iView.onPatrolAnalysisSbzbSuccess(response.object);
                        } else {
                            iView.onPatrolAnalysisSbzbError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.onPatrolAnalysisSbzbError();
                    }
                });
    }

    /**
     * Same seven filters, passed in the same order to getPatrolAnalysisZxt.
     */
    public void getPatrolAnalysisZxt(int dateType, int enterId, int loginUserId, int orgId, String planName, String planUserName, String realUserName) {
        HttpUtil.getInstance().getPatrolAnalysisZxt(dateType, enterId, loginUserId, orgId, planName, planUserName, realUserName)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<PatrolAnalysisZxtResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull PatrolAnalysisZxtResponse response) {
                        // Here object is tested with CollectionUtil.notEmpty instead of the plain
                        // non-null check the other four requests use, so the Zxt result goes to
                        // the view only when that check passes.
                        if (response.code == 1 && CollectionUtil.notEmpty(response.object)) {
                            iView.onPatrolAnalysisZxtSuccess(response.object);
                        } else {
                            iView.onPatrolAnalysisZxtError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // As with the other four, a signalled error and a rejected reply both end
                        // in the same no-argument callback.
                        iView.onPatrolAnalysisZxtError();
                    }
                });
    }

}
