/*
 * Loads duty entries for an enterprise and user and submits a first clock-in, reporting each
 * outcome to an IOnDutyView. Both requests go through HttpUtil, pass through
 * RxUtils.toSimpleSingle and are subscribed by an anonymous observer. The observer maps the reply
 * to one success or error callback. The view passed to the constructor is the only state, shared
 * by both calls, and nothing here orders them.
 */
package com.brarevex.ee.presenter;

import android.text.TextUtils;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.IOnDutyView;
import com.brarevex.ee.modle.bean.ClockInSubmitBean;
import com.brarevex.ee.modle.bean.response.CommonResponse;
import com.brarevex.ee.modle.bean.response.OnDutyResponse;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

public class OnDutyPresenter {

    private final IOnDutyView iView;

    public OnDutyPresenter(IOnDutyView iView) {
        this.iView = iView;
    }

    /**
     * Loads the duty entries for enterId and loginUserId. The arguments are not checked here.
     */
    public void getOnDutyList(int enterId, int loginUserId) {
        HttpUtil.getInstance().getOnDutyList(enterId, loginUserId)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<OnDutyResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull OnDutyResponse response) {
                        // Both code 1 and a non-null object are required; a code-1 reply with a
                        // null object falls into the error branch.
                        if (response.code == 1 && response.object != null) {
                            iView.onGetOnDutySuccess(response.object);
                        } else {
                            // The fixed fallback text stays unless the server sent a non-empty
                            // message, so the view never receives a null or empty error string
                            // from this branch.
                            String message = "网络异常";
                            if (!TextUtils.isEmpty(response.message)) {
                                message = response.message;
                            }
                            iView.onGetOnDutyError(message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A signalled error always maps to the fixed fallback text, the same text
                        // used when the server message is empty.
                        iView.onGetOnDutyError("网络异常");
                    }
                });
    }

    /**
     * Same flow as getOnDutyList but through submitFirstClockIn; the bean is forwarded as given.
     */
    public void submitFirstClockIn(ClockInSubmitBean clockInSubmitBean) {
        HttpUtil.getInstance().submitFirstClockIn(clockInSubmitBean)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<CommonResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull CommonResponse commonResponse) {
                        // Code 1 alone means success, since no payload from CommonResponse reaches
                        // the view.
                        if (commonResponse.code == 1) {
                            iView.onSubmitFirstBanCiSuccess();
                        } else {
                            // Same fallback rule as the list request: the server message wins only
                            // when it is non-empty.
                            String message = "网络异常";
                            if (!TextUtils.isEmpty(commonResponse.message)) {
                                message = commonResponse.message;
                            }
                            iView.onSubmitFirstBanCiError(message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Submission failures and list failures use the same fixed text but
                        // different view callbacks.
                        iView.onSubmitFirstBanCiError("网络异常");
                    }
                });
    }


}
