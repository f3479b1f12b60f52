/*
 * Technology and equipment change screen that sets its title and layout, stays registered with
 * EventBus for MyEvent while alive, and has a toolbar image button that opens
 * MineJobTicketApplyModifyActivity.
 */
package com.brarevex.ee.ui.activity.changeManagement;

import android.view.View;

import com.brarevex.ee.R;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.activity.mineJobTicket.activity.MineJobTicketApplyModifyActivity;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.IEventBus;
import com.brarevex.ee.utils.MyEvent;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TechnologyChangeActivity extends BaseActivity implements View.OnClickListener, IEventBus {

    private LoadingDialog loadingDialog;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = BaseActivity.APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_technology_change;
    }

    @Override
    public void initView() {
        setTitleStr("工艺/设备变更");
        loadingDialog = new LoadingDialog(this, -1, null);
        // Paired with the unregister in onDestroy so the bus holds no reference after the activity
        // is destroyed.
        EventBus.getDefault().register(this);

        // One image button is added, and its position and view are forwarded to onRightClick.
        setRightClickViews(RIGHT_BUTTON.BUTTON_IMAGE, Arrays.asList(R.drawable.ic_add_job_ticket), (itemPos, v) ->
                onRightClick(itemPos, v));
    }

    private void onRightClick(int itemPos, View v) {
        // Ignores which button was pressed and always starts the apply screen with the arguments 1
        // and 0.
        MineJobTicketApplyModifyActivity.start(this, 1, 0);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(MyEvent event) {
        // The hashCode result is discarded, so the handler changes no state.
        event.getMsg().hashCode();
    }

}
