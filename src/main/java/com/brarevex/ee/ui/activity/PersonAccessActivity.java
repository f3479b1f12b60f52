/*
 * Shows the person-access menu: three cards that open the approval, delay and record screens, and
 * two count badges. getData shows the loading dialog and sends the user id and enterprise id to
 * the presenter. The presenter answers through onTaskCountSuccess or onTaskCountError, and both of
 * them dismiss the dialog. Counts are requested from initView and again from onResume. The
 * EventBus registration made in initView is undone in onDestroy.
 */
package com.brarevex.ee.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.brarevex.ee.R;
import com.brarevex.ee.iview.PersonAccessTaskCountView;
import com.brarevex.ee.modle.bean.PersonAccessTaskCountBean;
import com.brarevex.ee.presenter.PersonAccessTaskCountPresenter;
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

/**
 * 人员准入
 */
public class PersonAccessActivity extends BaseActivity implements View.OnClickListener, IEventBus,
        PersonAccessTaskCountView {

    /**
     * onClick switches on the ids of these three cards, and each card opens a different screen.
     */
    @ViewInject(id = R.id.card1, needClick = true)
    CardView card1;
    @ViewInject(id = R.id.card2, needClick = true)
    CardView card2;
    @ViewInject(id = R.id.card3, needClick = true)
    CardView card3;

    /**
     * Only tv_tip1 (approval count) and tv_tip2 (delay count) are written, both in
     * onTaskCountSuccess.
     */
    @ViewInject(id = R.id.tv_tip1)
    TextView tv_tip1;
    @ViewInject(id = R.id.tv_tip2)
    TextView tv_tip2;
    @ViewInject(id = R.id.tv_tip3)
    TextView tv_tip3;

    /**
     * Created in bindMvp; it reports back to this activity through the PersonAccessTaskCountView
     * callbacks.
     */
    private PersonAccessTaskCountPresenter presenter;

    /**
     * Built in initView before the first getData call, because getData shows it straight away.
     */
    private LoadingDialog loadingDialog;

    /**
     * Each call shows the dialog, and nothing here hides it until one of the two presenter
     * callbacks runs.
     */
    private void getData() {
        loadingDialog.show();
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("userId", LoginUtil.getUserInfo().id);
        hashMap.put("enterId", LoginUtil.getUserInfo().enterpriseId);
        DebugUtil.gsonString(hashMap);
        presenter.getData(hashMap);
    }

    @Override
    protected void bindMvp() {
        presenter = new PersonAccessTaskCountPresenter(this);
    }

    @Override
    public void initView() {
        setTitleStr("人员准入");
        loadingDialog = new LoadingDialog(this, -1, null);
        EventBus.getDefault().register(this);
        getData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.card1:
                IntentUtil.startActivity(this, PersonAccessApprovalActivity.class);
                break;
            case R.id.card2:
                IntentUtil.startActivity(this, PersonAccessDelayActivity.class);
                break;
            case R.id.card3:
                IntentUtil.startActivity(this, PersonAccessRecordActivity.class);
                break;
        }
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_person_access;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(MyEvent event) {
        switch (event.getMsg()) {
            case "personAccess":
                break;
        }
    }

    /**
     * Counts are fetched again every time the screen comes back to the foreground, for example
     * after returning from one of the card screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    @Override
    public void onTaskCountError(String msg) {
        DebugUtil.toast(msg);
        loadingDialog.dismiss();
    }

    @Override
    public void onTaskCountSuccess(PersonAccessTaskCountBean.ObjectBean objectBean) {
        // 审批
        tv_tip1.setVisibility(objectBean.getApproveCount() == 0 ? View.GONE : View.VISIBLE);
        // The + "" turns the int into text, because setText with a bare int would be read as a
        // string resource id.
        tv_tip1.setText(objectBean.getApproveCount() + "");
        // 延期
        tv_tip2.setVisibility(objectBean.getDelayCount() == 0 ? View.GONE : View.VISIBLE);
        tv_tip2.setText(objectBean.getDelayCount() + "");
        loadingDialog.dismiss();
    }
}
