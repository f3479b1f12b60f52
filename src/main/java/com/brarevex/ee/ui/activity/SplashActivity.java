/*
 * Launch screen that picks the next activity. onCreate applies full-screen flags, inflates the
 * layout and looks up mRootLayout before initData, because the delayed navigation posts through
 * that view. Users who are logged in and chose to be remembered go to MainActivity, and all others
 * go to LoginActivity with type 0. Either way the splash finishes after a 500 ms delay.
 */
package com.brarevex.ee.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.farsunset.cim.sdk.android.CIMPushManager;
import com.brarevex.ee.R;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.SPUtil;

public class SplashActivity extends AppCompatActivity {

    public static final String TAG = "SplashActivity";

    private FrameLayout mRootLayout;

    private void startLoginActivity() {
        // finish removes the splash, so pressing back does not return to it.
        IntentUtil.startActivityWithString(this, LoginActivity.class, "type", "0");
        finish();
    }

    private void startMainActivity() {
        IntentUtil.startActivity(this, MainActivity.class);
        finish();
    }

    // 初始化聊天长链接
    private void initMessage() {
        CIMPushManager.setLoggerEnable(this, false);
        // The host comes from the ee.cim.host system property when it is set, and otherwise from a
        // built-in default, on a fixed port.
        CIMPushManager.connect(this, System.getProperty("ee.cim.host", "203.0.113.10"), 23456);
    }

    private void toLoginAct() {
        mRootLayout.postDelayed(() -> {
            startLoginActivity();
        }, 500);
    }

    private void toMainAct() {
        mRootLayout.postDelayed(() -> {
            startMainActivity();
        }, 500);
    }

    public void initData() {
        if(!LoginUtil.isLogin()) {
            toLoginAct();
        }else if(SPUtil.getBoolean("user_login_remember")){
            toMainAct();
        }else{
            toLoginAct();
        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        // full-screen splash with a stable layout
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity);
        mRootLayout = findViewById(R.id.ll_root);
        initData();
    }

}
