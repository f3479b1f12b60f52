/*
 * Shows a paged list of job licenses for the logged-in user and lets them filter it, open items,
 * and start the apply, modify, transfer, receive and stakeholder flows. Every filter change, tab
 * switch and pull gesture ends in getData, which builds the request from the current widget and
 * field values and hands it to the presenter. The presenter answers through onGetSuccess or
 * onGetError for the list, and through onSubmitSuccess or onSubmitError for transfers. The page
 * field, the selected tab type and the row fields captured on a button tap are shared state that
 * later calls read, so they must be set before the call that uses them.
 */
package com.brarevex.ee.ui.activity.yingDe;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.yingDe.JobLicenseListView;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.yingDe.JobLicenseItemBean;
import com.brarevex.ee.modle.bean.yingDe.JobLicenseTransBean;
import com.brarevex.ee.presenter.jobLicense.JobLicenseListPresenter;
import com.brarevex.ee.ui.activity.PeopleChoseSingleActivity;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.JobLicenseAdapter;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.JobLicenseReceiveDialog;
import com.brarevex.ee.ui.dialog.JobLicenseTransferDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.dialog.WheelViewBottomDialog;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.TimePickerSelectUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JobLicenseActivity extends BaseActivity implements View.OnClickListener, JobLicenseListView {

    @ViewInject(id = R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @ViewInject(id = R.id.recycler_view)
    RecyclerView recycler_view;
    @ViewInject(id = R.id.ll_no_data)
    RelativeLayout ll_no_data;

    @ViewInject(id = R.id.tv_start_time,needClick = true)
    TextView tv_start_time;
    @ViewInject(id = R.id.tv_end_time,needClick = true)
    TextView tv_end_time;
    @ViewInject(id = R.id.tv_type,needClick = true)
    TextView tv_type;
    @ViewInject(id = R.id.et_number)
    EditText et_number;
    @ViewInject(id = R.id.et_content)
    EditText et_content;
    @ViewInject(id = R.id.tv_clean,needClick = true)
    TextView tv_clean;

    @ViewInject(id = R.id.tv_in_progress,needClick = true)
    TextView tv_in_progress;
    @ViewInject(id = R.id.tv_apply,needClick = true)
    TextView tv_apply;
    @ViewInject(id = R.id.tv_approve,needClick = true)
    TextView tv_approve;
    @ViewInject(id = R.id.tv_all,needClick = true)
    TextView tv_all;

    private JobLicenseAdapter mAdapter;
    /**
     * 1-based page number sent with each request. onRefresh resets it to 1, onLoadMore advances it
     * before fetching, and onGetError steps it back after a failed load-more.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * Filter dates as returned by the time picker. Null means no bound, and getData then leaves
     * out the matching key.
     */
    private String startDate = null;
    private String endDate = null;
    private LoadingDialog loadingDialog;

    private int type = 1;  //1我的进行中、2我的申请、3待我审批、4全部
    /**
     * Choices for the state filter dialog. The chosen text itself, not its index, is what getData
     * sends as state.
     */
    private List<String> typeStr = Arrays.asList("签发中", "作业中", "关闭审批", "已结束");
    private JobLicenseTransferDialog transferDialog;
    /**
     * approveId, zyId and nodeName are copied from the row whose button was tapped last.
     * modifyJob, submitTransfer and the stakeholder screen read them later.
     */
    private int approveId;
    private int zyId;
    private String nodeName;

    private JobLicenseListPresenter presenter;

    @Override
    protected void bindMvp() {
        this.presenter = new JobLicenseListPresenter(this);
    }

    /**
     * Clears every filter, both the visible text and the stored dates, then reloads from page 1.
     * Emptying tv_type makes getData send an empty state.
     */
    private void cleanData(){
        tv_start_time.setText("");
        tv_end_time.setText("");
        startDate = null;
        endDate = null;
        tv_type.setText("");
        et_number.setText("");
        et_content.setText("");
        refreshData();
    }

    /**
     * Opens the apply screen in mode 1 for a new license. Request code 10000 makes
     * onActivityResult reload the list when that screen returns RESULT_OK.
     */
    private void startApply(int p, View v) {
        Intent intent = new Intent(this,JobLicenseApplyActivity.class);
        intent.putExtra("activityType",1);
        startActivityForResult(intent,10000);
    }

    /**
     * Builds the list query from whatever the filter widgets and fields hold at call time, so
     * callers must update page and type first. Example: on tab 2 with no dates and empty inputs,
     * page 1 sends enterId, loginUserId, page 1, pageSize 20, state "", type 2, zyContent "" and
     * zyNum "", with no time keys.
     */
    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("enterId", LoginUtil.getUserInfo().enterpriseId);
        map.put("loginUserId", LoginUtil.getUserInfo().id);
        map.put("page", page);
        map.put("pageSize", pageSize);
        map.put("state",tv_type.getText().toString());
        map.put("type",type);
        map.put("zyContent",et_content.getText().toString());
        map.put("zyNum",et_number.getText().toString());
        if(!TextUtils.isEmpty(startDate)){
            map.put("applyStartTime",startDate);
        }
        if(!TextUtils.isEmpty(endDate)){
            map.put("applyEndTime",endDate);
        }
        DebugUtil.gsonString(map);
        presenter.getData(map);
    }

    /**
     * Pull-to-refresh handler. The refresh indicator is closed right after the request is issued,
     * not when the answer arrives.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getData();
        refreshLayout.finishRefresh();
    }

    /**
     * Load-more handler. If the next page fails, onGetError moves page back so the following
     * attempt asks for the same page again. For example, a move from page 2 to 3 that fails
     * returns page to 2, and the next pull requests 3 again.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        getData();
        refreshLayout.finishLoadMore();
    }

    /**
     * Opens the detail screen for the tapped row, in a mode equal to the current tab apart from
     * the override below. Request code 10000 reloads the list on RESULT_OK.
     */
    private void onItemClick(BaseQuickAdapter baseRecyclerViewAdapterHelper, View view, int i) {
        String transferState = StringUtil.empty(mAdapter.getItem(i).transferState);
        int activityType = type;
        //待我审批且处于接收中时，按类型1打开
        if(type == 3 && transferState.equals("接收中")){
            activityType = 1;
        }
        Intent intent = new Intent(this,JobLicenseApproveActivity.class);
        intent.putExtra("id",mAdapter.getItem(i).getId());
        intent.putExtra("activityType",activityType);
        startActivityForResult(intent,10000);
    }

    /**
     * Opens the apply screen in edit mode 2. It depends on onItemChildClick having set zyId and
     * nodeName first.
     */
    private void modifyJob(){
        Intent intent = new Intent(this,JobLicenseApplyActivity.class);
        intent.putExtra("activityType",2);
        intent.putExtra("id",zyId);
        intent.putExtra("nodeName",nodeName);
        startActivityForResult(intent,10000);
    }

    /**
     * Captures the row's ids before dispatching on the tapped button, because modifyJob, the
     * stakeholder intent and the transfer dialog's later commit read them from fields rather than
     * from the row.
     */
    private void onItemChildClick(BaseQuickAdapter baseRecyclerViewAdapterHelper, View view, int i) {
        approveId = mAdapter.getItem(i).approveId;
        zyId = mAdapter.getItem(i).id;
        nodeName = mAdapter.getItem(i).nodeName;
        switch (view.getId()) {
            case R.id.tv_modify:  //修改
                modifyJob();
                break;
            case R.id.tv_hand_over:  //转交
                // A transfer can only start when the row's transfer state, after StringUtil.empty,
                // is empty. Otherwise the tap does nothing.
                if(TextUtils.isEmpty(StringUtil.empty(mAdapter.getItem(i).getTransferState()))){
                    transferJob();
                }
                break;
            case R.id.tv_receive:  //接收
                receiveJob(mAdapter.getItem(i).zuoYeTransfer);
                break;
            case R.id.tv_stakeholder:  //相关方
                Intent intent = new Intent(this,StakeholderActivity.class);
                intent.putExtra("id",zyId);
                startActivity(intent);
                break;
        }
    }

    /**
     * Only the item text is used. It becomes the state filter and the list reloads from page 1.
     */
    private void onTypeSelected(int index,String item){
        tv_type.setText(item);
        refreshData();
    }

    /**
     * Lets the user answer an incoming transfer. The dialog's state, description and signature are
     * written into the row's own transfer bean, then a confirmation dialog follows. Only on
     * confirm is the loading dialog shown and the bean submitted, and onSubmitSuccess or
     * onSubmitError later dismiss that loading dialog.
     */
    private void receiveJob(JobLicenseTransBean ReceiveBean){
        JobLicenseReceiveDialog jobLicenseReceiveDialog = new JobLicenseReceiveDialog(JobLicenseActivity.this, ReceiveBean, new JobLicenseReceiveDialog.OnClickOkListener() {
            @Override
            public void onCommitClick(int state,String transInDesc,String transInSign) {
                ReceiveBean.transInSign = transInSign;
                ReceiveBean.transInDesc = transInDesc;
                ReceiveBean.state = state;
                DebugUtil.log(new Gson().toJson(ReceiveBean));
                new CommonDialog(JobLicenseActivity.this, "提示", "确认提交？", "确认", "取消", new CommonDialog.OnCommitClickListener() {
                    @Override
                    public void onCommitClick() {
                        loadingDialog.show();
                        presenter.transferYdZuoYe(ReceiveBean);
                    }
                }).show();
            }

            @Override
            public void onCancel() {

            }
        });
        jobLicenseReceiveDialog.show();
    }

    /**
     * Resets paging; getData is called directly only when the layout is busy and ignores
     * autoRefresh().
     */
    private void refreshData(){
        page = 1;
        // The adapter is switched to the current tab before loading, so the rows that arrive are
        // drawn for that tab.
        mAdapter.setType(type);
        // When autoRefresh starts, the refresh listener runs onRefresh. When it returns false,
        // onRefresh is called here so a request is still made.
        if (!refreshLayout.autoRefresh()) {
            onRefresh(refreshLayout);
        }
    }

    /**
     * Used for tab switches. It does the same reset but fetches directly, without the refresh
     * animation.
     */
    private void refreshData2(){
        page = 1;
        mAdapter.setType(type);
        getData();
    }

    /**
     * Builds a transfer-out request. The recipient, description and signature come from the
     * parameters, the sender from the logged-in user, and approveId and zyId from the row captured
     * by onItemChildClick. state is fixed at 0 here, while receiveJob takes it from its dialog.
     * The request is sent only after confirmation.
     */
    private void submitTransfer(String transInName,int transInUid,String transOutDesc,String transOutSign){
        JobLicenseTransBean transBean = new JobLicenseTransBean();
        transBean.transInName = transInName;
        transBean.transInUid = transInUid;
        transBean.transOutDesc = transOutDesc;
        transBean.transOutSign = transOutSign;
        transBean.state = 0;
        transBean.approveId = approveId;
        transBean.zyId = zyId;
        transBean.enterId = LoginUtil.getUserInfo().enterpriseId;
        transBean.transOutName = LoginUtil.getUserInfo().userName;
        transBean.transOutUid = LoginUtil.getUserInfo().id;
        DebugUtil.log(new Gson().toJson(transBean));
        new CommonDialog(this, "提示", "确认提交？", "确认", "取消", new CommonDialog.OnCommitClickListener() {
            @Override
            public void onCommitClick() {
                loadingDialog.show();
                presenter.transferYdZuoYe(transBean);
            }
        }).show();
    }

    /**
     * The dialog is kept in a field because the people picker it starts returns under request code
     * 1001. onActivityResult then fills the chosen person into this same dialog instance.
     */
    private void transferJob() {
        transferDialog = new JobLicenseTransferDialog(JobLicenseActivity.this, new JobLicenseTransferDialog.OnClickOkListener() {
            @Override
            public void onClickPeople() {
                Intent intent = new Intent(JobLicenseActivity.this, PeopleChoseSingleActivity.class);
                intent.putExtra("type", 2);
                startActivityForResult(intent, 1001);
                IntentUtil.startAnim(JobLicenseActivity.this);
            }

            @Override
            public void onCommitClick(String receiveName,int receiveId,String description,String sign) {
                submitTransfer(receiveName,receiveId,description,sign);
            }

            @Override
            public void onCancel() {

            }
        });
        transferDialog.show();
    }

    @Override
    public void initView() {
        setTitleStr("作业许可单");
        setRightClickViews(RIGHT_BUTTON.BUTTON_IMAGE, Arrays.asList(R.drawable.ic_add_job_ticket), (p, v) -> startApply(p, v));

        loadingDialog = new LoadingDialog(this, -1, null);
        tv_in_progress.setSelected(true);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with tab 1, matching type's initial value and the preselected
        // tv_in_progress label.
        mAdapter = new JobLicenseAdapter(type);
        recycler_view.setAdapter(mAdapter);

        refreshLayout.autoRefresh();
        refreshLayout.setOnRefreshListener(j -> onRefresh(j));
        refreshLayout.setOnLoadMoreListener(j -> onLoadMore(j));
        mAdapter.setOnItemClickListener((a,v,p)->onItemClick(a,v,p));
        mAdapter.setOnItemChildClickListener((a,v,p)->onItemChildClick(a,v,p));

        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                DebugUtil.log("kl=",s.toString());
                // Each text change reloads from page 1, so typing a number issues one request per
                // character.
                refreshData();
            }
        });
        et_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                DebugUtil.log("kl=",s.toString());
                refreshData();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Returning without a result leaves the list as it is.
        if(requestCode == 10000 && resultCode == RESULT_OK){
            refreshData();
            DebugUtil.log("刷新");
        }else if(requestCode == 1001 && intent != null){
            SearchUserBarbarismRecord.ListBean parcelableExtra = intent.getParcelableExtra("bean");
            transferDialog.setResultStr(parcelableExtra.userName,parcelableExtra.userId);
        }
    }

    @Override
    public void setThemeAndLayoutId() {
        this.activity_theme = APP_THEME.WHITE_THEME;
        this.activity_layoutId = R.layout.activity_job_license;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_start_time:  //开始时间
                // The picked time fills the label and also becomes the filter date, then the list
                // reloads.
                new TimePickerSelectUtil(this, 5, new TimePickerSelectUtil.TimePickClick() {
                    @Override
                    public void timeClick(String time) {
                        startDate = time;
                        tv_start_time.setText(startDate);
                        refreshData();
                    }
                });
                break;
            case R.id.tv_end_time:  //结束时间
                new TimePickerSelectUtil(this, 5, new TimePickerSelectUtil.TimePickClick() {
                    @Override
                    public void timeClick(String time) {
                        endDate = time;
                        tv_end_time.setText(endDate);
                        refreshData();
                    }
                });
                break;
            case R.id.tv_type:  //状态
                // The wheel always opens at index 0, not at the current selection.
                new WheelViewBottomDialog(this, typeStr, 0, (i, s) -> onTypeSelected(i,s)).show();
                break;
            case R.id.tv_clean:  //清空
                cleanData();
                break;
            // Each tab sets type, reloads, and then marks only its own label as selected.
            case R.id.tv_in_progress:  //我的进行中
                type = 1;
                refreshData2();
                tv_in_progress.setSelected(true);
                tv_apply.setSelected(false);
                tv_approve.setSelected(false);
                tv_all.setSelected(false);
                break;
            case R.id.tv_apply:  //我的申请
                type = 2;
                refreshData2();
                tv_in_progress.setSelected(false);
                tv_apply.setSelected(true);
                tv_approve.setSelected(false);
                tv_all.setSelected(false);
                break;
            case R.id.tv_approve:  //待我审批
                type = 3;
                refreshData2();
                tv_in_progress.setSelected(false);
                tv_apply.setSelected(false);
                tv_approve.setSelected(true);
                tv_all.setSelected(false);
                break;
            case R.id.tv_all:  //全部
                type = 4;
                refreshData2();
                tv_in_progress.setSelected(false);
                tv_apply.setSelected(false);
                tv_approve.setSelected(false);
                tv_all.setSelected(true);
                break;
        }
    }

    @Override
    public void onGetError(String errorMsg) {
        // Only load-more failures undo the page step. A failed first page keeps page at 1.
        if (page > 1) {
            page--;
        }
        DebugUtil.toast(errorMsg);
    }

    @Override
    public void onGetSuccess(List<JobLicenseItemBean> list) {
        // Page 1 replaces the list and clears any no-more-data flag left from an earlier query,
        // while later pages append. An empty page 1 shows the placeholder, but an empty later page
        // only marks the end of data. For example, page 3 returning nothing leaves pages 1 and 2
        // on screen.
        if (CollectionUtil.notEmpty(list)) {
            if (page == 1) {
                refreshLayout.resetNoMoreData();
                mAdapter.setNewData(list);
            } else {
                mAdapter.addData(list);
            }
            ll_no_data.setVisibility(View.GONE);
            recycler_view.setVisibility(View.VISIBLE);
        } else {
            if (page == 1) {
                ll_no_data.setVisibility(View.VISIBLE);
                recycler_view.setVisibility(View.GONE);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void onSubmitError(String errorMsg) {
        loadingDialog.dismiss();
        DebugUtil.toast(errorMsg);
    }

    /**
     * Runs after a transfer or receive submit. The list reloads from page 1 so the changed row
     * shows its new state.
     */
    @Override
    public void onSubmitSuccess(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
        refreshData();
    }
}
