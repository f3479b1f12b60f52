/*
 * Drives the login screen's server calls and reports each through ILoginView: sign-in, enterprise
 * lookup, password reset by code, face-record check, profile change and a hidden-danger query.
 * Every method makes one HttpUtil call, passes it through RxUtils.toSimpleSingle and subscribes a
 * one-off observer. login is the only method that writes local state. On a complete response it
 * stores account, password, token and user info through SPUtil. requestHiddenDangerInfo takes its
 * enterprise id from LoginUtil.getUserInfo() rather than from a parameter.
 */
package com.brarevex.ee.presenter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.ILoginView;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.modle.bean.ChangeInfoRecord;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.LogoutParamsBean;
import com.brarevex.ee.modle.bean.SelectEnterpriseBean;
import com.brarevex.ee.modle.bean.response.FaceRecordResponse;
import com.brarevex.ee.modle.response.DangerResponse;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.SPUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class LoginPresenter {
    private final ILoginView iView;

    public LoginPresenter(ILoginView iView) {
        this.iView = iView;
    }

    // 修改个人信息
    public void changeInfo(LogoutParamsBean logoutBean) {
        HttpUtil.getInstance().changeInfo(logoutBean).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<ChangeInfoRecord>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(ChangeInfoRecord object) {
                // Null-checks the response before reading it. A non-1 code with a null or empty
                // message falls through to the generic network-error text, so the view never gets
                // a blank message.
                if (object != null && object.code == 1) {
                    iView.onEditSuccess();
                } else if (object != null && !TextUtils.isEmpty(object.message)) {
                    iView.onEditError(object.message);
                } else {
                    iView.onEditError("网络异常~");
                }
            }

            @Override
            public void onError(Throwable e) {
                iView.onEditError("网络异常~");
            }
        });
    }

    /**
     * Checks the face record for userId within enterId. A transport failure reports an empty
     * string, so the view must read an empty message as a network problem rather than a server
     * reason.
     */
    public void checkRecordFaceInfo(int userId, int enterId){
        HttpUtil.getInstance().checkRecordFaceInfo(userId, enterId)
                .compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<FaceRecordResponse>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onSuccess(@NonNull FaceRecordResponse object) {
                if (object.code == 1){
                    iView.onCheckRecordFaceInfoSuccess(object);
                }else{
                    iView.onCheckRecordFaceInfoError(object.message);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                iView.onCheckRecordFaceInfoError("");
            }
        });
    }

    // 获取企业数据
    public void getEnterpriseDta(Map<String, Object> map){
        HttpUtil.getInstance().getEnterpriseDta(map).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<SelectEnterpriseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(SelectEnterpriseBean selectEnterpriseBean) {
                // Success needs both code 1 and a non-null object. A code-1 response without an
                // object reports its message, possibly empty, as an error.
                if (selectEnterpriseBean.code == 1 && selectEnterpriseBean.object != null){
                    iView.onGetEnterpriseSuccess(selectEnterpriseBean.object);
                }else{
                    iView.onGetEnterpriseError(selectEnterpriseBean.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Passes the raw exception message, which can be null.
                iView.onGetEnterpriseError(e.getMessage());
            }
        });
    }

    // 忘记密码，获取验证码
    public void getForgetPwdCode(String phone) {
        HttpUtil.getInstance().getForgetPwdCode(phone).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<BaseRecord>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onSuccess(@NonNull BaseRecord baseRecord) {
                // The record is passed unfiltered whatever its code, so the view decides success
                // from the code and message.
                iView.onGetForgetPwdSuccess(baseRecord);

            }

            @Override
            public void onError(@NonNull Throwable e) {
                iView.onGetForgetPwdError();
            }
        });
    }

    public void login(String account, String pwd, int enterpriseId) {
        HttpUtil.getInstance().login(account, pwd, enterpriseId).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<LoginRecord>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onSuccess(LoginRecord record) {
                // All conditions must hold: code 1, a payload, a non-empty token and userName, and
                // a non-zero enterpriseId. For example, code 1 with enterpriseId 0 is treated as a
                // failure, and nothing is stored.
                if (record != null && record.code == 1 && record.object != null && !TextUtils.isEmpty(record.object.token)
                        && !TextUtils.isEmpty(record.object.userName)
                        && record.object.enterpriseId != 0) {
                    // The cached menu keys are cleared only when the account differs from the last
                    // stored one. A first login with no stored name, or a repeat login by the same
                    // account, keeps them.
                    String last_account = SPUtil.getString("login_name");
                    if (!TextUtils.isEmpty(last_account)) {
                        if (!SPUtil.getString("login_name").equals(account)) {
                            // commit() writes synchronously, so the previous account's menus are
                            // removed before the new values are saved.
                            SPUtil.getSharedPreference().edit().remove("user_app_menu").commit();
                            SPUtil.getSharedPreference().edit().remove("user_app_menu_display").commit();
                        }
                    }
                    // Saved after the menu check, because that comparison needs the previous
                    // login_name.
                    SPUtil.put("login_name", account);
                    SPUtil.put("password", pwd);
                    SPUtil.put("user_token", record.object.token);
                    SPUtil.put("isChoosePhoto",record.object.isChoosePhoto);
                    SPUtil.put("IS_OUT_SOURCING", record.object.isOutSourcing);
                    // The whole payload is serialized with the shared Gson instance before the
                    // view is notified, so all stored values are in place when onLoginInSuccess
                    // runs.
                    SPUtil.put("user_info", GsonUtil.getGson().toJson(record.object));
                    iView.onLoginInSuccess(record);
                } else if (record != null && !TextUtils.isEmpty(record.message)) {
                    iView.onLoginInError(record.message);
                } else {
                    // Reached when the record is null, or fails the checks with no message. The
                    // record's JSON, the text "null" for a null record, is appended so the cause
                    // is visible.
                    iView.onLoginInError("后台错误:" + GsonUtil.getGson().toJson(record));
                }
            }

            @Override
            public void onError(Throwable e) {
                iView.onLoginInError("网络异常");
            }
        });
    }

    public void requestHiddenDangerInfo() {
        Map<String, Object> map = new HashMap<>();
        // The enterprise id comes from the locally held user info, not from a caller argument.
        map.put("enterId", LoginUtil.getUserInfo().enterpriseId);
        HttpUtil.getInstance().getHiddenDangerData(map).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<DangerResponse>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onSuccess(@NonNull DangerResponse dangerResponse) {
                // The response goes to the view without any code check.
                iView.onHiddenDangerSuccess(dangerResponse);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                iView.onHiddenDangerError();
            }
        });

    }


    // 忘记密码验证码和账号验证
    public void restPwd(String phone, String code) {
        HttpUtil.getInstance().verifyAndResetPwd(phone, code).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<BaseRecord>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onSuccess(@NonNull BaseRecord baseRecord) {
                // As in getForgetPwdCode, the view receives the raw record and must check its code
                // itself.
                iView.onRestPwdSuccess(baseRecord);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                iView.onRestPwdError();
            }
        });
    }

}
