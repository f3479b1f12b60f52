/*
 * A screen titled as an online warning reminder that only sets its title, white theme and layout
 * and loads no data.
 */
package com.brarevex.ee.ui.activity;

import com.brarevex.ee.R;
import com.brarevex.ee.ui.activity.base.BaseActivity;

public class OnLineWarmingActivity extends BaseActivity{

    public  static final  String TAG = "OnLineWarmingActivity";

    @Override
    public void init() {
        setTitleStr("在线预警提醒");

    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.online_warming_activity;
    }
}
