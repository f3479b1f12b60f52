/*
 * Shows an about screen with a version line and two underlined text links. Each link opens a web
 * page in WebActivity by passing the page address under the "weburl" extra. setThemeAndLayoutId
 * supplies the theme and layout that BaseActivity reads, and init wires up the views once they are
 * injected.
 */
package com.brarevex.ee.ui.activity.xj;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.brarevex.ee.R;
import com.brarevex.ee.ui.activity.WebActivity;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.AppUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

public class AboutUsActivity extends BaseActivity {

    public static final String TAG = "ss";
    @ViewInject(id = R.id.tv_user)
    private TextView tv_user;

    @ViewInject(id = R.id.tv_secret)
    private TextView tv_secret;

    @ViewInject(id = R.id.tv_version)
    private TextView tv_version;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = BaseActivity.APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.about_us_activity;
    }


    private void showUserAgreement(View view) {
        IntentUtil.startActivityWithString(this, WebActivity.class,"weburl", "https://www.app-host.example/secpol/user_qy.html");
    }

    private void showPrivacyPolicy(View view) {
        IntentUtil.startActivityWithString(this, WebActivity.class,"weburl", "https://www.app-host.example/secpol/appindex_qy.html");
    }

    @Override
    public void init() {
       setTitleStr("关于");
       // setFlags replaces the paint's whole flag set with the underline flag alone.
       tv_user.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
       tv_secret.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
       // The version name comes from AppUtil, and a test-build suffix is appended when
       // DebugUtil.isDebug is true.
       tv_version.setText("版本号 : "+ AppUtil.getVersionName(this)+(DebugUtil.isDebug?"（测试版本）":""));


       // A long press toasts the integer that SPUtil stores under the current user's
       // enterpriseName followed by "_VERSION". Returning false leaves the long click unconsumed.
       tv_version.setOnLongClickListener(new View.OnLongClickListener() {
           @Override
           public boolean onLongClick(View view) {
               DebugUtil.toast("人员版本号:"+ SPUtil.getInt(LoginUtil.getUserInfo().enterpriseName + "_VERSION"));
               return false;
           }
       });

       tv_user.setOnClickListener(view -> showUserAgreement(view));
       tv_secret.setOnClickListener(view -> showPrivacyPolicy(view));
    }


}
