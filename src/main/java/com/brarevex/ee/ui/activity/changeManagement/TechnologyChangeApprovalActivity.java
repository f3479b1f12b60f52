/*
 * Technology and equipment change approval screen that sets its title and layout, creates a
 * loading dialog and stays registered with EventBus for MyEvent between initView and onDestroy.
 */
package com.brarevex.ee.ui.activity.changeManagement;

import android.view.View;

import com.brarevex.ee.R;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.IEventBus;
import com.brarevex.ee.utils.MyEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TechnologyChangeApprovalActivity extends BaseActivity implements View.OnClickListener, IEventBus {

    private LoadingDialog loadingDialog;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = BaseActivity.APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_technology_change_approval;
    }

    @Override
    public void initView() {
        setTitleStr("工艺/设备变更审批");
        loadingDialog = new LoadingDialog(this, -1, null);
        // Paired with the unregister in onDestroy so the bus stops delivering once the activity is
        // gone.
        EventBus.getDefault().register(this);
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
