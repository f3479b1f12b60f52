/*
 * Fetches a list of supplement-card approvals and submits one approval decision, each through a
 * single HttpUtil request adapted by RxUtils.toSimpleSingle. The result goes to exactly one
 * success or error callback on the stored view. The two methods share only that view reference, so
 * they can be called in any order, and each call subscribes anew.
 */
package com.brarevex.ee.presenter;

import android.text.TextUtils;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.ISupplementCardApproveListView;
import com.brarevex.ee.modle.bean.response.CommonResponse;
import com.brarevex.ee.modle.bean.response.SupplementCardApproveListResponse;
import com.brarevex.ee.utils.CollectionUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

public class SupplementCardApproveListPresenter {

    /**
     * The only state. Every callback of both requests goes to this view, so it has to stay able to
     * take results while a request is still running.
     */
    private final ISupplementCardApproveListView iView;

    public SupplementCardApproveListPresenter(ISupplementCardApproveListView iView) {
        this.iView = iView;
    }

    /**
     * Requests approvals filtered by time range, type, userId and userName.
     */
    public void getSupplementCardApproveList(String startTime, String endTime, int type, int userId, String userName) {
        // All five filters go to the request unchanged. Nothing here checks that startTime comes
        // before endTime or that userName is non-empty.
        HttpUtil.getInstance().getSupplementCardApproveList(startTime, endTime, type, userId, userName)
                .compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<SupplementCardApproveListResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        iView.onGetGoOutApproveListError("网络异常");
                    }

                    @Override
                    public void onSuccess(@NonNull SupplementCardApproveListResponse response) {
                        // Success needs code 1 and a list that CollectionUtil.notEmpty accepts. A
                        // code-1 reply with an empty list falls to the last branch and is reported
                        // as an error with an empty message. Any code other than 0 or 1 is
                        // reported the same way.
                        if (response.code == 1 && CollectionUtil.notEmpty(response.object)) {
                            iView.onGetGoOutApproveListSuccess(response.object);
                        } else if (response.code == 0) {
                            // Code 0 passes the server's message through unchecked, so the view
                            // shows whatever text the server chose.
                            iView.onGetGoOutApproveListError(response.message);
                        } else {
                            iView.onGetGoOutApproveListError("");
                        }
                    }
                });
    }

    /**
     * Sends the opinion, the state and the record id as given. A successful submit carries no data
     * back, only the callback.
     */
    public void submitBkApprove(String approveOpinion, int approveState, int id){
        HttpUtil.getInstance().submitBkApprove(approveOpinion, approveState, id).compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<CommonResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        iView.onSubmitApproveError("网络异常");
                    }

                    @Override
                    public void onSuccess(@NonNull CommonResponse response) {
                        if (response.code == 1){
                            iView.onSubmitApproveSuccess();
                        }else{
                            // TextUtils.isEmpty is true for null and for "". A refusal with no
                            // message therefore falls back to the same fixed text used for a
                            // failed request, so the view always gets a non-empty string on this
                            // path.
                            iView.onSubmitApproveError(TextUtils.isEmpty(response.message)? "网络异常" : response.message);
                        }
                    }
                });
    }
}
