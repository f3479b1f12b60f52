/*
 * Issues two requests keyed by enterprise id and user id and maps each reply onto the view's
 * callbacks. Both requests sort replies into three shapes: code 1 is success, code 0 is an error
 * carrying the server message, and any other code is an error with an empty message. A transport
 * failure reports a fixed network-error text through the error callback that belongs to the same
 * request.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.IPublicOfficialGoOutView;
import com.brarevex.ee.modle.bean.response.CommonResponse;
import com.brarevex.ee.modle.bean.response.GoOutList;
import com.brarevex.ee.utils.CollectionUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

/**
 * Presenter that loads the go-out list and runs the judge request for the given enterprise and
 * user.
 */
public class PublicOfficialGoOutPresenter {

    private final IPublicOfficialGoOutView iView;

    public PublicOfficialGoOutPresenter(IPublicOfficialGoOutView iView) {
        this.iView = iView;
    }

    public void getPublicOfficialGoOutList(int enterId, int loginUserId) {
        HttpUtil.getInstance().getPublicOfficialGoOutList(enterId, loginUserId).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<GoOutList>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onSuccess(@NonNull GoOutList result) {
                // The list counts as loaded only when code is 1 and CollectionUtil.notEmpty
                // accepts the object. A code-1 reply with an empty list is not code 0, so it falls
                // to the last branch and the view gets an empty message instead of the server's.
                if (result.code == 1 && CollectionUtil.notEmpty(result.object)) {
                    iView.onGetPublicOfficialGoOutSuccess(result.object);
                } else if (result.code == 0) {
                    iView.onGetPublicOfficialGoOutError(result.message);
                } else {
                    iView.onGetPublicOfficialGoOutError("");
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                iView.onGetPublicOfficialGoOutError("网络异常");
            }
        });
    }

    public void judgePublicOfficialGoOut(int enterId, int userId) {
        HttpUtil.getInstance().judgePublicOfficialGoOut(enterId, userId).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<CommonResponse>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onSuccess(@NonNull CommonResponse result) {
                // Success here carries no data; the view is only told that the judge call passed.
                if (result.code == 1) {
                    iView.onJudgePublicOfficialGoOutSuccess();
                } else if (result.code == 0) {
                    iView.onJudgePublicOfficialGoOutError(result.message);
                } else {
                    iView.onGetPublicOfficialGoOutError("");
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                iView.onJudgePublicOfficialGoOutError("网络异常");
            }
        });
    }

}
