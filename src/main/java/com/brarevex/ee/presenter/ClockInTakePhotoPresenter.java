/*
 * Submits a clock-in, either a normal one or a go-out one that also carries an enterId, and
 * reports success or failure to the view given at construction. Both methods follow the same flow:
 * call HttpUtil, compose with RxUtils.toSimpleSingle, subscribe, then map the response code to the
 * matching pair of view callbacks. Only code 1 counts as success. The two methods share no state
 * except the view.
 */
package com.brarevex.ee.presenter;

import android.text.TextUtils;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.IClockInTakePhotoView;
import com.brarevex.ee.modle.bean.response.CommonResponse;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

public class ClockInTakePhotoPresenter {

    private final IClockInTakePhotoView iView;

    public ClockInTakePhotoPresenter(IClockInTakePhotoView iView) {
        this.iView = iView;
    }

    public void submitClockIn(String attr, int id){
        HttpUtil.getInstance().submitClockIn(attr,id).compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<CommonResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull CommonResponse commonResponse) {
                        // No payload is needed here: code 1 alone means success, and no other
                        // field of the response is checked.
                        if(commonResponse.code == 1){
                            iView.onSubmitClockInSuccess();
                        }else{
                            // Any code other than 1 is an error. A null or empty server message is
                            // replaced by 网络异常, so the view never receives a null or empty message
                            // from this branch.
                            iView.onSubmitClockInError(TextUtils.isEmpty(commonResponse.message) ? "网络异常" : commonResponse.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Errors from the Single use the same fallback text as an empty server
                        // message, so the view cannot tell the two cases apart.
                        iView.onSubmitClockInError("网络异常");
                    }
                });
    }

    /**
     * Same flow as submitClockIn with an extra enterId, reported through the go-out callbacks.
     */
    public void goOutSubmitClockIn(String attr, int id, int enterId){
        HttpUtil.getInstance().goOutSubmitClockIn(attr,id,enterId).compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<CommonResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull CommonResponse commonResponse) {
                        // Follows the same code-1 rule as submitClockIn but uses the go-out
                        // callbacks, so the view handles the two kinds of submission separately.
                        if(commonResponse.code == 1){
                            iView.onGoOutSubmitClockInSuccess();
                        }else{
                            iView.onGoOutSubmitClockInError(TextUtils.isEmpty(commonResponse.message) ? "网络异常" : commonResponse.message);
                        }
                    }
                    @Override
                    public void onError(@NonNull Throwable e) {
                        iView.onGoOutSubmitClockInError("网络异常");
                    }
                });
    }
}
