/*
 * Groups four independent server calls: finishing an online training, loading exam questions,
 * submitting a rules-study record and submitting a user signature. Each method builds a Single
 * from HttpUtil, passes it through RxUtils.toSimpleSingle and reports to the IPdfDisplayView. The
 * methods share only the view reference, so they may be called in any order. They differ in how
 * they judge success: only the exam-question load checks the response code, and its failures go to
 * a toast rather than to the view.
 */
package com.brarevex.ee.presenter;

import androidx.annotation.NonNull;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.IPdfDisplayView;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.modle.bean.CommitsRecord;
import com.brarevex.ee.modle.bean.FindExamQuizRecord;
import com.brarevex.ee.modle.bean.RulesStudyBean;
import com.brarevex.ee.modle.bean.response.CommonResponse;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.debug.DebugUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class PdfDisplayPresenter {
    private final IPdfDisplayView iView;

    public PdfDisplayPresenter(IPdfDisplayView iView) {
        this.iView = iView;
    }


    /**
     * Both time values are passed as the strings given; nothing here parses them, so their format
     * is whatever the caller supplies.
     */
    public void finishOnlineTrain(int enterpriseId, String endTime, String startTime, int trainId,
                                  int loginUserId, String userName) {
        HttpUtil.getInstance().finishOnlineTrain(enterpriseId, endTime, startTime, trainId, loginUserId, userName)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<CommitsRecord>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull CommitsRecord response) {
                        // The whole CommitsRecord goes to the view without its code being checked.
                        // A response reporting failure therefore still lands in the success
                        // callback, and the view must inspect it.
                        iView.onFinishOnlineTrainSuccess(response);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        iView.onFinishOnlineTrainError();
                    }
                });
    }

    /**
     * Unlike the other methods here, unusable results never reach the view; they are shown as a
     * toast instead.
     */
    public void getOnlineExaminationList(int id) {
        HttpUtil.getInstance().getOnlineExamQuizsList(id)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<FindExamQuizRecord>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull FindExamQuizRecord record) {
                        // Requires code 1 and a list that CollectionUtil.notEmpty accepts. An
                        // empty list with code 1 therefore counts as a failure and only toasts the
                        // server message.
                        if (record.code == 1 && CollectionUtil.notEmpty(record.object)) {
                            iView.onExaminationSuccess(record.object);
                        } else {
                            DebugUtil.toast(record.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The toast is a fixed network-error prefix followed by the exception
                        // message. That message can be null for some throwables, in which case the
                        // text "null" is appended.
                        DebugUtil.toast("网络异常" + e.getMessage());
                    }
                });
    }

    public void submitRulesStudyInfo(RulesStudyBean studyBean) {
        HttpUtil.getInstance().submitRulesStudyInfo(studyBean)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<CommonResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull CommonResponse response) {
                        // The server's message is passed on for any response that arrives,
                        // whatever its code; only a failed request reaches the error callback.
                        iView.onSubmitRulesStudyInfoSuccess(response.message);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // On a failed request the view gets a fixed network-error text, not the
                        // exception's message.
                        iView.onSubmitRulesStudyInfoError("网络异常~");
                    }
                });
    }

    public void submitUserSign(int userId, int trainId, String userSign) {
        HttpUtil.getInstance().submitUserSign(userId,trainId,userSign)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<BaseRecord>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull BaseRecord response) {
                        // Success and failure both use this same callback, so the view can tell
                        // them apart only by the text: the server message for a response, or the
                        // fixed network-error string for a failed request.
                        iView.onSubmitUserSignReturn(response.message);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        iView.onSubmitUserSignReturn("网络异常~");
                    }
                });
    }
}
