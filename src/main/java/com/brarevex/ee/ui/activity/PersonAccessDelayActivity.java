/*
 * Shows a paged list of delay approval items, using the approval screen's layout and adapter class
 * with a different adapter argument. Pull-to-refresh sets page to 1, and load-more raises it
 * before the request is sent. The presenter's reply goes to onSuccess, which uses page to decide
 * between replacing the list, appending, showing the empty view, or marking the end. onError rolls
 * page back after a failed load-more. A "personAccess" event on EventBus starts a reload from page
 * 1.
 */
package com.brarevex.ee.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.iview.PersonAccessListView;
import com.brarevex.ee.modle.bean.PersonAccessListBean;
import com.brarevex.ee.presenter.PersonAccessDelayListPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.PersonAccessApprovalAdapter;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.IEventBus;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 延期审批
 */
public class PersonAccessDelayActivity extends BaseActivity implements  IEventBus, PersonAccessListView {

    @ViewInject(id = R.id.recycler_view)
    RecyclerView recycler_view;
    @ViewInject(id = R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @ViewInject(id = R.id.ll_no_data)
    RelativeLayout ll_no_data;

    private PersonAccessDelayListPresenter presenter;

    /**
     * Shared between getData, which sends it, and onSuccess, which reads it when the reply
     * arrives.
     */
    private int page = 1;
    private int pageSize = 20;
    private PersonAccessApprovalAdapter mAdapter;

    @Override
    protected void bindMvp() {
        presenter = new PersonAccessDelayListPresenter(this);
    }

    @Override
    public void init() {
        super.init();
        loadingDialog = new LoadingDialog(this, -1, null);
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView() {
        setTitleStr("延期审批");

        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        // The approval screen passes 1 to the same adapter class.
        mAdapter = new PersonAccessApprovalAdapter(2);
        recycler_view.setAdapter(mAdapter);

        // The refresh listener set next is what sends the first page request when auto refresh
        // fires.
        refreshLayout.autoRefresh();
        refreshLayout.setOnRefreshListener(refreshLayout -> reloadFirstPage(refreshLayout));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadNextPage(refreshLayout));
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        // Reuses the approval screen's layout, so the view ids injected above must exist in it.
        activity_layoutId = R.layout.activity_person_access_approval;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds the request from the logged-in user's id and enterprise id plus the paging fields.
     */
    private void getData() {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("userId", LoginUtil.getUserInfo().id);
        hashMap.put("enterId", LoginUtil.getUserInfo().enterpriseId);
        hashMap.put("page", page);
        hashMap.put("pageSize", pageSize);
        DebugUtil.gsonString(hashMap);
        presenter.getData(hashMap);
    }

    private void reloadFirstPage(RefreshLayout refreshLayout) {
        page = 1;
        getData();
        // Closes the refresh animation as soon as the request is sent, before any reply comes in.
        refreshLayout.finishRefresh();
    }

    private void loadNextPage(RefreshLayout refreshLayout) {
        // The increment happens before the request and is not undone on an empty reply; onError undoes it on failure.
        // onSuccess reads page when the reply arrives.
        page++;
        getData();
        refreshLayout.finishLoadMore();
    }

    /**
     * Setting page to 1 here is repeated by reloadFirstPage once the auto refresh calls it.
     */
    private void refreshData(){
        page = 1;
        refreshLayout.autoRefresh();
    }

    @Subscribe
    public void onEvent(MyEvent event) {
        switch (event.getMsg()) {
            case "personAccess":
                refreshData();
                break;
        }
    }

    /**
     * Only a failed load-more is rolled back; for example, page 2 failing returns page to 1, so
     * the next scroll asks for page 2 again.
     */
    @Override
    public void onError(String msg) {
        if (page > 1) {
            page--;
        }
        DebugUtil.toast(msg);
    }

    @Override
    public void onSuccess(List<PersonAccessListBean.ObjectBean.ListBean> list) {
        // A non-empty page 1 replaces the adapter data and turns load-more on; a non-empty later
        // page is appended.
        if (CollectionUtil.notEmpty(list)) {
            if (page == 1) {
                refreshLayout.setEnableLoadMore(true);
                mAdapter.setNewData(list);
            } else {
                mAdapter.addData(list);
            }
            ll_no_data.setVisibility(View.GONE);
            recycler_view.setVisibility(View.VISIBLE);
        } else {
            // Empty replies split on page: on page 1 the no-data view is shown and load-more is
            // turned off, and on a later page the footer reports that there is no more data.
            if (page == 1) {
                refreshLayout.setEnableLoadMore(false);
                ll_no_data.setVisibility(View.VISIBLE);
                recycler_view.setVisibility(View.GONE);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }
}
