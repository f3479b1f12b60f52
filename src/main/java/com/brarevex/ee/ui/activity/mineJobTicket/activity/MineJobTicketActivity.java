/*
 * Shows a hub screen with three cards that open the application list, the approval to-do list and
 * the ticket search list. On start it registers with EventBus and asks
 * MineJobTicketTaskCountPresenter for task counts for the logged-in user and enterprise, showing a
 * loading dialog until onKszySuccess or onKszyError dismisses it. A "mineJobTicket" event repeats
 * the same fetch, so counts refresh whenever another screen posts it. The approval and search
 * counts drive two badge views.
 */
package com.brarevex.ee.ui.activity.mineJobTicket.activity;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.brarevex.ee.R;
import com.brarevex.ee.iview.MineJobTicketTaskCountView;
import com.brarevex.ee.modle.bean.MineJobTicketTaskCountBean;
import com.brarevex.ee.presenter.MineJobTicketTaskCountPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.IEventBus;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MineJobTicketActivity extends BaseActivity implements View.OnClickListener, IEventBus, MineJobTicketTaskCountView {

    @ViewInject(id = R.id.card1, needClick = true)
    CardView card1;

    @ViewInject(id = R.id.card2, needClick = true)
    CardView card2;

    @ViewInject(id = R.id.card3, needClick = true)
    CardView card3;

    @ViewInject(id = R.id.tv_tip1)
    TextView tv_tip1;

    @ViewInject(id = R.id.tv_tip2)
    TextView tv_tip2;

    @ViewInject(id = R.id.tv_tip3)
    TextView tv_tip3;

    private LoadingDialog loadingDialog;
    private MineJobTicketTaskCountPresenter presenter;

    @Override
    protected void bindMvp() {
        presenter = new MineJobTicketTaskCountPresenter(this);
    }

    @Override
    public void initView() {
        setTitleStr("矿山动火作业票");
        // The dialog must exist before getData runs, since getData shows it straight away.
        loadingDialog = new LoadingDialog(this, -1, null);
        // Paired with EventBus.getDefault().unregister(this) in onDestroy.
        EventBus.getDefault().register(this);
        getData();
    }

    private void getData() {
        loadingDialog.show();
        Map<String, Object> params = new HashMap<>();
        // Both ids are read from the logged-in user's info on each call.
        params.put("userId", LoginUtil.getUserInfo().id);
        params.put("enterId", LoginUtil.getUserInfo().enterpriseId);
        DebugUtil.gsonString(params);
        presenter.getData(params);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.card1:
                // 作业申请
                IntentUtil.startActivity(this, MineJobTicketApplyListActivity.class);
                break;
            case R.id.card2:
                // 审批待办
                IntentUtil.startActivity(this, MineJobTicketApproveListActivity.class);
                break;
            case R.id.card3:
                // 作业票查询
                IntentUtil.startActivity(this, MineJobTicketSearchListActivity.class);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(MyEvent event) {
        String msgStr = event.getMsg();
        switch (msgStr) {
            case "mineJobTicket":
                getData();
                break;
        }
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_mine_job_ticket;
    }

    @Override
    public void onKszyError(String error) {
        DebugUtil.toast(error);
        loadingDialog.dismiss();
    }

    @Override
    public void onKszySuccess(MineJobTicketTaskCountBean.ObjectBean data) {
        // A zero count hides its badge: approveCount 3 shows tv_tip2 with the text "3", while
        // zyFindCount 0 hides tv_tip3. The text is set even when the badge is hidden.
        tv_tip2.setVisibility(data.getApproveCount() == 0 ? View.GONE : View.VISIBLE);
        tv_tip3.setVisibility(data.getZyFindCount() == 0 ? View.GONE : View.VISIBLE);
        tv_tip2.setText(data.getApproveCount() + "");
        tv_tip3.setText(data.getZyFindCount() + "");
        loadingDialog.dismiss();
    }

}
