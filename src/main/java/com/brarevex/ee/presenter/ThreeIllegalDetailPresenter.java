/*
 * Drives a detail screen with five loaders and eight submit methods. The loaders fetch config,
 * approval info, sub-enterprises, button state and the record itself. The submits send a delay, a
 * grade or category change, a cancel, a rectify idea, a receive, a rectify save, a dispatch and an
 * approval. Every method makes one HttpUtil request, passes it through RxUtils.toSimpleSingle and
 * reports to the shared view. No method returns a value or keeps state between calls, so calls may
 * come in any order, and overlapping calls each answer on their own. Submits report success only
 * on code 1 and send any other code or a failure to their matching error callback, while the
 * loaders differ in how much failure they report.
 */
package com.brarevex.ee.presenter;

import android.text.TextUtils;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.IThreeIllegalDetailView;
import com.brarevex.ee.modle.bean.SubEnterpriseAllRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.modle.bean.ThreeIllegalDetailBean;
import com.brarevex.ee.modle.bean.response.CommonResponse;
import com.brarevex.ee.modle.bean.response.ThreeIllegalApproveResponse;
import com.brarevex.ee.modle.bean.response.ThreeIllegalConfigResponse;
import com.brarevex.ee.modle.bean.response.ThreeIllegalDetailButtonResponse;
import com.brarevex.ee.modle.bean.response.ThreeIllegalDetailResponse;
import com.brarevex.ee.utils.CollectionUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 三违详情
 */
public class ThreeIllegalDetailPresenter {

    /**
     * The only state. All thirteen request methods report to this one view, so it receives results
     * for as long as any request is outstanding.
     */
    private final IThreeIllegalDetailView iView;

    public ThreeIllegalDetailPresenter(IThreeIllegalDetailView iView) {
        this.iView = iView;
    }

    /**
     * Loads config for the given enterId. The three loaders from here to getSubEnterprisesAll report
     * only success. A bad code or a network failure reaches no callback, so the screen keeps
     * whatever it already shows.
     */
    public void getThreeIllegalConfig(int enterId) {
        HttpUtil.getInstance().getThreeIllegalConfig(enterId).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<ThreeIllegalConfigResponse>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onSuccess(@NonNull ThreeIllegalConfigResponse response) {
                // Both code 1 and a non-null object are needed. A code-1 reply with no object is
                // dropped with no callback, like any other refusal.
                if (response.code == 1 && response.object != null) {
                    iView.onGetConfigSuccess(response.object);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {

            }
        });
    }

    public void getThreeIllegalApproveInfo(int id) {
        HttpUtil.getInstance().getThreeIllegalApprove(id).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<ThreeIllegalApproveResponse>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onSuccess(@NonNull ThreeIllegalApproveResponse response) {
                // Same rule as the config loader: the approval object reaches the view only with
                // code 1 and a non-null object.
                if (response.code == 1 && response.object != null) {
                    iView.onGetApproveInfoSuccess(response.object);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {

            }
        });
    }

