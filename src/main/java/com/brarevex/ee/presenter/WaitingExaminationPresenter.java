/*
 * Drives an exam screen through three independent requests: entry information for an enterprise, a
 * user and two further ids; a sign-in or sign-out submission built from a caller map; and a
 * paper's detail by id. Each request goes through the HttpUtil singleton and
 * RxUtils.toSimpleSingle, then reaches its own pair of view callbacks. The requests share only the
 * view, so they can be issued in any order. A code of 1 marks server success, and a network
 * failure passes its exception message on.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.WaitingExaminationView;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.modle.bean.PaperDetail;
import com.brarevex.ee.modle.bean.SignInfoRecord;
import com.brarevex.ee.utils.debug.DebugUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class WaitingExaminationPresenter {
    private WaitingExaminationView mView;
    public WaitingExaminationPresenter(WaitingExaminationView view) {
        this.mView = view;
    }

    public void getSignInfo(int enterId, int loginUserId, int jId, int tExamWXUserId) {
        HttpUtil.getInstance().findEntryMsg(enterId,loginUserId,jId,tExamWXUserId).
                compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<SignInfoRecord>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(SignInfoRecord record) {
                // Success needs code 1 and a non-null object. Otherwise the server message goes to
                // onError, the same callback that transport failures use, so the callback alone
                // does not show which kind of failure happened.
                if (record != null && record.getCode() == 1 && record.getObject() != null) {
                    mView.onSuccess(record.getObject());
                } else {
                    mView.onError(record.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e.getMessage());
            }
        });
    }

    /**
     * The map is sent as the request parameters. Its keys are not checked here.
     */
    public void getSignInOrOut(Map<String, Object> map) {
        HttpUtil.getInstance().getSignInOrOut(map).
                compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<BaseRecord>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(BaseRecord record) {
                // Only the code matters here, because this reply carries no payload for the view.
                if (record != null && record.code == 1) {
                    mView.onSingSuccess(record.message);
                    // On success the server message is handed to the view and is also toasted.
                    DebugUtil.toast(record.message);
                } else {
                    // A server-side rejection is only toasted and the view gets no callback. A
                    // transport error, by contrast, reaches onSignError.
                    DebugUtil.toast(record.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onSignError(e.getMessage());
            }
        });
    }

    public void getTestPaperInfo(int paperId) {
        HttpUtil.getInstance().findExamWXPaperDetail(paperId)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<PaperDetail>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(PaperDetail record) {
                        // Unlike the entry-info request, success needs only code 1, so
                        // onPaperDetailSuccess can receive a null object.
                        if (record != null && record.code == 1) {
                            mView.onPaperDetailSuccess(record.getObject());
                        } else {
                            mView.onPaperDetailError(record.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onPaperDetailError(e.getMessage());
                    }
                });
    }
}
