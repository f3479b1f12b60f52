/*
 * Runs the login screen. Before anything else it asks the user to accept the privacy policy, then
 * restores the saved account and password. A login press first looks up which enterprises the
 * account belongs to, then logs in through LoginPresenter, whose callbacks come back through the
 * ILoginView methods here. After login the screen opens the main page or, when the account needs a
 * face check, asks for camera permission and opens a face screen. It closes itself when a face
 * screen posts a refresh event. A forgot-password dialog asks for a verification code and runs a
 * 60-second resend countdown.
 */
package com.brarevex.ee.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brarevex.ee.R;
import com.brarevex.ee.config.BaseApplication;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.iview.ILoginView;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.modle.bean.BaseWheelViewBean;
import com.brarevex.ee.modle.bean.FaceEntry;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.SelectEnterpriseBean;
import com.brarevex.ee.modle.bean.response.FaceRecordResponse;
import com.brarevex.ee.modle.response.DangerResponse;
import com.brarevex.ee.presenter.LoginPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.activity.bd.FaceDetectExpandActivity;
import com.brarevex.ee.ui.activity.bd.FaceHomeActivity;
import com.brarevex.ee.ui.activity.bd.FaceLiveExpandActivity;
import com.brarevex.ee.ui.dialog.BaseWheelViewBottomDialog;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.ForgetPwdDialog;
import com.brarevex.ee.ui.dialog.PrivacyDialog;
import com.brarevex.ee.utils.AppUtil;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.KeyBoardUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.SPUtils;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.TitleBarUtil;
import com.brarevex.ee.utils.TxtWatchListener;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.sp.HiddenDangerSp;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.AbstractDao;

public class LoginActivity extends BaseActivity implements View.OnClickListener,ILoginView {

    private static final String TAG = LoginActivity.class.getSimpleName();
    @ViewInject(id = R.id.et_name)
    private EditText et_name;
    @ViewInject(id = R.id.et_pwd)
    private EditText et_pwd;
    @ViewInject(id = R.id.tv_login, needClick = true)
    private TextView tv_login;
    @ViewInject(id = R.id.iv_delete_name, needClick = true)
    private ImageView iv_delete_name;
    @ViewInject(id = R.id.iv_delete_pwd, needClick = true)
    private ImageView iv_delete_pwd;
    @ViewInject(id = R.id.ll_root, needClick = true)
    private FrameLayout ll_root;
    @ViewInject(id = R.id.forget_pwd_tv, needClick = true)
    private TextView forget_pwd_tv;
    @ViewInject(id = R.id.tv_apply, needClick = true)
    TextView tv_apply;
    @ViewInject(id = R.id.cb_pwd)
    private CheckBox cb_pwd;
    @ViewInject(id = R.id.cb_login)
    private CheckBox cb_login;
    @ViewInject(id = R.id.tv_user, needClick = true)
    private TextView tv_user;
    @ViewInject(id = R.id.tv_secret, needClick = true)
    private TextView tv_secret;
    @ViewInject(id = R.id.agree_cb)
    private CheckBox agree_cb;


    private LoginPresenter mPresenter;
    private Context mContext;

    private TextView mTvCode;
    private int mUserId;
    private int mEnterpriseId;
    private String mOldUserName;
    /**
     * Holds the running countdown subscription so that onDestroy can stop it before the activity
     * goes away.
     */
    private io.reactivex.disposables.Disposable mCountDownDisposable;

    //登录页启动类型
    private String type;
    //隐私政策单选标识
    private boolean isSelect = false;

