/*
 * Handles two server calls for the account-application screen: requesting a code through sendCode
 * and registering a login user through addLoginUser. Each call reports to its own pair of
 * ApplyAccountView callbacks. Both treat code 1 as success and hand the server message, not a data
 * object, to the view in either outcome, while transport errors send a fixed network-error text
 * instead. Nothing in this class enforces that sendCode runs before goRegister.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.ApplyAccountView;
import com.brarevex.ee.modle.bean.BaseRecord;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.Map;

public class ApplyAccountPresenter {
    private ApplyAccountView iView;

    public ApplyAccountPresenter(ApplyAccountView iView) {
        this.iView = iView;
    }

    /**
     * Success and failure are both signalled with baseRecord.message, so the view shows whatever
     * text the server chose. For example, code 0 with message "m" reaches onGetCodeError("m").
     */
    public void sendCode(Map<String, Object> params) {
        HttpUtil.getInstance().sendCode(params).compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<BaseRecord>() {
                    @Override
                    public void onError(@NonNull Throwable e) {
                        iView.onGetCodeError("网络异常");
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onSuccess(@NonNull BaseRecord baseRecord) {
                        if (baseRecord.code == 1) {
                            iView.onGetCodeSuccess(baseRecord.message);
                        } else {
                            iView.onGetCodeError(baseRecord.message);
                        }
                    }
                });
    }

    /**
     * Sends the form parameters to addLoginUser; the outcome reaches onRegisterSuccess or
     * onRegisterError with the server message.
     */
    public void goRegister(Map<String, Object> params) {
        HttpUtil.getInstance().addLoginUser(params).compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<BaseRecord>() {
                    @Override
                    public void onError(@NonNull Throwable e) {
                        iView.onRegisterError("网络异常");
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onSuccess(@NonNull BaseRecord baseRecord) {
                        if (baseRecord.code == 1) {
                            iView.onRegisterSuccess(baseRecord.message);
                        } else {
                            iView.onRegisterError(baseRecord.message);
                        }
                    }
                });
    }
}