    public void getSubEnterprisesAll(int enterpriseId){
        // The id is turned into its decimal string, so 42 becomes "42". The second argument is
        // always the fixed string "1".
        HttpUtil.getInstance().getSubEnterprisesAll(enterpriseId+"", "1").compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<SubEnterpriseAllRecord>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onSuccess(@NonNull SubEnterpriseAllRecord subEnterpriseAllRecord) {
                if (subEnterpriseAllRecord.code == 1){
                    // A code-1 reply whose list CollectionUtil.notEmpty rejects reaches no
                    // callback. A list that only empties out during the filtering below is still
                    // delivered.
                    if (CollectionUtil.notEmpty(subEnterpriseAllRecord.object)){
                        // Each server item is copied into the record type the view takes, carrying
                        // only id into subEnterId and name into subEnterName. Every other field of
                        // the new record keeps its default.
                        ArrayList<SubEnterpriseRecord.ObjectBean> list = new ArrayList<>();
                        for (int i = 0;i < subEnterpriseAllRecord.object.size(); i++){
                            SubEnterpriseAllRecord.ObjectBean subEnterpriseAllBean = subEnterpriseAllRecord.object.get(i);
                            SubEnterpriseRecord.ObjectBean subEnterpriseRecord = new SubEnterpriseRecord.ObjectBean();
                            subEnterpriseRecord.subEnterId = subEnterpriseAllBean.id;
                            subEnterpriseRecord.subEnterName = subEnterpriseAllBean.name;
                            list.add(subEnterpriseRecord);
                        }
                        // Removing through the iterator drops entries while walking the list
                        // without a concurrent-modification failure. For example, items (5, "A"),
                        // (0, "B") and (7, "") leave only (5, "A"), because an id of 0 or an empty
                        // or null name is dropped.
                        for (Iterator<SubEnterpriseRecord.ObjectBean> it = list.iterator(); it.hasNext(); ) {
                            SubEnterpriseRecord.ObjectBean x = it.next();
                            if (x == null || TextUtils.isEmpty(x.subEnterName) || x.subEnterId == 0) {
                                it.remove();
                            }
                        }
                        // The list here may be empty if every item was filtered out. The view
                        // still gets the success callback with that empty list.
                        iView.onGetSubEnterpriseSuccess(list);
                    }
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {

            }
        });

    }