    /**
     * 人脸页面完成后关闭登录页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MainBus.RefreshEvent event) {
        // Receives events from the face screens through EventBus; only events whose className
        // matches one of the two face activities close this screen, and any other event is
        // ignored.
        if (event == null) {
            return;
        }
        String className = event.className;
        if (TextUtils.equals(FaceLiveExpandActivity.class.getSimpleName(), className)
                || TextUtils.equals(FaceDetectExpandActivity.class.getSimpleName(), className)) {
            finish();
        }
    }

    /**
     * Puts the given type into the "type" extra that initViewAndData reads, so callers decide
     * whether the later finish is animated.
     */
    public static void start(Context context, String type) {
        Intent starter = new Intent(context, LoginActivity.class);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_layoutId = R.layout.activity_login;
        activity_theme = APP_THEME.NONE_THEME;
    }

    @Override
    public void bindMvp() {
        mPresenter = new LoginPresenter(this);
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }
    @Override
    public void init() {
        //申请体验入口
        tv_apply.setText(Html.fromHtml("还没企业账号？" + StringUtil.getNumFont("#109fff", "申请体验")));
        mContext = this;
        //判断隐私政策
        boolean user_agreement = SPUtils.getInstance(this).getBoolean("USER_AGREEMENT", false);
        if (!user_agreement) {
            PrivacyDialog dialog = new PrivacyDialog(this, new PrivacyDialog.OnOKCancelListener() {
                @Override
                public void cancel() {
                    // Declining the privacy policy ends the whole process, not just this screen.
                    System.exit(0);
                }

                @Override
                public void ok() {
                    // The flag is saved before setup, so later launches skip the dialog and go
                    // straight to initViewAndData.
                    SPUtils.getInstance(mContext).putBoolean("USER_AGREEMENT", true);
                    initViewAndData();
                }
            });
            dialog.show();
        } else {
            initViewAndData();
        }

        // Registered on both paths, so the agreement checkbox keeps the stored flag in step even
        // while the privacy dialog is still open.
        agree_cb.setOnCheckedChangeListener((buttonView, isChecked) -> onAgreeCheckChanged(buttonView, isChecked));
    }

