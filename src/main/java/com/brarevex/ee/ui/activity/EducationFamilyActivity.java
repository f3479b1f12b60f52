/*
 * Shows a menu screen with two text buttons, each starting one screen of the family publicity
 * feature.
 */
package com.brarevex.ee.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.brarevex.ee.R;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.inject.ViewInject;

/**
 * 家属宣教 (EducationalTrainingActivity card0): start a new family publicity record
 * (EducationFamilyAddActivity) or look through the records (EducationFamilyListActivity).
 */
public class EducationFamilyActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = "EducationFamilyActivity";

    @ViewInject(id = R.id.tv_add, needClick = true)
    private TextView tv_add;
    @ViewInject(id = R.id.tv_list, needClick = true)
    private TextView tv_list;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.education_family_activity;
    }

    @Override
    public void init() {
        setTitleStr("家属宣教");
    }

    @Override
    public void initView() {
        // The button labels are set in code rather than taken from the layout.
        tv_add.setText("新增宣教");
        tv_list.setText("宣教记录");
    }

    @Override
    public void onClick(View v) {
        // Neither start passes extras, so the add screen opened here always starts in new-record
        // mode.
        switch (v.getId()) {
            case R.id.tv_add:
                IntentUtil.startActivity(this, EducationFamilyAddActivity.class);
                break;
            case R.id.tv_list:
                IntentUtil.startActivity(this, EducationFamilyListActivity.class);
                break;
        }
    }
}