    /**
     * Asks for the button state of one record as seen by loginUserId. All three ids go to the
     * request unchanged.
     */
    public void getButtonInfo(int enterId, int id, int loginUserId) {
        HttpUtil.getInstance().getThreeIllegalDetailButton(enterId, id, loginUserId).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<ThreeIllegalDetailButtonResponse>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onSuccess(@NonNull ThreeIllegalDetailButtonResponse response) {
                // A refused code or a missing object sends nothing. A failed request, however,
                // calls onGetDetailError, the same callback getDetailInfo uses, so the view sees a
                // button failure as a detail failure.
                if (response.code == 1 && response.object != null) {
                    iView.onGetButtonSuccess(response.object);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                iView.onGetDetailError();
            }
        });
    }

    public void getDetailInfo(int enterId, int id, int loginUserId) {
        HttpUtil.getInstance().getThreeIllegalDetailInfo(enterId, id, loginUserId).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<ThreeIllegalDetailResponse>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onSuccess(@NonNull ThreeIllegalDetailResponse response) {
                // Unlike the loaders above, a missing object or a refused code is reported here.
                // The view hears back on every outcome of this request.
                if (response.code == 1 && response.object != null) {
                    iView.onGetDetailSuccess(response.object);
                } else {
                    iView.onGetDetailError();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                iView.onGetDetailError();
            }
        });
    }

    /**
     * reportId travels as a String while id and reformId are ints. All five values go to the
     * request unchanged, and no date format is checked for delayReviewDate.
     */
    public void delayApply(int id, int reformId, String delayReviewDate, String delayReviewRemark, String reportId) {
        HttpUtil.getInstance().threeIllegalDelay(id, reformId, delayReviewDate, delayReviewRemark, reportId).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<CommonResponse>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onSuccess(@NonNull CommonResponse response) {
                // Only code 1 counts. The server message is not passed on, so the view learns only
                // that the delay failed, not why.
                if (response.code == 1) {
                    iView.onDelaySuccess();
                } else {
                    iView.onDelayError();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                iView.onDelayError();
            }
        });
    }

    /**
     * loginUserId and loginUserName are sent as given. Keeping them matched is the caller's job.
     */
    public void changeGradeOrCategory(int id, int loginUserId, String loginUserName, String tvrDesc, int tvrLevel, int tvrType) {
        HttpUtil.getInstance().changeGradeOrCategory(id, loginUserId, loginUserName, tvrDesc, tvrLevel, tvrType).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<CommonResponse>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onSuccess(@NonNull CommonResponse response) {
                // As with the other submits, the reply carries no data to the view, only which
                // callback fires.
                if (response.code == 1) {
                    iView.onChangeGradeOrCategorySuccess();
                } else {
                    iView.onChangeGradeOrCategoryError();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                iView.onChangeGradeOrCategoryError();
            }
        });
    }

    /**
     * score and cancelContent are sent as given. Nothing here checks the score's range or whether
     * the content is empty.
     */
    public void threeIllegalCancel(int id, String cancelContent, int score, String reportId) {
        HttpUtil.getInstance().threeIllegalCancel(id, cancelContent, score, reportId).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<CommonResponse>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onSuccess(@NonNull CommonResponse response) {
                // A refused cancel and a failed request both end in onCancelError with no
                // argument, so the view cannot show a server reason.
                if (response.code == 1) {
                    iView.onCancelSuccess();
                } else {
                    iView.onCancelError();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                iView.onCancelError();
            }
        });
    }

    /**
     * rectifyAdvice is sent as the raw text the caller gives.
     */
    public void addRectifyIdea(int id, int loginUserId, String loginUserName, String rectifyAdvice) {
        HttpUtil.getInstance().addRectifyIdea(id, loginUserId, loginUserName, rectifyAdvice).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<CommonResponse>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onSuccess(@NonNull CommonResponse response) {
                // A refusal and a failed request both call onAddRectifyIdeaError, which takes no
                // message.
                if (response.code == 1) {
                    iView.onAddRectifyIdeaSuccess();
                } else {
                    iView.onAddRectifyIdeaError();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                iView.onAddRectifyIdeaError();
            }
        });
    }

    /**
     * acceptPersonId, acceptPerson and defaultPersonWithIds go as the caller built them.
     * approveResult is passed through as an int without checks. Keeping the person ids and names
     * matched is left to the caller.
     */
    public void threeIllegalReceive(int id, int reformId, String acceptPersonId, String acceptPerson, String reportId, String defaultPersonWithIds, int approveResult) {
        HttpUtil.getInstance().threeIllegalReceive(id, reformId, acceptPersonId, acceptPerson, reportId, defaultPersonWithIds, approveResult).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<CommonResponse>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onSuccess(@NonNull CommonResponse response) {
                // Only code 1 means the receive took effect. Any other code, and any failed
                // request, call onReceiveError.
                if (response.code == 1) {
                    iView.onReceiveSuccess();
                } else {
                    iView.onReceiveError();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                iView.onReceiveError();
            }
        });
    }

    /**
     * Like the other submits, a non-1 code or a network failure reaches onRectifySaveError.
     */
    public void rectifySaveThreeIllegal(ThreeIllegalDetailBean bean) {
        HttpUtil.getInstance().rectifySaveThreeIllegal(bean).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<CommonResponse>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onSuccess(@NonNull CommonResponse response) {
                if (response.code == 1) {
                    iView.onRectifySaveSuccess();
                } else {
                    iView.onRectifySaveError();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                iView.onRectifySaveError();
            }
        });
    }

    /**
     * The bean is passed to HttpUtil.submitDispatchInfo as given. This method neither checks nor
     * copies it.
     */
    public void submitDispatchInfo(ThreeIllegalDetailBean bean) {
        HttpUtil.getInstance().submitDispatchInfo(bean).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<CommonResponse>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onSuccess(@NonNull CommonResponse response) {
                // Code 1 is the only success, and the server message is not forwarded on either
                // path.
                if (response.code == 1) {
                    iView.onSubmitDispatchInfoSuccess();
                } else {
                    iView.onSubmitDispatchInfoError();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                iView.onSubmitDispatchInfoError();
            }
        });
    }

    /**
     * The bean is passed on as given. Success or failure reaches the view with no server message,
     * following the same code-1 rule as the other submits.
     */
    public void submitThreeIllegalApprove(ThreeIllegalApproveResponse.ObjectBean bean) {
        HttpUtil.getInstance().submitThreeIllegalApprove(bean).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<CommonResponse>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onSuccess(@NonNull CommonResponse response) {
                // Any code other than 1 is treated like a failed request, so a caller retrying
                // from onSubmitApproveInfoError cannot tell a refusal from a failed request.
                if (response.code == 1) {
                    iView.onSubmitApproveInfoSuccess();
                } else {
                    iView.onSubmitApproveInfoError();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                iView.onSubmitApproveInfoError();
            }
        });
    }
}
