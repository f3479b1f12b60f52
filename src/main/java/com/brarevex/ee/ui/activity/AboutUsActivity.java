/*
 * About screen showing the app version, a long-press shortcut to a stored version number, and two
 * underlined links. Each link opens WebActivity with a page address under "weburl" and a page
 * title under "title", one for the user agreement and one for the privacy policy.
 */
package com.brarevex.ee.ui.activity;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.brarevex.ee.R;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.AppUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

public class AboutUsActivity extends BaseActivity {
  public static final String TAG = "ss";

  @ViewInject(id = R.id.tv_version)
  private TextView tv_version;
  @ViewInject(id = R.id.tv_user)
  private TextView tv_user;
  @ViewInject(id = R.id.tv_secret)
  private TextView tv_secret;


  @Override
  public void init() {
    setTitleStr("关于");
    // Underline is added to the paint's existing flags.
    tv_user.getPaint().setFlags(tv_user.getPaint().getFlags() | Paint. UNDERLINE_TEXT_FLAG);
    tv_secret.getPaint().setFlags(tv_secret.getPaint().getFlags() | Paint. UNDERLINE_TEXT_FLAG);
    // In a debug build the version text gets a suffix that marks it as a test version.
    tv_version.setText("版本号 : " + AppUtil.getVersionName(this) + (DebugUtil.isDebug ? "（测试版本）" : ""));
    // The key is the logged-in user's enterprise name plus "_VERSION", so an enterprise named "X"
    // reads the key "X_VERSION". Returning false leaves the long press unconsumed.
    tv_version.setOnLongClickListener(new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            DebugUtil.toast("人员版本号:" + SPUtil.getInt(LoginUtil.getUserInfo().enterpriseName + "_VERSION"));
            return false;
        }
    });
    tv_user.setOnClickListener(view -> openUserAgreement(view));
    tv_secret.setOnClickListener(view -> openPrivacyPolicy(view));
  }

  private void openUserAgreement(View view) {
    IntentUtil.startActivityWithTwoString(this, WebActivity.class, "weburl", "https://www.app.example/secpol/user_qy.html", "title", "用户协议");
  }

  private void openPrivacyPolicy(View view) {
    IntentUtil.startActivityWithTwoString(this, WebActivity.class, "weburl", "https://www.app.example/secpol/appindex_qy.html", "title", "隐私政策");
  }

  @Override
  public void setThemeAndLayoutId() {
    activity_theme = APP_THEME.WHITE_THEME;
    activity_layoutId = R.layout.about_us_activity;
  }
}
