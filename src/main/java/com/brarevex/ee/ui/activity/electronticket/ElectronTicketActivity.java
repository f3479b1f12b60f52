/*
 * Lists electronic penalty tickets for the logged-in user's enterprise in a paged pull-to-refresh
 * list, filtered by an optional department and punished person. Both filters are picked in child
 * screens started for a result. Pull-refresh and load-more move the page counter and call getData,
 * which builds the query map and hands it to the presenter. The presenter answers through
 * onSuccess, which fills the adapter, or onError, which rolls the page back. EventBus messages
 * either reload the list after a ticket is added or patch the state of the ticket last opened.
 */
package com.brarevex.ee.ui.activity.electronticket;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.ElectronTicketView;
import com.brarevex.ee.modle.bean.CommonUserAttrBean;
import com.brarevex.ee.modle.bean.ElectronTicketBean;
import com.brarevex.ee.modle.bean.OrgListRecord;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.presenter.ElectronTicketPresenter;
import com.brarevex.ee.ui.activity.OrgListDangerActivity;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.activity.contact.ChooseDepartmentPeopleActivity;
import com.brarevex.ee.ui.adapter.ElectronTicketAdapter;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.IEventBus;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.MyEvent;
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
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the presenter's view callback and as an EventBus subscriber; the registration made in
 * init is undone in onDestroy.
 */
public class ElectronTicketActivity extends BaseActivity implements View.OnClickListener, ElectronTicketView, IEventBus {

    @ViewInject(id = R.id.iv_add_punish,needClick = true)
    ImageView iv_add_punish;

    @ViewInject(id = R.id.tv_department,needClick = true)
    TextView tv_department;

    @ViewInject(id = R.id.tv_be_punished_name,needClick = true)
    TextView tv_be_punished_name;

    @ViewInject(id = R.id.tv_search,needClick = true)
    TextView tv_search;

