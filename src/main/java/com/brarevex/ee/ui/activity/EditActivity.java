/*
 * Lets the signed-in user change the password, using three fields: the current password, the new
 * one and the new one again. Text watchers and focus listeners keep each field's clear icon in
 * step with its content, and they enable the submit view only when all three trimmed values are
 * non-empty. On submit, checkInfo checks the input against the password stored in SPUtil and then
 * calls changeInfo to send it. A reply with code 1 rewrites the stored preferences, opens
 * LoginActivity, posts MainBus(0) and closes this screen.
 */
package com.brarevex.ee.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.ChangeInfoRecord;
import com.brarevex.ee.modle.bean.LogoutParamsBean;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.KeyBoardUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.TxtWatchListener;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import io.reactivex.SingleObserver;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改密码
 */
public class EditActivity extends BaseActivity implements View.OnClickListener {

    public static final String TAG = "EditActivity";

    @ViewInject(id = R.id.et_pwd_original)
    private EditText et_pwd_original;

    @ViewInject(id = R.id.et_pwd_new)
    private EditText et_pwd_new;

    @ViewInject(id = R.id.et_pwd_new_again)
    private EditText et_pwd_new_again;

    @ViewInject(id = R.id.iv_delete_pwd_ori, needClick = true)
    private ImageView iv_delete_pwd_ori;

    @ViewInject(id = R.id.iv_delete_pwd_new, needClick = true)
    private ImageView iv_delete_pwd_new;

    @ViewInject(id = R.id.iv_delete_pwd_again, needClick = true)
    private ImageView iv_delete_pwd_again;

    @ViewInject(id = R.id.tv_change, needClick = true)
    private TextView tv_change;

