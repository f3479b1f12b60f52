/*
 * Runs two settings actions for the ISettingView: an officer lookup by enterprise id and phone,
 * and a logout request built from a map the caller supplies. Each method starts a request through
 * the HttpUtil singleton and passes it through RxUtils.toSimpleSingle. It then reports the outcome
 * to the one view given at construction, through a success or an error callback. The two calls
 * share no state except that view, and they can run in any order.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.ISettingView;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.modle.bean.SelectPhoneRecord;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.Map;

public class SettingPresenter {

    /**
     * Set once in the constructor. Every callback of both requests reports to this view.
     */
    private final ISettingView iView;

    public SettingPresenter(ISettingView settingView) {
        this.iView = settingView;
    }

    /**
     * Looks up the officer record for an enterprise id and phone number. The view gets a success only
     * when code is 1 and object is present. Any other reply, or a failed request, calls
     * onCheckOfficerError with no message.
     */
    public void checkOfficer(String enterpriseId, String phone) {
        HttpUtil.getInstance()
                .selectByPhone(enterpriseId, phone)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<SelectPhoneRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        iView.onCheckOfficerError();
                    }

                    @Override
                    public void onSuccess(@NonNull SelectPhoneRecord selectPhoneRecord) {
                        // Code 1 alone is not enough. A reply with code 1 but no object is handled
                        // as an error, just like any other code.
                        if (selectPhoneRecord.code == 1 && selectPhoneRecord.object != null) {
                            iView.onCheckOfficerSuccess(selectPhoneRecord.object);
                        } else {
                            iView.onCheckOfficerError();
                        }
                    }
                });
    }

    /**
     * Sends the caller's map unchanged to the logout request. The server's message is passed on
     * for success (code 1) and for any other code. A failed request sends a fixed literal message
     * instead.
     */
    public void logout(Map<String, Object> map) {
        HttpUtil.getInstance()
                .logout(map)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<BaseRecord>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull BaseRecord recordBean) {
                        if (1 == recordBean.code) {
                            iView.onLogoutSuccess(recordBean.message);
                        } else {
                            iView.onLogoutError(recordBean.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        iView.onLogoutError("网络异常");
                    }
                });
    }

}
