/*
 * Start screen with four image buttons: three open the double-prevention, video-monitoring and
 * ZypJypx screens, and the fourth returns to LoginActivity. onClick dispatches on the tapped
 * view's id.
 */
package com.brarevex.ee.ui.activity.huiLong;

import android.view.View;
import android.widget.ImageView;

import com.brarevex.ee.R;
import com.brarevex.ee.ui.activity.LoginActivity;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.TitleBarUtil;
import com.brarevex.ee.utils.inject.ViewInject;

public class HuiLongMainActivity extends BaseActivity implements View.OnClickListener{
    @ViewInject(id = R.id.iv_scyf,needClick = true)
    ImageView iv_scyf;
    @ViewInject(id = R.id.iv_video,needClick = true)
    ImageView iv_video;
    @ViewInject(id = R.id.iv_zyp_jypx,needClick = true)
    ImageView iv_zyp_jypx;
    @ViewInject(id = R.id.iv_out,needClick = true)
    ImageView iv_out;

    @Override
    public void initView() {
        super.initView();
        TitleBarUtil.setStatusBar(getWindow(), false);
    }

    @Override
    public void onClick(View v) {
        // Any id not listed below falls through without action.
        switch (v.getId()) {
            case R.id.iv_scyf: // 双重预防
                IntentUtil.startActivity(this, DoublePrecautionActivity.class);
                break;

            case R.id.iv_video: // 视频监控
                IntentUtil.startActivity(this, HLVideoMonitorActivity.class);
                break;

            case R.id.iv_zyp_jypx:
                IntentUtil.startActivity(this, ZypJypxActivity.class);
                break;

            case R.id.iv_out: // 退出
                // Goes back by launching LoginActivity with the string extra "type" set to "type",
                // instead of finishing this screen.
                IntentUtil.startActivityWithString(this, LoginActivity.class, "type", "type");
                break;
        }
    }

    @Override
    public void setThemeAndLayoutId() {
        this.activity_theme = APP_THEME.NONE_THEME;
        this.activity_layoutId = R.layout.activity_hui_long_main;
    }
}
