/*
 * Shows a fixed overdue-inspection reminder screen with the white theme, a static layout and a
 * title, and does no data loading or input handling.
 */
package com.brarevex.ee.ui.activity;

import com.brarevex.ee.R;
import com.brarevex.ee.ui.activity.base.BaseActivity;

public class OverdueRectifyWarmingActivity extends BaseActivity {
    public static final String TAG = "OverdueRectifyWarmingActivity";

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.overdue_rectify_warming_activity;
    }

    @Override
    public void init() {
        setTitleStr("逾期未巡检提醒");
    }
}
