/*
 * Shows two entry cards, one opening the report screen and one the approval screen, plus a badge
 * with the pending approval count. The count is fetched only when the EventBus message
 * "mineJobTicket" arrives. getData then shows the loading dialog and asks the presenter with the
 * current user and enterprise ids. The presenter answers through onKszySuccess or onKszyError, and
 * both of them dismiss the dialog.
 */
package com.brarevex.ee.ui.activity.accidentManagement;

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

public class AccidentManagementActivity extends BaseActivity implements View.OnClickListener, IEventBus, MineJobTicketTaskCountView {
    private LoadingDialog loadingDialog;
    @ViewInject(id = R.id.tv_tip1)
    TextView tv_tip1;
    @ViewInject(id = R.id.tv_tip2)
    TextView tv_tip2;
    @ViewInject(id = R.id.card1, needClick = true)
    CardView card1;
    @ViewInject(id = R.id.card2, needClick = true)
    CardView card2;

    /**
     * Created in bindMvp; getData uses it, so bindMvp must run before any event arrives.
     */
    private MineJobTicketTaskCountPresenter presenter;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_accident_management;
    }

    @Override
    public void initView() {
        setTitleStr("事故管理");
        loadingDialog = new LoadingDialog(this, -1, null);
        EventBus.getDefault().register(this);
    }
    @Override
    protected void bindMvp() {
        presenter = new MineJobTicketTaskCountPresenter(this);
    }
    /**
     * The logged-in user is read again on each call, so the ids belong to whoever is signed in
     * when the event arrives.
     */
    private void getData() {
        loadingDialog.show();
        Map<String, Object> params = new HashMap<>();
        params.put("userId", LoginUtil.getUserInfo().id);
        params.put("enterId", LoginUtil.getUserInfo().enterpriseId);
        DebugUtil.gsonString(params);
        presenter.getData(params);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.card1:
                IntentUtil.startActivity(this, AccidentReportActivity.class);
                break;
            case R.id.card2:
                IntentUtil.startActivity(this, AccidentApprovalActivity.class);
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
        // getMsg must not be null, because switching on a null String throws. Other messages are
        // ignored.
        switch (event.getMsg()) {
            case "mineJobTicket":
                getData();
                break;
        }
    }

    @Override
    public void onKszySuccess(MineJobTicketTaskCountBean.ObjectBean result) {
        // A count of 0 hides the badge, and a count of 3 shows it with the text "3". The text is
        // set in both cases.
        tv_tip2.setVisibility(result.getApproveCount() == 0 ? View.GONE : View.VISIBLE);
        tv_tip2.setText(result.getApproveCount() + "");
        loadingDialog.dismiss();
    }
    @Override
    public void onKszyError(String msg) {
        DebugUtil.toast(msg);
        loadingDialog.dismiss();
    }
}
