/*
 * Shows a paged list of shift-swap records for the logged-in user's enterprise. The list can be
 * filtered by a planned leader, a replacement leader, and a start and end time. Every filter
 * change goes through refreshData, which resets to page 1 and reloads; getData builds the query
 * from the current fields and hands it to SwitchListPresenter, which answers through onGetSuccess
 * or onGetError. Leaders are picked in ChoosePeopleActivity, which is given the company list that
 * getSubEnterprisesAll loads at start-up; the pick returns through onActivityResult, keyed by
 * request code 100 or 110. The page field is shared state: load-more raises it before the request
 * and an error steps it back.
 */
package com.brarevex.ee.ui.activity.intoWell;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.SwitchListView;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseAllRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.modle.bean.SwitchListBean;
import com.brarevex.ee.presenter.SwitchListPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.activity.contact.ChoosePeopleActivity;
import com.brarevex.ee.ui.adapter.SwitchApprovalAdapter;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.IEventBus;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.TimePickerSelectUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 调换班记录
 */
public class SwitchRecordActivity extends BaseActivity implements View.OnClickListener, IEventBus, SwitchListView {

    @ViewInject(id = R.id.tv_leader,needClick = true)
    TextView tv_leader;

    @ViewInject(id = R.id.tv_replace_leader,needClick = true)
    TextView tv_replace_leader;

    @ViewInject(id = R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @ViewInject(id = R.id.recycler_view)
    RecyclerView recycler_view;

    @ViewInject(id = R.id.tv_start_time,needClick = true)
    TextView tv_start_time;

    @ViewInject(id = R.id.tv_end_time,needClick = true)
    TextView tv_end_time;

    @ViewInject(id = R.id.ll_no_data)
    RelativeLayout ll_no_data;

    private SwitchApprovalAdapter mAdapter;

    private SwitchListPresenter presenter;

    /**
     * Current page, starting at 1; on page 1 a result replaces the list, and on any higher page it
     * is appended.
     */
    private int page = 1;

    private int pageSize = 20;

    /**
     * A value of 0 means no planned-leader filter, and getData then leaves planLeader out of the
     * query.
     */
    private int leaderId;
    private String leaderName;

    /**
     * A value of 0 means no replacement-leader filter, and getData then leaves shiftLeader out of
     * the query.
     */
    private int replaceLeaderId;
    private String replaceLeaderName;

    private int recepDept = 0;

    /**
     * Passed to ChoosePeopleActivity. It starts empty in initView and is replaced only when the
     * sub-enterprise request succeeds with a non-empty list, so a pick made before that sends an
     * empty list.
     */
    private ArrayList<SubEnterpriseRecord.ObjectBean> mCompanyList;

    /**
     * Both dates stay null until a time is picked, and getData skips them while they are empty.
     */
    private String startDate = null;
    private String endDate = null;



    /**
     * The request code, 100 or 110, is what onActivityResult uses to decide which leader field the
     * chosen person fills.
     */
    private void choosePeople(int requestCode) {
        Intent intent = new Intent(this, ChoosePeopleActivity.class);
        intent.putParcelableArrayListExtra("companyList", mCompanyList);
        startActivityForResult(intent, requestCode);
        IntentUtil.startAnim(this);
    }


    /**
     * Resets to the first page and turns load-more back on before requesting, so a list that
     * earlier reached its end can page again.
     */
    private void onPullRefresh(RefreshLayout refreshlayout) {
        page = 1;
        refreshlayout.setEnableLoadMore(true);
        getData();
        refreshlayout.finishRefresh();
    }

    /**
     * Optional filters are added only when set; for example, with leaderId 0, replaceLeaderId 0
     * and both dates null, the query holds only enterId, page and pageSize.
     */
    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("enterId", LoginUtil.getUserInfo().enterpriseId);
        map.put("page", page);
        map.put("pageSize", pageSize);
        if(leaderId!=0){
            map.put("planLeader", leaderId);
        }
        if(replaceLeaderId!=0){
            map.put("shiftLeader", replaceLeaderId);
        }
        if(!TextUtils.isEmpty(startDate)){
            map.put("startTime", startDate);
        }
        if(!TextUtils.isEmpty(endDate)){
            map.put("endTime", endDate);
        }
        DebugUtil.gsonString(map);
        presenter.getData(map);
    }

