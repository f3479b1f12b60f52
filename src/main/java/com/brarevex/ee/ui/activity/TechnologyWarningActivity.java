/*
 * Menu screen for optimising process alarms, with two cards: the first opens PointManageActivity
 * and the second opens PointWarnRecordActivity.
 */
package com.brarevex.ee.ui.activity;

import android.view.View;

import androidx.cardview.widget.CardView;

import com.brarevex.ee.R;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.inject.ViewInject;

public class TechnologyWarningActivity extends BaseActivity implements View.OnClickListener{
    @ViewInject(id = R.id.card1, needClick = true)
    CardView card1;
    @ViewInject(id = R.id.card2, needClick = true)
    CardView card2;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_technology_warning;
    }

    @Override
    public void initView() {
        setTitleStr("工艺生产报警优化");
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id, and ids other than the two cards do nothing. The activity itself
        // is the listener, and both card fields are injected with needClick set.
        switch (v.getId()){
            case R.id.card1:
                //点位管理
                IntentUtil.startActivity(this,PointManageActivity.class);
                break;
            case R.id.card2:
                IntentUtil.startActivity(this,PointWarnRecordActivity.class);
                break;
        }
    }
}
