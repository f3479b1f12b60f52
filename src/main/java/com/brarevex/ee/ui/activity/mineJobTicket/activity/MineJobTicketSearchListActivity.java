/*
 * Searches job tickets page by page using filters for unit name, job number, applicant, process
 * stage and a date range. Every filter change goes through refreshData, which resets to page 1 and
 * starts a refresh. onRefresh or onLoadMore then calls getData, which builds the query map for
 * MineJobTicketSearchListPresenter. The presenter replies through onSuccess or onError, which
 * replace or extend the adapter data and move page. The applicant is picked in another activity,
 * chosen from the company list loaded in init, and comes back through onActivityResult.
 */
package com.brarevex.ee.ui.activity.mineJobTicket.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.MineJobTicketListView;
import com.brarevex.ee.iview.SubEnterprisesAllView;
import com.brarevex.ee.modle.bean.BaseWheelViewBean;
import com.brarevex.ee.modle.bean.MineJobTicketBean;
import com.brarevex.ee.modle.bean.MineJobTicketEntryBean;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.presenter.MineJobTicketSearchListPresenter;
import com.brarevex.ee.presenter.SubEnterprisesAllPresenter;
import com.brarevex.ee.ui.activity.CompanyListUserActivity;
import com.brarevex.ee.ui.activity.GetDynamicUpLoadUserActivity;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.activity.mineJobTicket.adapter.MineJobTicketListAdapter;
import com.brarevex.ee.ui.dialog.BaseWheelViewBottomDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.IEventBus;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.TimePickerSelectUtil;
import com.brarevex.ee.utils.TimeUtils;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MineJobTicketSearchListActivity extends BaseActivity implements View.OnClickListener, IEventBus, SubEnterprisesAllView, MineJobTicketListView {


    @ViewInject(id = R.id.et_unit_name)
    EditText et_unit_name;
    @ViewInject(id = R.id.et_job_number)
    EditText et_job_number;
    @ViewInject(id = R.id.tv_user_name,needClick = true)
    TextView tv_user_name;
    @ViewInject(id = R.id.tv_process,needClick = true)
    TextView tv_process;
    @ViewInject(id = R.id.tv_start_time,needClick = true)
    TextView tv_start_time;
    @ViewInject(id = R.id.tv_end_time,needClick = true)
    TextView tv_end_time;
    @ViewInject(id = R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @ViewInject(id = R.id.recycler_view)
    RecyclerView recycler_view;

    @ViewInject(id = R.id.ll_no_data)
    RelativeLayout ll_no_data;

    private MineJobTicketListAdapter mAdapter;

    private SubEnterprisesAllPresenter subEnterprisesAllPresenter;

    /**
     * Date filters; a date is sent only when both ends are set.
     */
    private String startDate = null;
    private String endDate = null;
    /**
     * Stage value sent to the server; 0 sends no stage filter.
     */
    private int process ;

    /**
     * 1-based page index: onRefresh resets it, onLoadMore advances it, onError steps a later page
     * back.
     */
    private int page = 1;
    private int pageSize = 20;
    private MineJobTicketSearchListPresenter presenter;
    /**
     * Filled by onGetSubEnterprisesAllSuccess; getSubCompany does nothing while it is empty.
     */
    private ArrayList<SubEnterpriseRecord.ObjectBean> mCompanyList = new ArrayList<>();
    /**
     * Set from the picker reply; the query map only uses applyUserName.
     */
    private int applyUserId;
    private String applyUserName;

    /**
     * Given to the wheel dialog as its starting position and set from the dialog's id argument.
     */
    private int processPos;
    private List<BaseWheelViewBean> listBean;
    /**
     * Created here so initProcessData, run from init, can append to it.
     */
    public MineJobTicketSearchListActivity() {
        listBean = new ArrayList<>();
    }

    @Override
    protected void bindMvp() {
        subEnterprisesAllPresenter = new SubEnterprisesAllPresenter(this);
        presenter = new MineJobTicketSearchListPresenter(this);
    }

    @Override
    public void setThemeAndLayoutId() {
        this.activity_theme = APP_THEME.WHITE_THEME;
        this.activity_layoutId = R.layout.activity_mine_job_ticket_search;
    }


    @Override
    public void init() {
        super.init();
        loadingDialog = new LoadingDialog(this, -1, null);
        // Registration is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        // Loads the companies of the logged-in user's enterprise; the reply arrives in
        // onGetSubEnterprisesAllSuccess or onGetSubEnterprisesAllError.
        subEnterprisesAllPresenter.getSubEnterprisesAll(LoginUtil.getUserInfo().enterpriseId);
        initProcessData();
    }
    @Override
    public void initView() {
        setTitleStr("作业查询");

        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        // The same type value 3 that onItemClick passes on to the detail page.
        mAdapter = new MineJobTicketListAdapter(3);
        recycler_view.setAdapter(mAdapter);

        refreshLayout.autoRefresh();

        refreshLayout.setOnRefreshListener(refreshLayout -> {
            onRefresh(refreshLayout);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            onLoadMore(refreshLayout);
        });

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            onItemClick(adapter,view,position);
        });

        // Each edit in either box reloads from page 1 with no delay, so every keystroke starts a
        // request.
        et_job_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                DebugUtil.log("kl=",editable.toString());
                refreshData();
            }
        });

        et_unit_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                DebugUtil.log("kl=",editable.toString());
                refreshData();
            }
        });

    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Applicant picker reply: request code 100, result code 101 and a "bean" parcelable
        // carrying userName and id.
        if(requestCode == 100 && resultCode == 101 && data!=null){
            SearchUserBarbarismRecord.ListBean bean  =  data.getParcelableExtra("bean");
            applyUserName = bean.userName;
            applyUserId = bean.id;
            tv_user_name.setText(applyUserName);
            refreshData();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_user_name:
                getSubCompany(100);
                break;
            case R.id.tv_process:
                // The dialog lists listBean and opens at processPos.
                BaseWheelViewBottomDialog moneyDialog = new BaseWheelViewBottomDialog(this, listBean, processPos, new BaseWheelViewBottomDialog.ItemSelectedListener() {
                    @Override
                    public void selected(int id, String name,int pos) {
                        // The dialog's id goes into processPos and its pos into process, which is
                        // the value sent to the server.
                        processPos = id;
                        process = pos;
                        tv_process.setText(name);
                        refreshData();
                    }
                });
                moneyDialog.show();
                break;
            case R.id.tv_start_time:
                new TimePickerSelectUtil(this, 3, new TimePickerSelectUtil.TimePickClick() {
                    @Override
                    public void timeClick(String time) {
                        // With an end date set, the new start is kept only when timeEqual(start,
                        // end) accepts it; otherwise the old start stays and a toast says start
                        // cannot be after end.
                        if(!TextUtils.isEmpty(endDate)){
                            if(TimeUtils.timeEqual(time,endDate)){
                                startDate = time;
                                tv_start_time.setText(startDate);
                                refreshData();
                            }else {
                                DebugUtil.toast("开始时间不能大于结束时间");
                            }
                        }else {
                            // With no end date the start is stored but nothing is queried, since
                            // getData sends dates only as a pair.
                            startDate = time;
                            tv_start_time.setText(startDate);
                            DebugUtil.toast("请选择结束时间");
                        }

                    }
                });

                break;
            case R.id.tv_end_time:
                new TimePickerSelectUtil(this, 3, new TimePickerSelectUtil.TimePickClick() {
                    @Override
                    public void timeClick(String time) {
                        // Mirror of the start picker: timeEqual(start, end) must accept the new
                        // end before it is kept and the list reloaded.
                        if(!TextUtils.isEmpty(startDate)){
                            if(TimeUtils.timeEqual(startDate,time)){
                                endDate = time;
                                tv_end_time.setText(endDate);
                                refreshData();
                            }else {
                                DebugUtil.toast("开始时间不能大于结束时间");
                            }
                        }else {
                            // With no start date the end is stored without a query, and the user
                            // is asked to pick a start.
                            endDate = time;
                            tv_end_time.setText(endDate);
                            DebugUtil.toast("请选择开始时间");
                        }

                    }
                });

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


    @Override
    public void onError(String msg) {
        // Stepping back lets the next load-more ask for the failed page again; page 1 is never
        // decremented.
        if (page > 1) {
            page--;
        }
        DebugUtil.toast(msg);
    }

    @Subscribe
    public void onEvent(MyEvent event) {
        String msg = event.getMsg();
        switch (msg) {

        }
    }

    @Override
    public void onGetSubEnterprisesAllError(String error) {
        DebugUtil.toast(error);
    }

    @Override
    public void onGetSubEnterprisesAllSuccess(ArrayList<SubEnterpriseRecord.ObjectBean> list) {
        // Replaces the reference; getSubCompany reads this list when the applicant field is
        // tapped.
        mCompanyList = list;
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getData();
        // Ends the animation right after getData hands the request to the presenter.
        refreshLayout.finishRefresh();
    }
    private void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        getData();
        refreshLayout.finishLoadMore();
    }

    private void getData() {
        // Built fresh on each call from the current filter fields and page.
        Map<String, Object> map = new HashMap<>();
        map.put("enterId", LoginUtil.getUserInfo().enterpriseId);
        map.put("page", page);
        map.put("pageSize", pageSize);
        // Unit name and job number are always sent as typed, even when empty.
        map.put("workDept",et_unit_name.getText().toString());
        map.put("num",et_job_number.getText().toString());

        if(!TextUtils.isEmpty(applyUserName)){
            map.put("applyUserName", applyUserName);
        }

        // Dates go out only as a pair; e.g. start set with end empty sends neither.
        if(!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)){
            map.put("startTime",startDate);
            map.put("endTime",endDate);
        }

        if(process!=0){
            map.put("process",process);
        }

        DebugUtil.gsonString(map);
        presenter.getData(map);
    }



    @Override
    public void onSuccess(List<MineJobTicketBean> list) {
        // Page 1 replaces the adapter data and later pages append; a non-empty page always shows
        // the list and hides the empty view.
        if(CollectionUtil.notEmpty(list)) {
            if (page == 1) {
                // Load-more is turned back on here because an earlier empty first page turned it
                // off.
                refreshLayout.setEnableLoadMore(true);
                mAdapter.setNewData(list);
            } else {
                mAdapter.addData(list);
            }
            ll_no_data.setVisibility(View.GONE);
            recycler_view.setVisibility(View.VISIBLE);
        }else {
            if (page == 1) {
                // An empty first page shows the empty view and stops load-more.
                refreshLayout.setEnableLoadMore(false);
                ll_no_data.setVisibility(View.VISIBLE);
                recycler_view.setVisibility(View.GONE);
            } else {
                // An empty later page keeps the rows already shown and marks the end of the data.
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    private void getSubCompany(int requestCode) {
        if(CollectionUtil.notEmpty(mCompanyList)){
            // With a single company the chooser is skipped and the user list opens directly.
            if(mCompanyList.size()==1){
                SubEnterpriseRecord.ObjectBean company = mCompanyList.get(0);
                toOrgList(requestCode, company);
            }else {
                Intent intent = new Intent(this, CompanyListUserActivity.class);
                // The chooser gets the same requestCode, so its reply also returns to
                // onActivityResult.
                intent.putParcelableArrayListExtra("companyList", mCompanyList);
                startActivityForResult(intent, requestCode);
                IntentUtil.startAnim(this);
            }
        }
    }

    private void toOrgList(int requestCode, SubEnterpriseRecord.ObjectBean company) {
        Intent intent = new Intent(this, GetDynamicUpLoadUserActivity.class);
        // The company id is passed as a string extra.
        intent.putExtra("enterpriseId", "" + company.subEnterId);
        intent.putExtra("enterpriseName", company.subEnterName);
        startActivityForResult(intent, requestCode);
        IntentUtil.startAnim(this);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The ticket id and stage are taken from the tapped row and placed in the entry bean.
        int id = mAdapter.getItem(position).getId();
        int process = mAdapter.getItem(position).getProcess();
        MineJobTicketEntryBean entryBean = new MineJobTicketEntryBean();
        entryBean.setWorkId(id);
        entryBean.setProcess(process);
        entryBean.setActivityType(3);
        MineJobTicketApproveDetailActivity.start(this,entryBean);
    }

    private void refreshData() {
        page = 1;
        // autoRefresh returns false when it cannot start, for example while a refresh is running;
        // onRefresh then reloads directly so the filter change still queries.
        if (!refreshLayout.autoRefresh()) {
            onRefresh(refreshLayout);
        }
    }

    private void initProcessData() {
        // Stage entries shown in the wheel: 0 全部 comes first, followed by 1 to 11 and then 99.
        listBean.add(new BaseWheelViewBean(0, "全部"));
        listBean.add(new BaseWheelViewBean(1, "申请"));
        listBean.add(new BaseWheelViewBean(2, "现场勘探"));
        listBean.add(new BaseWheelViewBean(3, "动火审批 "));
        listBean.add(new BaseWheelViewBean(4, "安全交底"));
        listBean.add(new BaseWheelViewBean(5, "现场条件验收"));
        listBean.add(new BaseWheelViewBean(6, "待开始"));
        listBean.add(new BaseWheelViewBean(7, "作业中"));
        listBean.add(new BaseWheelViewBean(8, "喷水"));
        listBean.add(new BaseWheelViewBean(9, "作业后检查"));
        listBean.add(new BaseWheelViewBean(10, "完工验收"));
        listBean.add(new BaseWheelViewBean(11, "已完工验收"));
        listBean.add(new BaseWheelViewBean(99, "取消"));
    }

}