    private void getSubEnterprisesAll() {
        HttpUtil.getInstance().getSubEnterprisesAll(LoginUtil.getUserInfo().enterpriseId + "","1")
                .compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<SubEnterpriseAllRecord>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(SubEnterpriseAllRecord record) {
                // Only code 1 counts as success; any other code, or a null or empty list, leaves
                // mCompanyList as it was.
                if (record == null || record.code != 1) {
                    return;
                }
                if (record.object == null || record.object.size() <= 0) {
                    return;
                }
                // Each SubEnterpriseAllRecord item is copied into a
                // SubEnterpriseRecord.ObjectBean, id to subEnterId and name to subEnterName,
                // because that is the type handed to ChoosePeopleActivity.
                ArrayList<SubEnterpriseRecord.ObjectBean> list = new ArrayList<>();
                for (int i = 0; i < record.object.size(); i++) {
                    SubEnterpriseAllRecord.ObjectBean item = record.object.get(i);
                    SubEnterpriseRecord.ObjectBean objectBean = new SubEnterpriseRecord.ObjectBean();
                    objectBean.subEnterId = item.id;
                    objectBean.subEnterName = item.name;
                    list.add(objectBean);
                }
                mCompanyList = list;
            }

            @Override
            public void onError(Throwable e) {
                DebugUtil.toast("获取单位列表失败");
            }
        });
    }

    /**
     * The page is advanced before the request; if the request fails, onGetError steps it back so
     * the next load-more asks for the same page again.
     */
    private void onLoadMore(RefreshLayout refreshlayout) {
        page++;
        getData();
        refreshlayout.finishLoadMore();
    }

    /**
     * Opens the detail screen for the tapped record, passing its id.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        int id = mAdapter.getItem(position).getId();
        Intent intent = new Intent(this, SwitchApprovalDetailActivity.class);
        intent.putExtra("id", id);
        startActivity(intent);
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        // Only the tv_progress child view is handled; clicks on other child views do nothing.
        if (id == R.id.tv_progress) {
            int id1 = mAdapter.getItem(position).getId();
            Intent intent = new Intent(this, SwitchProgressActivity.class);
            intent.putExtra("id", id1);
            startActivity(intent);
        }
    }

    private void refreshData() {
        page=1;
        // autoRefresh returns false when it does not start a refresh, and in that case
        // onPullRefresh runs directly so the filter change still reloads the list.
        if (!refreshLayout.autoRefresh()) {
            onPullRefresh(refreshLayout);
        }
    }

    @Override
    public void init() {
        // Registered here and unregistered in onDestroy, so the two must stay paired.
        EventBus.getDefault().register(this);
        presenter = new SwitchListPresenter(this);
    }

    @Override
    public void initView() {
        setTitleStr("调换班记录");
        mCompanyList = new ArrayList<>();
        getSubEnterprisesAll();
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SwitchApprovalAdapter(3);
        recycler_view.setAdapter(mAdapter);
        refreshLayout.setOnRefreshListener((RefreshLayout refreshlayout) -> {
            onPullRefresh(refreshlayout);
        });

        refreshLayout.setOnLoadMoreListener((RefreshLayout refreshlayout) -> {
            onLoadMore(refreshlayout);
        });
        // The first load comes from this auto refresh, which runs the refresh listener set above.
        refreshLayout.autoRefresh();
        mAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            onItemClick(adapter, view, position);
        });
        mAdapter.setOnItemChildClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            onItemChildClick(adapter, view, position);
        });
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 101 is the only one accepted from the picker, so a cancelled pick keeps the
        // current filter. Code 100 fills the planned leader and code 110 fills the replacement
        // leader.
        if (requestCode == 100 && resultCode == 101) {
            if (data != null) {
                SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
                leaderName = bean.userName;
                leaderId = bean.userId;
                tv_leader.setText(leaderName);
                refreshData();
            }
        } else if (requestCode == 110 && resultCode == 101) {
            if (data != null) {
                SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
                replaceLeaderName = bean.userName;
                replaceLeaderId = bean.userId;
                tv_replace_leader.setText(replaceLeaderName);
                refreshData();
            }
        }
    }


    @Override
    public void setThemeAndLayoutId() {
        this.activity_theme = APP_THEME.WHITE_THEME;
        this.activity_layoutId = R.layout.activity_switch_record;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_start_time: //开始时间
                // The picked time string is stored as is and later sent unchanged as startTime.
                new TimePickerSelectUtil(SwitchRecordActivity.this,3, new TimePickerSelectUtil.TimePickClick() {
                    @Override
                    public void timeClick(String time) {
                        startDate = time;
                        tv_start_time.setText(startDate);
                        refreshData();
                    }
                });
                break;
            case R.id.tv_end_time: //结束时间
                // The picked time string is stored as is and later sent unchanged as endTime.
                new TimePickerSelectUtil(SwitchRecordActivity.this,3, new TimePickerSelectUtil.TimePickClick() {
                    @Override
                    public void timeClick(String time) {
                        endDate = time;
                        tv_end_time.setText(endDate);
                        refreshData();
                    }
                });
                break;
            case R.id.tv_leader: //计划负责人
                choosePeople(100);
                break;
            case R.id.tv_replace_leader: //替班负责人
               choosePeople(110);
                break;
        }
    }





    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(MyEvent event) {
        switch (event.getMsg()) {
        }
    }

    /**
     * Only pages above 1 are rolled back, so page never drops below 1.
     */
    @Override
    public void onGetError(String msg) {
        if (page > 1) {
            page--;
        }
        DebugUtil.toast(msg);
    }

    @Override
    public void onGetSuccess(List<SwitchListBean.ObjectBean.ListBean> beanList) {
        // A non-empty result on page 1 clears the no-more-data state and replaces the list, while
        // later pages append. An empty result on page 1 shows the no-data view, and on a later
        // page it marks the end. For example, if page 3 comes back empty, page stays 3 and
        // load-more stops until the next refresh.
        if (CollectionUtil.notEmpty(beanList)) {
            if (page == 1) {
                refreshLayout.resetNoMoreData();
                mAdapter.setNewData(beanList);
            } else {
                mAdapter.addData(beanList);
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

}
