/*
 * Change-management hub with four cards that open the technology-change, technology-change
 * approval, person-change and person-change approval screens. It stays registered with EventBus
 * for MyEvent while it is alive. It also acts as the view for MineJobTicketTaskCountPresenter: the
 * success callback shows the approval count in tv_tip2, and both callbacks dismiss the shared
 * loading dialog.
 */
package com.brarevex.ee.ui.activity.changeManagement;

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

public class ChangeManagementActivity extends BaseActivity implements View.OnClickListener, IEventBus, MineJobTicketTaskCountView {

    @ViewInject(id = R.id.card1, needClick = true)
    CardView card1;
    @ViewInject(id = R.id.card2, needClick = true)
    CardView card2;
    @ViewInject(id = R.id.card3, needClick = true)
    CardView card23;
    @ViewInject(id = R.id.card4, needClick = true)
    CardView card4;
    @ViewInject(id = R.id.tv_tip1)
    TextView tv_tip1;
    @ViewInject(id = R.id.tv_tip2)
    TextView tv_tip2;
    @ViewInject(id = R.id.tv_tip3)
    TextView tv_tip3;
    @ViewInject(id = R.id.tv_tip4)
    TextView tv_tip4;

    /**
     * getData shows this dialog and both presenter callbacks dismiss it, so each show should end
     * in one of those callbacks.
     */
    private LoadingDialog loadingDialog;
    private MineJobTicketTaskCountPresenter presenter;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = BaseActivity.APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_change_management;
    }

    @Override
    public void initView() {
        setTitleStr("变更管理");
        loadingDialog = new LoadingDialog(this, -1, null);
        // Registered here and unregistered in onDestroy; keeping the pair stops the bus from
        // delivering events to a destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void bindMvp() {
        // The presenter gets this activity as its view, which receives onKszySuccess and
        // onKszyError.
        presenter = new MineJobTicketTaskCountPresenter(this);
    }

    private void getData(){
        loadingDialog.show();
        Map<String, Object> paramMap = new HashMap<>();
        // Reads the logged-in user directly, so this needs a logged-in user. The map is passed to
        // DebugUtil.gsonString.
        paramMap.put("userId", LoginUtil.getUserInfo().id);
        paramMap.put("enterId", LoginUtil.getUserInfo().enterpriseId);
        DebugUtil.gsonString(paramMap);
    }

    @Override
    public void onClick(View v) {
        // Routes each card by its view id; the card3 view is held in the field card23.
        switch (v.getId()) {
            case R.id.card1:
                IntentUtil.startActivity(this, TechnologyChangeActivity.class);
                break;
            case R.id.card2:
                IntentUtil.startActivity(this, TechnologyChangeApprovalActivity.class);
                break;
            case R.id.card3:
                IntentUtil.startActivity(this, PersonChangeActivity.class);
                break;
            case R.id.card4:
                IntentUtil.startActivity(this, PersonChangeApprovalActivity.class);
                break;
            default:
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
        // The hashCode result is discarded, so the handler changes no state.
        event.getMsg().hashCode();
    }

    @Override
    public void onKszySuccess(MineJobTicketTaskCountBean.ObjectBean object) {
        // The badge is hidden when the count is 0; a count of 3 makes it visible with the text
        // "3".
        tv_tip2.setVisibility(object.getApproveCount() == 0 ? View.GONE : View.VISIBLE);
        tv_tip2.setText(object.getApproveCount() + "");
        loadingDialog.dismiss();
    }

    @Override
    public void onKszyError(String error) {
        // The error is toasted and the dialog is dismissed so it does not stay on screen.
        DebugUtil.toast(error);
        loadingDialog.dismiss();
    }

}
