/*
 * Account registration form that sends a verification code and then registers through
 * ApplyAccountPresenter, which reports back through the ApplyAccountView callbacks. Each request
 * opens the loading dialog and each callback closes it. A successful code request starts a
 * 120-second countdown that locks the code button. Registration requires the agreement checkbox
 * and passes local field checks before any request is sent.
 */
package com.brarevex.ee.ui.activity;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brarevex.ee.R;
import com.brarevex.ee.iview.ApplyAccountView;
import com.brarevex.ee.presenter.ApplyAccountPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.AppUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.TitleBarUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 注册账号
 */
public class RegisterAccountActivity extends BaseActivity implements View.OnClickListener, ApplyAccountView {

    @ViewInject(id = R.id.et_phone)
    EditText et_phone;
    @ViewInject(id = R.id.et_name)
    EditText et_name;
    @ViewInject(id = R.id.et_code)
    EditText et_code;
    @ViewInject(id = R.id.et_pwd)
    EditText et_pwd;
    @ViewInject(id = R.id.et_pwd_again)
    EditText et_pwd_again;
    @ViewInject(id = R.id.tv_code, needClick = true)
    TextView tv_code;
    @ViewInject(id = R.id.tv_register, needClick = true)
    TextView tv_register;
    @ViewInject(id = R.id.tv_user, needClick = true)
    private TextView tv_user;
    @ViewInject(id = R.id.tv_secret, needClick = true)
    private TextView tv_secret;
    @ViewInject(id = R.id.agree_cb)
    private CheckBox agree_cb;
    private LoadingDialog loadingDialog;
    /**
     * Mirrors the agreement checkbox; the register button does nothing but show a toast while this
     * is false.
     */
    private boolean isSelect = false;

    private ApplyAccountPresenter presenter;

    private Disposable countDownDisposable;

    @Override
    protected void bindMvp() {
        // The presenter receives this activity as its view, so its results arrive in the onGetCode
        // and onRegister callbacks below.
        presenter = new ApplyAccountPresenter(this);
    }

    @Override
    public void initView() {
        TitleBarUtil.setStatusBar(getWindow());
        loadingDialog = new LoadingDialog(this, -1, null);
        // setFlags replaces the text paint flags with underline only, so both agreement links show
        // underlined.
        tv_user.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_secret.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        agree_cb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            updateAgreeStatus(buttonView, isChecked);
        });
    }

    private void updateAgreeStatus(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            isSelect = true;
        } else {
            isSelect = false;
        }
    }

    private void changeStatus() {
        // interval emits 0, 1, 2 and so on each second, starting at once; take(121) keeps 0 to
        // 120, and map turns them into 120 down to 0. The button label therefore counts from 120
        // to 0, and onComplete then restores it.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .take(121)
                .map(increaseTime -> 120 - increaseTime)
                .doOnSubscribe(disposable -> disableCodeButton(disposable))
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so onDestroy can stop the countdown; it stays null until a code has
                        // been sent.
                        countDownDisposable = d;

                    }

                    @Override
                    public void onNext(Long count) {
                        tv_code.setText(String.format(Locale.getDefault(), "重新获取(%d)", count));
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // Runs after the tick that shows 0, unlocking the button and restoring its
                        // label and color.
                        tv_code.setClickable(true);
                        tv_code.setText("获取验证码");
                        tv_code.setTextColor(ContextCompat.getColor(RegisterAccountActivity.this, R.color.cl_0E85EE));
                    }
                });
    }

    /**
     * Called before the first tick. It locks and greys the code button and hides the keyboard; the
     * throws clause fits the doOnSubscribe callback type.
     */
    private void disableCodeButton(Disposable disposable) throws Exception {
        tv_code.setClickable(false);
        tv_code.setTextColor(ContextCompat.getColor(this, R.color.common_main_gray));
        AppUtil.hideSoftKeyboard(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                // The phone number is validated locally before any code request is made.
                if (!StringUtil.isMobileNO(et_phone.getText().toString())) {
                    DebugUtil.toast("请输入正确的手机号");
                } else {
                    getCode();
                }
                break;
            case R.id.tv_register:
                // Registration is blocked until the agreement checkbox has been ticked.
                if (isSelect) {
                    goRegister();
                } else {
                    DebugUtil.toast("请阅读并勾选用户协议及隐私政策");
                }
                break;
            case R.id.tv_user:
                // Both links open WebActivity with the page address passed under the key "weburl".
                IntentUtil.startActivityWithString(this, WebActivity.class, "weburl", "https://www.safety-platform.example/secpol/user_qy.html");
                break;
            case R.id.tv_secret:
                IntentUtil.startActivityWithString(this, WebActivity.class, "weburl", "https://www.safety-platform.example/secpol/appindex_qy.html");
                break;

        }
    }

    /**
     * Sends a map holding only the phone number; the loading dialog is closed in whichever code
     * callback follows.
     */
    private void getCode() {
        loadingDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("phone", StringUtil.getTxt(et_phone));
        presenter.sendCode(map);
    }

    private void goRegister() {
        // Checks run in form order, and the first failure shows a toast and returns before any
        // dialog or request.
        String phone = StringUtil.getTxt(et_phone);
        if (!StringUtil.isMobileNO(phone)) {
            DebugUtil.toast("请输入正确的手机号");
            return;
        }
        String userName = StringUtil.getTxt(et_name);
        if (TextUtils.isEmpty(userName)) {
            DebugUtil.toast("请输入姓名");
            return;
        }
        String code = StringUtil.getTxt(et_code);
        if (TextUtils.isEmpty(code)) {
            DebugUtil.toast("请输入验证码");
            return;
        }
        String pwd = StringUtil.getTxt(et_pwd);
        if (TextUtils.isEmpty(pwd)) {
            DebugUtil.toast("请输入密码");
            return;
        }
        String pwdAgain = StringUtil.getTxt(et_pwd_again);
        if (TextUtils.isEmpty(pwdAgain)) {
            DebugUtil.toast("请再次输入密码");
            return;
        }
        if (!TextUtils.equals(pwd, pwdAgain)) {
            DebugUtil.toast("两次密码不一致");
            return;
        }
        loadingDialog.show();
        // Both password fields are sent, together with the phone number, name and code, under the
        // keys the presenter receives.
        Map<String, Object> map = new HashMap<>();
        map.put("code", code);
        map.put("password", pwd);
        map.put("password2", pwdAgain);
        map.put("phone", phone);
        map.put("userName", userName);
        DebugUtil.gsonString(map);
        presenter.goRegister(map);
    }

    @Override
    public void onGetCodeSuccess(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
        // The countdown starts only after the server confirms the code was sent, so a failed
        // request leaves the button usable.
        changeStatus();
    }

    @Override
    public void onGetCodeError(String msg) {
        DebugUtil.toast(msg);
        loadingDialog.dismiss();
    }

    @Override
    public void onRegisterSuccess(String msg) {
        DebugUtil.toast(msg);
        loadingDialog.dismiss();
        // Closes the form after a successful registration.
        finish();
    }

    @Override
    public void onRegisterError(String msg) {
        DebugUtil.toast(msg);
        loadingDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        // Disposing stops the countdown ticks so they no longer update views after the screen is
        // destroyed.
        if (countDownDisposable != null) {
            countDownDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.NONE_THEME;
        activity_layoutId = R.layout.activity_apply_account;
    }
}
