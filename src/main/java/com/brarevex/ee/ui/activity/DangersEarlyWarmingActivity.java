/*
 * Shows a menu of two cards, and each card opens CommonOrTerribleDangersEarlyWarmingActivity with
 * a different "state" extra. The cards are injected with needClick, and onClick routes them by
 * view id.
 */
package com.brarevex.ee.ui.activity;

import android.view.View;

import androidx.cardview.widget.CardView;

import com.brarevex.ee.R;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.inject.ViewInject;

public class DangersEarlyWarmingActivity extends BaseActivity implements View.OnClickListener{
    public static final String TAG = DangersEarlyWarmingActivity.class.getSimpleName();
    @ViewInject(id = R.id.card1,needClick = true)
    private CardView card1;
    @ViewInject(id = R.id.card2,needClick = true)
    private CardView card2;

    @Override
    public void init() {
        setTitleStr("隐患预警提醒");
    }

    @Override
    public void setThemeAndLayoutId() {
        this.activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.dangers_early_warming_activity;
    }


    @Override
    public void onClick(View v) {
        // Card 1 passes state "0" and card 2 passes "1" to the same screen; any other id does
        // nothing.
        switch (v.getId()){
            case R.id.card1:
                IntentUtil.startActivityWithString(DangersEarlyWarmingActivity.this,CommonOrTerribleDangersEarlyWarmingActivity.class,"state","0");
                break;
            case R.id.card2:
                IntentUtil.startActivityWithString(DangersEarlyWarmingActivity.this,CommonOrTerribleDangersEarlyWarmingActivity.class,"state","1");
                break;
        }
    }
}
