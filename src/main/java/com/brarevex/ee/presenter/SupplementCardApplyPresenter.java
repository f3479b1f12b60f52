/*
 * Supports a supplement-card application screen with two independent requests, each reporting to
 * ISupplementCardApplyView. One loads approver information for an enterprise and user, and the
 * other submits the application. Both go through the HttpUtil singleton and RxUtils.toSimpleSingle
 * and report on separate success/error callback pairs. Error text always has a value: an empty or
 * null server message is replaced by a fixed literal, the same one used when the request itself
 * fails.
 */
package com.brarevex.ee.presenter;

import android.text.TextUtils;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.ISupplementCardApplyView;
import com.brarevex.ee.modle.bean.response.CommonResponse;
import com.brarevex.ee.modle.bean.response.GoOutApproveUserResponse;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

public class SupplementCardApplyPresenter {
    /**
     * Set once. Both requests report here on separate callback pairs.
     */
    private final ISupplementCardApplyView iView;
    public SupplementCardApplyPresenter(ISupplementCardApplyView iView) {
        this.iView = iView;
    }
    /**
     * Fetches approver info for enterId and loginUserId. Success needs code 1 and a non-null object.
     */
    public void getGoOutApproveUserInfo(int enterId, int loginUserId) {
        HttpUtil.getInstance()
                .getGoOutApproveUserInfo(enterId, loginUserId)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<GoOutApproveUserResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull GoOutApproveUserResponse recordBean) {
                        if (1 == recordBean.code && recordBean.object != null) {
                            iView.onGetGoOutApproveUserInfoSuccess(recordBean.object);
                        } else {
                            // TextUtils.isEmpty is true for null and for "", so, for example, code
                            // 0 with a null message still shows the fixed literal.
                            iView.onGetGoOutApproveUserInfoError(TextUtils.isEmpty(recordBean.message)?"网络异常":recordBean.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The exception is dropped. The view sees the same literal as for an empty
                        // server message, so the two cases look the same.
                        iView.onGetGoOutApproveUserInfoError("网络异常");
                    }
                });
    }
    /**
     * Submits the application, passing every argument through unchanged. Only code 1 counts as success, and the
     * reply body is not read beyond that.
     */
    public void submitBkApply(int enterId, String reason, int id, int userId) {
        HttpUtil.getInstance()
                .submitBkApply(enterId, reason, id, userId)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<CommonResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull CommonResponse recordBean) {
                        if (1 == recordBean.code) {
                            iView.onSubmitApproveSuccess();
                        } else {
                            // Same fallback as the approver lookup: a null or empty server message
                            // becomes the fixed literal.
                            iView.onSubmitApproveError(TextUtils.isEmpty(recordBean.message)?"网络异常":recordBean.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A failed submit gives the same literal, and the exception's text is not
                        // passed on.
                        iView.onSubmitApproveError("网络异常");
                    }
                });
    }
}
