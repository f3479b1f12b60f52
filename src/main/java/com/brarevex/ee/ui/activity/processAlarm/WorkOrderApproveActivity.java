/*
 * Shows one work order that is waiting for approval, and submits a pass or a rejection. initView
 * reads id, processId and processNodeId from the intent and requests the details. onGetSuccess
 * stores the returned bean and fills the labels through showView. Tapping pass or no-pass builds
 * the approval request and asks for confirmation before it is sent. A successful submit posts a
 * "ProcessAlarm" event and closes the screen. loadingDialog is shown before each request and
 * dismissed in every callback.
 */
package com.brarevex.ee.ui.activity.processAlarm;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.brarevex.ee.R;
import com.brarevex.ee.config.Config;
import com.brarevex.ee.iview.processAlarm.WorkOrderApproveDetailView;
import com.brarevex.ee.modle.bean.processAlarm.WorkOrderApproveItemBean;
import com.brarevex.ee.presenter.processAlarm.WorkOrderApproveDetailPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class WorkOrderApproveActivity extends BaseActivity implements View.OnClickListener, WorkOrderApproveDetailView {

    @ViewInject(id = R.id.cv_alarm_handle)
    CardView cv_alarm_handle;

    @ViewInject(id = R.id.ll_handle)
    LinearLayout ll_handle;

    @ViewInject(id = R.id.tv_no_pass, needClick = true)
    TextView tv_no_pass;

    @ViewInject(id = R.id.tv_pass, needClick = true)
    TextView tv_pass;

    @ViewInject(id = R.id.tv_point_number)
    TextView tv_point_number;

    @ViewInject(id = R.id.tv_type)
    TextView tv_type;

    @ViewInject(id = R.id.tv_alarm_type)
    TextView tv_alarm_type;

    @ViewInject(id = R.id.tv_change_time)
    TextView tv_change_time;

    @ViewInject(id = R.id.tv_change_before)
    TextView tv_change_before;

    @ViewInject(id = R.id.tv_change_after)
    TextView tv_change_after;

    @ViewInject(id = R.id.tv_handle_people)
    TextView tv_handle_people;

    @ViewInject(id = R.id.tv_change_type)
    TextView tv_change_type;

    @ViewInject(id = R.id.et_opinion)
    EditText et_opinion;

    @ViewInject(id = R.id.tv_handle_time)
    TextView tv_handle_time;

    private WorkOrderApproveDetailPresenter presenter;
    /**
     * Starts as an empty bean; onGetSuccess replaces it before showView reads it.
     */
    private WorkOrderApproveItemBean bean = new WorkOrderApproveItemBean();
    private int id;
    private int processId;
    private int processNodeId;
    private LoadingDialog loadingDialog;

    /**
     * onClick passes type 1 for pass and 0 for reject. The map is built before the dialog opens,
     * so the opinion text is captured at the moment of the tap, not at the moment of confirmation.
     */
    private void approve(int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("processId", processId);
        map.put("processNodeId", processNodeId);
        // The approver's id and name come from the logged-in user and are sent with each request.
        map.put("loginUserId", LoginUtil.getUserInfo().id);
        map.put("loginUserName", LoginUtil.getUserInfo().userName);
        map.put("type", type);
        map.put("opinion", et_opinion.getText().toString());
        DebugUtil.gsonString(map);
        // Nothing is sent unless the user confirms; cancelling leaves the screen unchanged, with
        // no loading dialog.
        new CommonDialog(this, "提示", "确认提交？","确认", "取消", new CommonDialog.OnCommitClickListener() {
            @Override
            public void onCommitClick() {
                loadingDialog.show();
                presenter.approve(map);
            }
        }).show();
    }

    private void getData() {
        loadingDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("processId", processId);
        map.put("processNodeId", processNodeId);
        DebugUtil.gsonString(map);
        presenter.getData(map);
    }

    /**
     * Plain text fields pass through StringUtil.empty, while the point type, alarm types and
     * changed parameter are coded values turned into display text by Config lookups.
     */
    private void showView() {
        tv_change_time.setText(StringUtil.empty(bean.getCreateDate()));
        tv_point_number.setText(StringUtil.empty(bean.getTag()));
        tv_type.setText(Config.getPointTypeStr(bean.getTargetType()));
        tv_alarm_type.setText(Config.getAlarmTypes(bean.getTypes()));
        tv_change_type.setText(Config.getUpdateParameter(bean.getItem()));
        tv_change_before.setText(StringUtil.empty(bean.getValBefore()));
        tv_change_after.setText(StringUtil.empty(bean.getValAfter()));
        tv_handle_people.setText(StringUtil.empty(bean.getUserName()));
    }

    @Override
    protected void bindMvp() {
        presenter = new WorkOrderApproveDetailPresenter(this);
    }

    @Override
    public void initView() {
        setTitleStr("待审批");
        // The dialog must exist before getData runs, because getData shows it straight away.
        loadingDialog = new LoadingDialog(this, -1, null);
        // A missing extra gives 0 for each of the three ids, and those zeros are sent in both the
        // detail request and the approval request.
        id = getIntent().getIntExtra("id", 0);
        processId = getIntent().getIntExtra("processId", 0);
        processNodeId = getIntent().getIntExtra("processNodeId", 0);
        getData();
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_work_order_approve;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_no_pass:
                approve(0);
                break;
            case R.id.tv_pass:
                approve(1);
                break;
        }
    }

    @Override
    public void onGetError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    @Override
    public void onGetSuccess(WorkOrderApproveItemBean bean) {
        this.bean = bean;
        loadingDialog.dismiss();
        showView();
    }

    @Override
    public void onSubmitError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    @Override
    public void onSubmitSuccess(String msg) {
        // Posts a MyEvent tagged "ProcessAlarm" on the default EventBus so that subscribers can
        // react to the approval, and then closes the screen.
        EventBus.getDefault().post(new MyEvent("ProcessAlarm"));
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
        finish();
    }
}
