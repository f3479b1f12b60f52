/*
 * Entry screen for the dust explosion section. It sets a white theme and its layout, titles the
 * page, and sends a tap on either injected card to the monitoring-data list or the warning-data
 * list.
 */
package com.brarevex.ee.ui.activity.dustExplosion;

import android.view.View;

import androidx.cardview.widget.CardView;

import com.brarevex.ee.R;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.inject.ViewInject;

public class DustExplosionActivity extends BaseActivity implements View.OnClickListener {
    @ViewInject(id = R.id.card1, needClick = true)
    CardView card1;
    @ViewInject(id = R.id.card2, needClick = true)
    CardView card2;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_dust_explosion;
    }

    @Override
    public void initView() {
        setTitleStr("粉尘涉爆");
    }

    @Override
    public void onClick(View view) {
        // Both cards are injected with needClick set, and each card id opens its own list screen.
        // A tap on any other view id matches no case and does nothing.
        switch (view.getId()) {
            case R.id.card1:
                IntentUtil.startActivity(this,DustMonitorDataActivity.class);
                break;
            case R.id.card2:
                IntentUtil.startActivity(this,DustWarningDataActivity.class);

                break;
        }
    }
}
