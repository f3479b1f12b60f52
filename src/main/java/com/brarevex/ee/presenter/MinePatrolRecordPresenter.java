/*
 * Fetches one page of the user's patrol records and submits supplement-card requests, passing each
 * result to the IDevicePatrolRecordView given at construction. Both calls take the same path:
 * HttpUtil builds a Single, RxUtils::toSimpleSingle is composed in, and an anonymous observer
 * sorts the outcome. Code 1 goes to the view's success callback. Any other code goes to its error
 * callback, with the server message or an empty string. A failed request sends a fixed
 * network-error text.
 */
package com.brarevex.ee.presenter;

import android.text.TextUtils;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.IDevicePatrolRecordView;
import com.brarevex.ee.modle.bean.response.CommonResponse;
import com.brarevex.ee.modle.bean.response.MinePatrolRecordResponse;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

public class MinePatrolRecordPresenter {

    private final IDevicePatrolRecordView iView;

    public MinePatrolRecordPresenter(IDevicePatrolRecordView iView) {
        this.iView = iView;
    }

    public void getPatrolRecordList(int enterId, int loginUserId, int page, int pageSize){
        HttpUtil.getInstance().getPatrolRecordList(enterId, loginUserId, page, pageSize)
                .compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<MinePatrolRecordResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(@NonNull MinePatrolRecordResponse response) {
                        // The record list is delivered only when code is 1 and object is non-null,
                        // so code 1 with a null object takes the error branch.
                        if(response.code == 1 && response.object != null){
                            iView.onGetPatrolRecordSuccess(response.object);
                        }
                        else{
                            // A null or empty server message becomes "", so the view never
                            // receives null from this branch.
                            iView.onGetPatrolRecordError(TextUtils.isEmpty(response.message)?"":response.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        iView.onGetPatrolRecordError("网络异常");
                    }
                });
    }

    public void submitSupplementCard(int enterId, int loginUserId, String reason, int taskId){
        HttpUtil.getInstance().submitSupplementCard(enterId, loginUserId, reason, taskId)
                .compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<CommonResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(@NonNull CommonResponse response) {
                        // Unlike the list call, success here depends on code alone, because no
                        // payload is read.
                        if(response.code == 1){
                            iView.onSubmitSupplementCardSuccess();
                        }
                        else{
                            iView.onSubmitSupplementCardError(TextUtils.isEmpty(response.message)?"":response.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        iView.onSubmitSupplementCardError("网络异常");
                    }
                });
    }
}