    @ViewInject(id = R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @ViewInject(id = R.id.recycler_view)
    RecyclerView recycler_view;

    private List<String> list;
    private ElectronTicketAdapter mAdapter;

    @ViewInject(id = R.id.ll_no_data)
    RelativeLayout ll_no_data;

    /**
     * One-based number of the page being requested; pageSize fixes 20 rows per request.
     */
    private int page = 1;
    private int pageSize = 20;
    private ElectronTicketPresenter electronTicketPresenter;
    /**
     * 0 means no department is chosen, and the deptId key is then left out of the query;
     * punishedNameId and userId work the same way.
     */
    private int departmentId = 0;
    private int punishedNameId = 0;
    /**
     * Filters taken when page 1 was loaded, reused by later pages.
     */
    private int appliedDepartmentId = 0;
    private int appliedPunishedNameId = 0;
    private String enterpriseId;
    private String enterpriseName;
    /**
     * Adapter position of the ticket last opened, reused when a state update arrives in
     * onEventFresh.
     */
    private int dataPosition;
    /**
     * Stays 0 until onUserAttrSuccess sets it, so adding a ticket is refused until the attribute
     * request answers with 1.
     */
    private int isSafetyOfficer ;

    /**
     * Restarts at page 1 and re-enables load-more, which an earlier final page may have turned
     * off; the refresh animation ends as soon as the request is sent, not when its data arrives.
     */
    private void onPullRefresh(RefreshLayout layout) {
        page = 1;
        layout.setEnableLoadMore(true);
        getData();
        layout.finishRefresh();
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("enterId", LoginUtil.getUserInfo().enterpriseId);
        map.put("page", page);
        map.put("pageSize", pageSize);
        // Filters are copied only on page 1, so every later page of one result set uses the same
        // filters. Example: page 1 loads with department 5, the user picks department 7 without
        // searching, and load-more still sends deptId 5.
        if (page == 1) {
            appliedDepartmentId = departmentId;
            appliedPunishedNameId = punishedNameId;
        }
        if (appliedDepartmentId != 0) {
            map.put("deptId", appliedDepartmentId);
        }
        if (appliedPunishedNameId != 0) {
            map.put("userId", appliedPunishedNameId);
        }
        DebugUtil.gsonString(map);
        electronTicketPresenter.getElecTicketList(map);
    }

    private void getOrgPeople() {
        Intent intent = new Intent(this, ChooseDepartmentPeopleActivity.class);
        intent.putExtra("enterpriseId", enterpriseId);
        intent.putExtra("departmentId", String.valueOf(departmentId));
        startActivityForResult(intent,101);
        IntentUtil.startAnim(this);
    }

    private void getUserAttr() {
        Map<String, Object> map = new HashMap<>();
        map.put("enterId", LoginUtil.getUserInfo().enterpriseId);
        map.put("userId", LoginUtil.getUserInfo().id);
        map.put("orgId", LoginUtil.getUserInfo().organId);
        DebugUtil.gsonString(map);
        electronTicketPresenter.getUserAttr(map);
    }

    /**
     * The page advances before the request, and onError steps it back on failure so the same page
     * is asked for again.
     */
    private void onPullLoadMore(RefreshLayout layout) {
        page++;
        getData();
        layout.finishLoadMore();
    }

    private void refreshData(){
        page=1;
        // autoRefresh returns false when it cannot start an animated refresh, for example while
        // one is already running; the load is then started directly. Otherwise the refresh
        // listener calls onPullRefresh.
        if (!refreshLayout.autoRefresh()) {
            onPullRefresh(refreshLayout);
        }
    }

    private void toOrgList(){
        Intent intent = new Intent(this, OrgListDangerActivity.class);
        intent.putExtra("enterpriseId", enterpriseId);
        intent.putExtra("enterpriseName", enterpriseName);
        startActivityForResult(intent,100);
        IntentUtil.startAnim(this);
    }

    @Override
    protected void bindMvp() {
        electronTicketPresenter = new ElectronTicketPresenter(this);
    }

    @Override
    public void init() {
        setTitleStr("电子罚单");
        // Stored as a string because it is only passed on as an intent extra to the picker
        // screens.
        enterpriseId = "" + LoginUtil.getUserInfo().enterpriseId;
        enterpriseName=LoginUtil.getUserInfo().enterpriseName;
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView() {
        super.initView();
        list = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            list.add("" + i);
        }
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ElectronTicketAdapter();
        recycler_view.setAdapter(mAdapter);
        // The listeners must be set before the autoRefresh call below, since that call starts the
        // first load through them.
        refreshLayout.setOnRefreshListener(layout -> onPullRefresh(layout));
        refreshLayout.setOnLoadMoreListener(layout -> onPullLoadMore(layout));
        refreshLayout.autoRefresh();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                dataPosition=position;
                Intent intent = new Intent(ElectronTicketActivity.this, ElectronTicketDetailActivity.class);
                // dataPosition is recorded above so the detail screen's later state message
                // updates the right row.
                intent.putExtra("id", mAdapter.getItem(position).getId());
                startActivity(intent);
            }
        });
        // Fetches the user's attributes once; only the safety-officer flag is taken from the
        // reply.
        getUserAttr();
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 is the org list and 101 the people picker; both report a picked item
        // with result code 101.
        if(requestCode==100&&resultCode==101&&data!=null){
            OrgListRecord.ObjectBean objectBean=data.getParcelableExtra("bean");
            // The person was picked inside the old department, so choosing a different department
            // clears that person. Example: with department 5 and person 12 chosen, picking
            // department 7 sets punishedNameId to 0, and the next search sends only deptId 7.
            if(objectBean.id!=departmentId){
                punishedNameId=0;
                tv_be_punished_name.setText("");
            }
            departmentId= objectBean.id;
            tv_department.setText(objectBean.organName);
        }else if(requestCode==101&&resultCode==101&&data!=null){
            SearchUserBarbarismRecord.ListBean listBean=data.getParcelableExtra("bean");
            punishedNameId=listBean.userId;
            tv_be_punished_name.setText(listBean.userName);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_add_punish:
                if(isSafetyOfficer==1){
                    IntentUtil.startActivity(this,AddElectronTicketActivity.class);
                }else{
                    DebugUtil.toast("只有安全监管人员才能处罚！");
                }
                break;
            case R.id.tv_be_punished_name:
                // The people picker is opened with the current departmentId, so a department has
                // to be chosen first.
                if(departmentId==0){
                    DebugUtil.toast("请选择处罚部门");
                    return;
                }
                getOrgPeople();
                break;
            case R.id.tv_department:
                toOrgList();
                break;
            case R.id.tv_search:
                // Search reloads from page 1, which is when the current picker values become the
                // applied filters.
                refreshData();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onError(String errorMsg) {
        // Only later pages are rolled back, so page never drops below 1.
        if(page > 1){
            page--;
        }
        DebugUtil.toast(errorMsg);
    }

    @Subscribe
    public void onEvent(MyEvent event) {
        String type = event.getMsg();
        // A subscriber with no thread mode runs on the posting thread; only the addElectronTicket
        // message triggers a reload from page 1.
        switch (type) {
            case "addElectronTicket":
                refreshData();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFresh(MainBus.ElectronTicket msg) {
        if(msg!=null){
            // Updates the row at dataPosition in place instead of reloading, which keeps the
            // loaded pages and the scroll position.
            mAdapter.getItem(dataPosition).setState(msg.state);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSuccess(List<ElectronTicketBean.ObjectBean.ListBean> payload) {
        // A non-empty page 1 replaces the list and clears the no-more-data flag, while later pages
        // are appended. An empty page 1 shows the empty view. An empty later page stops further
        // load-more, and the page counter stays advanced.
        if (CollectionUtil.notEmpty(payload)){
            if(page==1){
                refreshLayout.resetNoMoreData();
                mAdapter.setNewData(payload);
            }else{
                mAdapter.addData(payload);
            }
            ll_no_data.setVisibility(View.GONE);
            recycler_view.setVisibility(View.VISIBLE);
        }else{
            if(page==1){
                ll_no_data.setVisibility(View.VISIBLE);
                recycler_view.setVisibility(View.GONE);
            }else{
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void onUserAttrSuccess(CommonUserAttrBean.ObjectBean objectBean) {
        // The value 1 marks a safety officer and is the only value that lets onClick open the add
        // screen.
        isSafetyOfficer=objectBean.getIsSafetyOfficer();
    }

    @Override
    public void onUserAttrError(String msg) {

    }

    /**
     * 标题栏配色
     */
    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_electron_ticket;
    }
}
