/*
 * Presenter for the going-out application screen: it sends two independent requests through
 * HttpUtil, passes each through RxUtils.toSimpleSingle, and reports the outcome to the
 * IGoingOutApplyView given at construction. For both requests a reply counts as success only when
 * its code is 1. Any transport error becomes the fixed fallback text. No Disposable is kept, so
 * the class offers no way to cancel a request in flight.
 */
package com.brarevex.ee.presenter;

import android.text.TextUtils;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.IGoingOutApplyView;
import com.brarevex.ee.modle.bean.response.CommonResponse;
import com.brarevex.ee.modle.bean.response.GoOutApproveUserResponse;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.Map;

public class GoingOutApplyPresenter {

    /**
     * Receives every success and error callback; it is set once and never replaced.
     */
    private final IGoingOutApplyView iView;

    public GoingOutApplyPresenter(IGoingOutApplyView iView) {
        this.iView = iView;
    }

    public void getGoOutApproveUserInfo(int id, int manageType){
        HttpUtil.getInstance().getGoOutApproveUserInfo(id, manageType)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<GoOutApproveUserResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull GoOutApproveUserResponse response) {
                        // A code-1 reply with a null object is reported as an error, not a
                        // success. When the server gives an empty or null message, the fallback
                        // text is shown instead, so the view always gets something to display.
                        if(response.code == 1 && response.object != null){
                            iView.onGetGoOutApproveUserInfoSuccess(response.object);
                        }else{
                            iView.onGetGoOutApproveUserInfoError(TextUtils.isEmpty(response.message) ? "网络异常" : response.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        iView.onGetGoOutApproveUserInfoError("网络异常");
                    }
                });
    }

    public void submitGoingOutApply(Map<String, Object> params){
        HttpUtil.getInstance().submitGoingOutApply(params)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<CommonResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull CommonResponse response) {
                        // Unlike the lookup above, only the code is checked. The server message is
                        // forwarded as is, with no fallback, so the view may receive an empty or
                        // null string here.
                        if(response.code == 1){
                            iView.onSubmitGoingOutApplySuccess();
                        }else{
                            iView.onSubmitGoingOutApplyError(response.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A transport failure discards the exception and shows the same fixed text
                        // as the lookup's error path.
                        iView.onSubmitGoingOutApplyError("网络异常");
                    }
                });
    }
}
