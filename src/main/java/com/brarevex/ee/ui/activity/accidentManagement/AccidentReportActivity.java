/*
 * Shows the accident quick-report screen with an add button in the title bar that opens the job
 * ticket apply and modify screen. The activity also stays registered on EventBus until it is
 * destroyed.
 */
package com.brarevex.ee.ui.activity.accidentManagement;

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

public class AccidentReportActivity extends BaseActivity implements View.OnClickListener, IEventBus {
    private LoadingDialog loadingDialog;
    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_accident_report;
    }
    @Override
    public void initView() {
        setTitleStr("事故快报");
        loadingDialog = new LoadingDialog(this,-1,null);
        EventBus.getDefault().register(this);
        // The list holds one image, so the callback's position is always 0; onAddReportClick
        // ignores both of its arguments.
        setRightClickViews(RIGHT_BUTTON.BUTTON_IMAGE, Arrays.asList(R.drawable.ic_add_job_ticket), (position, view) -> onAddReportClick(position, view));
    }

    private void onAddReportClick(int position, View view) {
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
    }
}
