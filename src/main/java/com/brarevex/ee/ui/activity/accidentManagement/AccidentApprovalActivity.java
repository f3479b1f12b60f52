/*
 * Shows the approval to-do screen with a loading dialog and keeps the activity registered on
 * EventBus for its whole life.
 */
package com.brarevex.ee.ui.activity.accidentManagement;

import android.view.View;

import com.brarevex.ee.R;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.IEventBus;
import com.brarevex.ee.utils.MyEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AccidentApprovalActivity extends BaseActivity implements View.OnClickListener, IEventBus {
    private LoadingDialog loadingDialog;
    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_accident_approval;
    }
    @Override
    public void initView() {
        setTitleStr("审批待办");
        loadingDialog = new LoadingDialog(this,-1,null);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onClick(View v) {
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This call pairs with the register in initView, so the bus keeps no reference to the
        // activity after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
    @Subscribe
    public void onEvent(MyEvent event) {
    }
}