    @ViewInject(id = R.id.ll_root, needClick = true)
    private LinearLayout ll_root;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.edit_activity;
    }

    @Override
    public void initView() {

        // Every edit re-runs the submit check and shows the clear icon whenever the field has
        // text, even without focus; the focus listener below hides the icon again on blur.
        et_pwd_original.addTextChangedListener(new TxtWatchListener() {
            @Override
            public void afterChange(String s) {
                checkTvEnable();
                iv_delete_pwd_ori.setVisibility(TextUtils.isEmpty(s) ? View.INVISIBLE : View.VISIBLE);
            }
        });
        // On blur this hides the clear icon; on focus it shows the icon only if the field already
        // has text.
        et_pwd_original.setOnFocusChangeListener((view, hasFocus) -> setOriginalClearVisibility(view, hasFocus));

        et_pwd_new.addTextChangedListener(new TxtWatchListener() {
            @Override
            public void afterChange(String s) {
                checkTvEnable();
                iv_delete_pwd_new.setVisibility(TextUtils.isEmpty(s) ? View.INVISIBLE : View.VISIBLE);
            }
        });
        et_pwd_new.setOnFocusChangeListener((view, hasFocus) -> setNewClearVisibility(view, hasFocus));

        et_pwd_new_again.addTextChangedListener(new TxtWatchListener() {
            @Override
            public void afterChange(String s) {
                checkTvEnable();
                iv_delete_pwd_again.setVisibility(TextUtils.isEmpty(s) ? View.INVISIBLE : View.VISIBLE);
            }
        });
        et_pwd_new_again.setOnFocusChangeListener((view, hasFocus) -> setConfirmClearVisibility(view, hasFocus));
    }

    @Override
    public void init() {
        setTitleStr("修改密码");
    }

    /**
     * Each value is trimmed first, so a field holding only spaces counts as empty and keeps the
     * submit view disabled.
     */
    private void checkTvEnable() {
        tv_change.setEnabled(!TextUtils.isEmpty(getTxt(et_pwd_original)) && !TextUtils.isEmpty(getTxt(et_pwd_new)) && !TextUtils.isEmpty(getTxt(et_pwd_new_again)));
    }

    /**
     * The visibility is compared before it is set, so the view is only touched when its state
     * really changes; the other two focus handlers follow the same pattern for their own field.
     */
    private void setOriginalClearVisibility(View view, boolean hasFocus) {
        if (!hasFocus) {
            if (iv_delete_pwd_ori.getVisibility() != View.INVISIBLE) {
                iv_delete_pwd_ori.setVisibility(View.INVISIBLE);
            }
        } else {
            if (!TextUtils.isEmpty(getTxt(et_pwd_original)) && iv_delete_pwd_ori.getVisibility() != View.VISIBLE) {
                iv_delete_pwd_ori.setVisibility(View.VISIBLE);
            }
        }
    }

    private void setNewClearVisibility(View view, boolean hasFocus) {
        if (!hasFocus) {
            if (iv_delete_pwd_new.getVisibility() != View.INVISIBLE) {
                iv_delete_pwd_new.setVisibility(View.INVISIBLE);
            }
        } else {
            if (!TextUtils.isEmpty(getTxt(et_pwd_new)) && iv_delete_pwd_new.getVisibility() != View.VISIBLE) {
                iv_delete_pwd_new.setVisibility(View.VISIBLE);
            }
        }
    }

    private void setConfirmClearVisibility(View view, boolean hasFocus) {
        if (!hasFocus) {
            if (iv_delete_pwd_again.getVisibility() != View.INVISIBLE) {
                iv_delete_pwd_again.setVisibility(View.INVISIBLE);
            }
        } else {
            if (!TextUtils.isEmpty(getTxt(et_pwd_new_again)) && iv_delete_pwd_again.getVisibility() != View.VISIBLE) {
                iv_delete_pwd_again.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void onClick(View v) {

        // Clearing a field with setText("") also fires that field's text watcher, which hides its
        // clear icon and disables the submit view again.
        switch (v.getId()) {
            case R.id.tv_change:
                checkInfo();
                break;
            case R.id.ll_root:
                // A tap on the root layout outside the inputs closes the soft keyboard.
                KeyBoardUtil.dismissSoftKeyboard(this);
                break;
            case R.id.iv_delete_pwd_ori:
                et_pwd_original.setText("");
                break;
            case R.id.iv_delete_pwd_new:
                et_pwd_new.setText("");
                break;
            case R.id.iv_delete_pwd_again:
                et_pwd_new_again.setText("");
                break;
            default:
                break;
        }

    }

    /**
     * Leading and trailing spaces are removed, so "  abc " is compared and sent as "abc".
     */
    private String getTxt(EditText et) {
        return et.getText().toString().trim();
    }

    /**
     * Checks run in order and stop at the first failure: the old password must equal the stored
     * one, the two new entries must match, and the new password must differ from the old. For
     * example, old "a1", new "b2", again "b2" passes all three, while new "a1", again "a1" fails
     * only the last check.
     */
    private void checkInfo() {
        String pwdOld = getTxt(et_pwd_original);
        String passwordSp = SPUtil.getString("password");
        if (!passwordSp.equals(pwdOld)) {
            DebugUtil.toast("原始密码有误~");
            return;
        }
        String pwdNew = getTxt(et_pwd_new);
        String pwdNewAgain = getTxt(et_pwd_new_again);
        if (!pwdNew.equals(pwdNewAgain)) {
            DebugUtil.toast("请确认密码~");
            return;
        }
        // By this point pwdNew equals pwdNewAgain, so one comparison rules out reusing the old
        // password for both.
        if (pwdOld.equals(pwdNew)) {
            DebugUtil.toast("新密码不能与原始密码相同~");
            return;
        }

        // The constructor takes its arguments in the order old, new, confirm.
        LogoutParamsBean bean = new LogoutParamsBean(pwdOld, pwdNew, pwdNewAgain);
        changeInfo(bean);
    }

    public void changeInfo(final LogoutParamsBean paramsBean) {
        // The request goes through RxUtils::toSimpleSingle before it is subscribed, and nothing is
        // kept from onSubscribe.
        HttpUtil.getInstance().changeInfo(paramsBean)
        .compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<ChangeInfoRecord>() {

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {

            }

            @Override
            public void onSuccess(ChangeInfoRecord logoutRecord) {
                // Only code 1 counts as success; otherwise the server's message is shown, or a
                // generic network text if the record or its message is empty.
                if (logoutRecord != null && logoutRecord.code == 1) {
                    DebugUtil.toast("修改成功，请重新登录~");
                    // confirmPassword equals the new password, because checkInfo already required
                    // the two entries to match.
                    setSpData(paramsBean.confirmPassword);
                    // LoginActivity receives the extra "type" = "1". The finish animation is
                    // turned off just before finish().
                    IntentUtil.startActivityWithString(EditActivity.this, LoginActivity.class, "type", "1");
                    EventBus.getDefault().post(new MainBus(0));
                    needFinishAnim = false;
                    finish();
                } else {
                    DebugUtil.toast((logoutRecord != null && !TextUtils.isEmpty(logoutRecord.message)) ? logoutRecord.message : "网络异常~");
                }
            }

            @Override
            public void onError(Throwable e) {
                DebugUtil.toast("网络异常~");
            }
        });
    }

    /**
     * Keys that must outlive SPUtil.clear() are read first, then written back after it. The new
     * password is stored only when one of the two remember flags is set, and login_init is reset
     * to false.
     */
    private void setSpData(String confirmPassword) {
        String loginName = SPUtil.getString("login_name");
        boolean isRemember = SPUtil.getBoolean("user_pwd_remember");
        boolean isLogin = SPUtil.getBoolean("user_login_remember");

        String userLocation = SPUtil.getString("user_location");
        String userLocationTime = SPUtil.getString("user_location_num");
        // clear() removes every stored value, which is why all the values kept are read above this
        // call.
        SPUtil.clear();

        SPUtil.put("login_name", loginName);
        SPUtil.put("user_pwd_remember", isRemember);
        SPUtil.put("user_login_remember", isLogin);
        if (isRemember || isLogin) {
            SPUtil.put("password", confirmPassword);
        }
        SPUtil.put("user_location", userLocation);
        SPUtil.put("user_location_num", userLocationTime);
        SPUtil.put("login_init", Boolean.FALSE);

    }


}
