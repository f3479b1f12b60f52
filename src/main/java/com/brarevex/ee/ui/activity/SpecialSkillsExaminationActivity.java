/*
 * Shows the special-skills examination screen from its layout with a white theme and sets its
 * title; it loads no data.
 */
package com.brarevex.ee.ui.activity;

import com.brarevex.ee.R;
import com.brarevex.ee.ui.activity.base.BaseActivity;

public class SpecialSkillsExaminationActivity extends BaseActivity {
    public static final String TAG = "SpecialSkillsExaminationActivity";
    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.special_skills_examination_activity;
    }

    @Override
    public void init() {
        setTitleStr("专项技能考试");
    }
}
