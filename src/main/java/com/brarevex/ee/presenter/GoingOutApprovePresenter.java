/*
 * Presenter for the going-out approval screen: it loads one application by id and submits the
 * approver's decision. Both calls go through HttpUtil and RxUtils.toSimpleSingle, and the results
 * go to the IGoingOutApproveView given at construction. Success always needs code 1, and the load
 * also needs a non-null object. Every error path ends with a non-empty message, because an empty
 * or null server message, or any thrown error, is replaced by the fixed fallback text. The two
 * calls share no state and may run in either order.
 */
package com.brarevex.ee.presenter;

import android.text.TextUtils;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.IGoingOutApproveView;
import com.brarevex.ee.modle.bean.response.CommonResponse;
import com.brarevex.ee.modle.bean.response.GoingOutApproveResponse;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

public class GoingOutApprovePresenter {

    private final IGoingOutApproveView iView;

    public GoingOutApprovePresenter(IGoingOutApproveView iView) {
        this.iView = iView;
    }

    public void getGoingOutApproveInfo(int id) {
        HttpUtil.getInstance().getGoingOutApproveInfo(id)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<GoingOutApproveResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull GoingOutApproveResponse response) {
                        // Both conditions are required, so a code-1 reply without an object still
                        // reaches the error callback.
                        if(response.code == 1 && response.object != null){
                            iView.onGetGoingOutApproveInfoSuccess(response.object);
                        }else{
                            iView.onGetGoingOutApproveInfoError(TextUtils.isEmpty(response.message) ? "网络异常" : response.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        iView.onGetGoingOutApproveInfoError("网络异常");
                    }
                });
    }

    /**
     * The opinion text, id and state are forwarded unchanged; this presenter gives approveState no
     * meaning of its own and does not check it.
     */
    public void submitGoingOutApprove(String approveOpinion, int id, int approveState){
        HttpUtil.getInstance().submitGoingOutApprove(approveOpinion, id, approveState)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<CommonResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull CommonResponse response) {
                        if(response.code == 1){
                            iView.onSubmitGoingOutApproveSuccess();
                        }else{
                            // Unlike the submit in the apply presenter, an empty server message is
                            // swapped for the fallback text here too.
                            iView.onSubmitGoingOutApproveError(TextUtils.isEmpty(response.message) ? "网络异常" : response.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The throwable is dropped; only the fixed text reaches the view.
                        iView.onSubmitGoingOutApproveError("网络异常");
                    }
                });
    }
}