    /**
     * Keeps the in-memory isSelect and the persisted "USER_CHECK_BOX" flag equal. onResume reads
     * that flag back, so the choice survives leaving and reopening the screen.
     */
    private void onAgreeCheckChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            isSelect = true;
            SPUtils.getInstance(mContext).putBoolean("USER_CHECK_BOX", true);
        }else {
            isSelect = false;
            SPUtils.getInstance(mContext).putBoolean("USER_CHECK_BOX", false);
        }
    }

    @Override
    public void initView() {
        // Registration is balanced by the unregister in onDestroy; without it onEventBus would
        // never receive the face-screen events.
        EventBus.getDefault().register(this);
    }


    /*
    初始化输入框与记住的登录信息
    */

    public void initViewAndData() {
        TitleBarUtil.setStatusBar(getWindow());

        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getStringExtra("type");

            if (TextUtils.isEmpty(type)) {
                DebugUtil.toast("账号已在别的地方登陆！");
            }

        }
        // Each edit re-checks whether login can be enabled and shows the clear icon only while the
        // name field has text.
        et_name.addTextChangedListener(new TxtWatchListener() {
            @Override
            public void afterChange(String s) {
                checkLoginTvEnable();
                iv_delete_name.setVisibility(TextUtils.isEmpty(s) ? View.INVISIBLE : View.VISIBLE);
            }
        });
        et_name.setOnFocusChangeListener((v, hasFocus) -> onNameFocusChanged(v, hasFocus));

        et_pwd.addTextChangedListener(new TxtWatchListener() {
            @Override
            public void afterChange(String s) {
                checkLoginTvEnable();
                iv_delete_pwd.setVisibility(TextUtils.isEmpty(s) ? View.INVISIBLE : View.VISIBLE);
            }
        });
        et_pwd.setOnFocusChangeListener((v, hasFocus) -> onPwdFocusChanged(v, hasFocus));
        tv_user.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_secret.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // Runs last, after the watchers are attached, so the text it restores goes through the
        // watchers and enables the login button at once.
        setRemember();
    }

    /**
     * Works with the text watcher: on blur the clear icon is always hidden, and on focus it comes
     * back only if the trimmed name is not empty.
     */
    private void onNameFocusChanged(View v, boolean hasFocus) {
        if(hasFocus) {
            if(!TextUtils.isEmpty(getTxt(et_name))) {
                if(iv_delete_name.getVisibility() != View.VISIBLE) {
                    iv_delete_name.setVisibility(View.VISIBLE);
                }
            }
        }else {
            if(iv_delete_name.getVisibility() != View.INVISIBLE) {
                iv_delete_name.setVisibility(View.INVISIBLE);
            }
        }
    }
    /**
     * Same rule as the name field, applied to the password field and its clear icon.
     */
    private void onPwdFocusChanged(View v, boolean hasFocus) {
        if(hasFocus) {
            if(!TextUtils.isEmpty(getTxt(et_pwd))) {
                if(iv_delete_pwd.getVisibility() != View.VISIBLE) {
                    iv_delete_pwd.setVisibility(View.VISIBLE);
                }
            }
        }else {
            if(iv_delete_pwd.getVisibility() != View.INVISIBLE) {
                iv_delete_pwd.setVisibility(View.INVISIBLE);
            }
        }
    }


    /**
     * 如果输入框的信息不完整 停用掉登录按钮
     */
    private void checkLoginTvEnable() {
        // Both values are trimmed first, so a field holding only spaces counts as empty and keeps
        // the button disabled.
        tv_login.setEnabled(!TextUtils.isEmpty(getTxt(et_name)) && !TextUtils.isEmpty(getTxt(et_pwd)));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_user:
                IntentUtil.startActivityWithTwoString(this, WebActivity.class, "weburl", "https://www.app-platform.example/secpol/user_qy.html", "title", "用户协议");
                break;
            case R.id.tv_secret:
                IntentUtil.startActivityWithTwoString(this, WebActivity.class, "weburl", "https://www.app-platform.example/secpol/appindex_qy.html", "title", "隐私政策");
                break;
            case R.id.forget_pwd_tv:
                // The dialog returns the code TextView together with the phone number; the view is
                // kept in mTvCode because the countdown can only start later, in
                // onGetForgetPwdSuccess.
                ForgetPwdDialog dialog = new ForgetPwdDialog(mContext, new ForgetPwdDialog.OnOKCancelListener() {

                    @Override
                    public void getCode(String tel, TextView tvCode) {
                        mTvCode = tvCode;
                        getVerifyCode(tel);
                    }

                    @Override
                    public void ok(String account, String code) {
                        restPwd(account, code);
                    }
                });

                dialog.show();
                break;
            case R.id.tv_login:
                // The enterprise lookup only starts when the agreement box is ticked; otherwise a
                // toast asks the user to read and tick the agreement.
                if (isSelect) {
                    getEnterPrise();
                }else{
                    DebugUtil.toast("请阅读并勾选用户协议及隐私政策");
                }
                break;
            case R.id.tv_apply:
                CommonDialog dialog1 = new CommonDialog(this,"提示",getResources().getString(R.string.register_hint2),"确定","取消",
                        new CommonDialog.OnCommitClickListener() {
                            @Override
                            public void onCommitClick() {
                                IntentUtil.startActivity(LoginActivity.this, RegisterAccountActivity.class);
                            }
                        });
                dialog1.show();

                break;
            case R.id.iv_delete_name:
                et_name.setText("");
                break;
            case R.id.iv_delete_pwd:
                et_pwd.setText("");
                break;
            case R.id.ll_root:
                KeyBoardUtil.dismissSoftKeyboard(this);
                break;
        }
    }


    /**
     * Called from doOnSubscribe, before the first tick: it stops further taps and greys out the
     * code button while the countdown runs.
     */
    private void disableSendCodeButton(TextView tvCode, io.reactivex.disposables.Disposable disposable) throws Exception {
        tvCode.setClickable(false);
        tvCode.setTextColor(ContextCompat.getColor(this, R.color.common_main_gray));
        AppUtil.hideSoftKeyboard(this);
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus and disposes the countdown, so no later tick writes to a
        // TextView of a destroyed screen.
        EventBus.getDefault().unregister(this);
        if (mCountDownDisposable != null) {
            mCountDownDisposable.dispose();
        }
        super.onDestroy();
    }

    private void changeStatus(TextView tvCode) {
        // Emits once per second starting right away. take(61) keeps ticks 0 to 60, and the map
        // turns them into 60 down to 0. For example, tick 0 shows 60 and tick 60 shows 0. After
        // the 61st value the stream completes and the button becomes usable again.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .take(61)
                .map(aLong -> 60 - aLong)
                .doOnSubscribe(disposable -> {
                    disableSendCodeButton(tvCode, disposable);
                })
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        // Keeps the subscription so onDestroy can cancel the countdown early.
                        mCountDownDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        tvCode.setText(String.format(Locale.getDefault(), "重新获取(%d)", aLong));
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // Undoes disableSendCodeButton: the button becomes clickable again, gets
                        // its original label back and turns blue.
                        tvCode.setClickable(true);
                        tvCode.setText("获取验证码");
                        tvCode.setTextColor(ContextCompat.getColor(mContext, R.color.common_main_blue));
                    }
                });
    }


    private String getTxt(EditText editText) {
        // Every value read from the inputs goes through this trim, so the login request, the
        // enterprise lookup and the button check all see the same text.
        return editText.getText().toString().trim();
    }

    /**
     * 获取账号所属企业
     */
    private void getEnterPrise() {
        loadingDialog.show();
        Map<String, Object> params = new HashMap<>();
        // Only the trimmed login name is sent; the password is not sent until onLogin, after the
        // enterprise is known.
        params.put("loginName", getTxt(et_name));
        mPresenter.getEnterpriseDta(params);
    }
    @Override
    public void onGetEnterpriseSuccess(List<SelectEnterpriseBean.ObjectBean> data) {
        loadingDialog.dismiss();
        // An empty or null list only dismisses the loading dialog, with no message. Exactly one
        // enterprise logs in at once. Two or more open a picker whose choice then calls onLogin.
        if (CollectionUtil.notEmpty(data)) {
            if (data.size() == 1) {
                onLogin(data.get(0).getEnterpriseId());
            }else {
                List<BaseWheelViewBean> list = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    list.add(new BaseWheelViewBean(data.get(i).getEnterpriseId(), data.get(i).getEnterpriseName()));
                }
                // The picker opens on the first item (index 0); the chosen item's enterpriseId is
                // passed straight to onLogin.
                new BaseWheelViewBottomDialog(this, list, 0, new BaseWheelViewBottomDialog.ItemSelectedListener() {
                    @Override
                    public void selected(int position, String enterpriseName, int enterpriseId) {
                        onLogin(enterpriseId);
                    }
                }).show();
            }
        }
    }

    @Override
    public void onGetEnterpriseError(String errorMsg) {
        loadingDialog.dismiss();
        DebugUtil.toast(errorMsg);
    }

    public void onLogin(int enterpriseId) {
        loadingDialog.show();
        // Reads both fields again at this moment, so edits made while the enterprise picker was
        // open still count.
        mPresenter.login(getTxt(et_name), getTxt(et_pwd),enterpriseId);
    }

    @Override
    public void onLoginInSuccess(LoginRecord record) {
        loadingDialog.dismiss();
        // mOldUserName is the name restored at startup. When it was empty, or differs from the
        // stored "login_name", the cached version records are deleted so data from another account
        // is not reused.
        if (TextUtils.isEmpty(mOldUserName) || !TextUtils.equals(mOldUserName, SPUtil.getString("login_name"))) {
            AbstractDao cacheVersionBeanDao = BaseApplication.getInstance().getDaoSession().getCacheVersionBeanDao();
            if (cacheVersionBeanDao != null) {
                cacheVersionBeanDao.deleteAll();
            }
        }

        // 保存隐患信息
        requestHiddenDangerInfo();

        // Saves both checkbox choices for setRemember to read on the next launch.
        SPUtil.put("user_pwd_remember", cb_pwd.isChecked());
        SPUtil.put("user_login_remember", cb_login.isChecked());

        if (!TextUtils.isEmpty(type) && type.equals("0")) {
            needFinishAnim = false;//跳转页面不走finish动画
        }
        DebugUtil.loginFlag = 0;
        // Only an isLoginFace value of 1 keeps the user and enterprise ids, which the face-record
        // check needs after the camera permission is granted. Any other value goes straight to the
        // main page.
        if (1 == record.object.isLoginFace) {
            mUserId = record.object.id;
            mEnterpriseId = record.object.enterpriseId;
            jumpActivity(true);
        } else {
            jumpActivity(false);
        }
    }

    @Override
    public void onLoginInError(String errorMsg) {
        loadingDialog.dismiss();
        DebugUtil.toast(TextUtils.isEmpty(errorMsg) ? "登录失败~" : errorMsg);
    }

    @Override
    public void onEditSuccess() {
        DebugUtil.toast("编辑成功~");
    }

    @Override
    public void onEditError(String errorMsg) {
        DebugUtil.toast(TextUtils.isEmpty(errorMsg) ? "编辑失败~" : errorMsg);
    }

    /**
     * 根据是否需要人脸验证 决定直接进入系统主页 还是 人脸验证页面
     */
    private void jumpActivity(boolean needFaceCheck) {
        if (needFaceCheck) {
            // The face path does not finish this screen here. It stays open until a face activity
            // posts the refresh event handled in onEventBus.
            requestPermission();
        } else {
            jumpToMainActivity();
        }
    }

    /**
     * 权限申请
     */
    @SuppressLint("CheckResult")
    private void requestPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // requestEach reports a result for the single camera permission; only a grant moves on to
        // the presenter's face-record check.
        rxPermissions.requestEach(Manifest.permission.CAMERA)
                .subscribe(permission -> onCameraPermissionResult(permission));
    }

    /**
     * 权限申请回调处理
     */
    private void onCameraPermissionResult(Permission permission) throws Exception {
        if (permission.granted) {//具备权限
            mPresenter.checkRecordFaceInfo(mUserId, mEnterpriseId);
        } else {
            DebugUtil.toast("请在设置中开启相机权限");
        }
    }

    /**
     * 进入系统主页
     */
    private void jumpToMainActivity() {
        IntentUtil.startActivity(this, MainActivity.class);
        // Finishing after the start removes the login screen from the back stack.
        finish();
    }

    /**
     * 保存隐患信息
     */
    private void requestHiddenDangerInfo() {
        mPresenter.requestHiddenDangerInfo();
    }


    @Override
    public void onHiddenDangerSuccess(DangerResponse dangerResponse) {
        // Only a response with code 1 is saved, as its JSON form. A failure while saving is
        // printed and ignored, so it cannot affect login.
        if (dangerResponse.code == 1) {
            try {
                HiddenDangerSp hiddenDangerSp = new HiddenDangerSp();
                hiddenDangerSp.save(GsonUtil.getGson().toJson(dangerResponse));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onHiddenDangerError() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed. Confirming the dialog moves the whole task to the background
        // instead of finishing this screen, and cancelling leaves the user on the login page.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            new CommonDialog(LoginActivity.this, "是否放弃登录？", "不登录无法收到消息", "确认", "取消",
                    () -> {
                        sendToBackground();
                    }).show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 应用程序切至后台
     */
    private void sendToBackground() {
        moveTaskToBack(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        DebugUtil.log("kl=","1");
        // Sets isSelect and the checkbox again from storage on each resume. setChecked then fires
        // onAgreeCheckChanged, which writes back the same value.
        if (SPUtils.getInstance(this).getBoolean("USER_CHECK_BOX", false)){
            isSelect = true;
            agree_cb.setChecked(true);
        }else {
            isSelect = false;
            agree_cb.setChecked(false);
        }
    }

    /**
     * 密码重置
     */
    private void restPwd(String account, String code) {
        loadingDialog.show();
        mPresenter.restPwd(account, code);
    }

    @Override
    public void onRestPwdSuccess(BaseRecord record) {
        loadingDialog.dismiss();
        // Only code 1 counts as a reset. Any other code shows an account-or-code error dialog.
        // Both dialogs do nothing when confirmed.
        if (record.code == 1){
            CommonDialog dialog = new CommonDialog(mContext, "提示", "您的密码已经重置为：888888，登录后可在【我的-设置】中修改", "确定", "取消",
                    () -> {
                    });
            dialog.show();
        }else{
            CommonDialog dialog = new CommonDialog(mContext, "提示", "您输入的账号或验证码错误，请重试！", "确定", "取消",
                    () -> {
                    });
            dialog.show();
        }
    }

    @Override
    public void onRestPwdError() {
        loadingDialog.dismiss();
        DebugUtil.toast("网络异常~");
    }

    /**
     * 验证码
     */
    private void getVerifyCode(String mobile) {
        loadingDialog.show();
        mPresenter.getForgetPwdCode(mobile);
    }

    @Override
    public void onGetForgetPwdSuccess(BaseRecord record) {
        loadingDialog.dismiss();
        // The countdown starts only after the server accepts the request, and it uses the TextView
        // saved from the dialog's getCode callback. Any other code shows the server's message.
        if (record.code == 1) {
            DebugUtil.toast("验证码已发送~");
            changeStatus(mTvCode);
        } else {
            DebugUtil.toast(record.message);
        }
    }

    @Override
    public void onGetForgetPwdError() {
        loadingDialog.dismiss();
        DebugUtil.toast("网络异常~");
    }

    @Override
    public void onCheckRecordFaceInfoSuccess(FaceRecordResponse response) {
        // A value of 1 opens the detect screen and any other value opens the face home screen;
        // both get the same FaceEntry argument.
        if (1 == response.object) {
            FaceDetectExpandActivity.start(mContext, new FaceEntry(3));
        } else {
            FaceHomeActivity.start(mContext, new FaceEntry(3));
        }
    }

    @Override
    public void onCheckRecordFaceInfoError(String msg) {
        // An empty message shows nothing, so the user stays on the login page without feedback.
        if (!TextUtils.isEmpty(msg)) {
            DebugUtil.toast(msg);
        }
    }

    /**
     * 数据记忆
     */
    private void setRemember() {
        String nameRecord = SPUtil.getString("login_name");
        mOldUserName = nameRecord;
        // With no saved name, both fields stay empty and only the checkboxes are restored below.
        if (!TextUtils.isEmpty(nameRecord)) {
            // Setting the text fires the name watcher, which shows the name clear icon and
            // re-checks the login button.
            et_name.setText(nameRecord);
            boolean remember = SPUtil.getBoolean("user_pwd_remember");
            // The password is filled in only when "remember password" is on and a password is
            // stored. Focus then goes to the password field and the name clear icon is hidden,
            // because the name field is not the focused one.
            if (remember) {//记住密码
                String password = SPUtil.getString("password");
                if (!TextUtils.isEmpty(password)) {
                    et_pwd.setText(password);
                    et_pwd.requestFocus();
                    iv_delete_name.setVisibility(View.INVISIBLE);
                } else {
                    et_name.requestFocus();
                }
            } else {
                et_name.requestFocus();
            }
        }
        // Unlike the reads above, these reads default to true, so both boxes start ticked on a
        // fresh install.
        cb_pwd.setChecked(SPUtil.getBooleanDefaultTrue("user_pwd_remember"));
        cb_login.setChecked(SPUtil.getBooleanDefaultTrue("user_login_remember"));
    }
}
