/*
 * Menu screen with three clickable cards, each opening a different warning list. onClick maps the
 * tapped card to a target activity class and starts it through IntentUtil.
 */
package com.brarevex.ee.ui.activity;

import android.view.View;

import androidx.cardview.widget.CardView;

import com.brarevex.ee.R;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.inject.ViewInject;

public class AdministrationAndManagementEarlyWarmingActivity extends BaseActivity implements
    View.OnClickListener {

    public static final String TAG = "AdministrationAndManagementEarlyWarmingActivity";
    /**
     * Clicks on the three cards are all routed to this activity's onClick by the ViewInject
     * needClick flag.
     */
    @ViewInject(id = R.id.card1, needClick = true)
    private CardView card1;//设备证照到期预警
    @ViewInject(id = R.id.card2, needClick = true)
    private CardView card2;//待办事项催办预警
    @ViewInject(id = R.id.card3, needClick = true)
    private CardView card3;//整改逾期检查

    @Override
    public void init() {
        setTitleStr("管理预警提醒");
    }


    @Override
    public void onClick(View view) {
        // The target stays null unless the tapped view is one of the three cards.
        Class<?> target = null;
        switch (view.getId()) {
            case R.id.card1:
                target = EquipmentCertificateFireProtectionActivity.class;
                break;
            case R.id.card2:
                target = UrgeWarmingListActivity.class;
                break;
            case R.id.card3:
                target = OverdueRectifyWarmingActivity.class;
                break;
            default:
                break;
        }
        // Started once after the switch, with whichever class the tapped card selected.
        IntentUtil.startActivity(this, target);
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.administration_and_management_early_warmingactivity;
    }

}
