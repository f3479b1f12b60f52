/*
 * Paged list of into-well reception records for the logged-in user's enterprise. The refresh
 * layout drives loading: a pull resets page to 1, load-more advances it, and both call getData;
 * onGetSuccess then replaces or appends items depending on page. Tapping a row opens its approval
 * detail, tapping its tv_progress child opens its progress, and ll_add opens the creation screen.
 * The screen registers on EventBus in init and unregisters in onDestroy; an "addIntoWell" event
 * reloads from page one.
 */
package com.brarevex.ee.ui.activity.intoWell;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.IntoWellListView;
import com.brarevex.ee.modle.IntoWellListBean;
import com.brarevex.ee.presenter.IntoWellListPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.IntoWellApprovalAdapter;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.IEventBus;
import com.brarevex.ee.utils.IntentUtil;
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
 * 接待管理
 */
public class IntoWellReceptionActivity extends BaseActivity
        implements View.OnClickListener, IEventBus, IntoWellListView {
    @ViewInject(id = R.id.refreshLayout) SmartRefreshLayout refreshLayout;
    @ViewInject(id = R.id.recycler_view) RecyclerView recycler_view;
    @ViewInject(id = R.id.ll_no_data) RelativeLayout ll_no_data;
    @ViewInject(id = R.id.ll_add, needClick = true) LinearLayout ll_add;

    /**
     * 1-based page index shared by getData and onGetSuccess; onGetError moves it back when a later
     * page fails.
     */
    private int page = 1;
    private int pageSize = 20;
    private IntoWellApprovalAdapter mAdapter;
    private IntoWellListPresenter presenter;

    @Override
    public void init() {
        // This registration is paired with the unregister call in onDestroy; without that call the
        // finished screen would stay registered.
        EventBus.getDefault().register(this);
        presenter = new IntoWellListPresenter(this);
    }

    @Subscribe
    public void onEvent(MyEvent event) {
        String msg = event.getMsg();
        switch (msg) {
            case "addIntoWell":
                // A newly created record can appear anywhere in the list, so the list reloads from
                // the first page instead of appending.
                refreshData();
                break;
        }
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_into_well_reception;
    }

    @Override
    public void initView() {
        setTitleStr("入井接待");
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new IntoWellApprovalAdapter(3);
        recycler_view.setAdapter(mAdapter);
        refreshLayout.setOnRefreshListener(layout -> reloadFromFirstPage(layout));
        refreshLayout.setOnLoadMoreListener(layout -> loadNextPage(layout));
        // autoRefresh fires the refresh listener, which does the first load.
        refreshLayout.autoRefresh();//自动刷新

        mAdapter.setOnItemClickListener((adapter, view, position) -> openApprovalDetail(adapter, view, position));
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> onProgressClick(adapter, view, position));
    }

    private void refreshData() {
        page = 1;
        // autoRefresh fires reloadFromFirstPage, which sets page to 1 again before it loads.
        refreshLayout.autoRefresh();//自动刷新
    }

    private void reloadFromFirstPage(RefreshLayout refreshLayout) {
        page = 1;
        // Load-more is turned back on because an earlier page may have marked the end of data.
        refreshLayout.setEnableLoadMore(true);
        getData();
        // finishRefresh is called as soon as getData returns, not when onGetSuccess runs.
        refreshLayout.finishRefresh();
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("enterId", LoginUtil.getUserInfo().enterpriseId);
        map.put("loginUserId", LoginUtil.getUserInfo().id);
        map.put("page", page);
        map.put("pageSize", pageSize);
        DebugUtil.gsonString(map);
        presenter.getData(map);
    }

    private void loadNextPage(RefreshLayout refreshLayout) {
        // The page is advanced before the request. For example, page 2 becomes 3; if that load
        // fails, onGetError sets it back to 2.
        ++page;
        getData();
        refreshLayout.finishLoadMore();
    }

    private void openApprovalDetail(BaseQuickAdapter adapter, View view, int position) {
        int id = mAdapter.getItem(position).getId();
        Intent intent = new Intent(IntoWellReceptionActivity.this, IntoWellApprovalDetailActivity.class);
        intent.putExtra("id", id);
        startActivity(intent);
    }

    private void onProgressClick(BaseQuickAdapter adapter, View view, int position) {
        // Other child views of the row that send clicks are ignored; only tv_progress opens the
        // progress screen.
        if (view.getId() == R.id.tv_progress) {
            int id = mAdapter.getItem(position).getId();
            Intent intent = new Intent(this, IntoWellProgressActivity.class);
            intent.putExtra("id", id);
            startActivity(intent);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_add:
                IntentUtil.startActivity(this, CreateIntoWellActivity.class);
                break;
        }
    }

    @Override
    public void onGetSuccess(List<IntoWellListBean.ObjectBean.ListBean> listBeans) {
        if (CollectionUtil.notEmpty(listBeans)) {
            // Page 1 replaces the list and resets the no-more-data flag. Later pages are appended
            // to what is already shown.
            if (page == 1) {
                refreshLayout.resetNoMoreData();
                mAdapter.setNewData(listBeans);
            } else {
                mAdapter.addData(listBeans);
            }
            ll_no_data.setVisibility(View.GONE);
            recycler_view.setVisibility(View.VISIBLE);
        } else {
            // An empty first page swaps the list for the placeholder. An empty later page only
            // marks the end of data, and the items already shown stay.
            if (page == 1) {
                ll_no_data.setVisibility(View.VISIBLE);
                recycler_view.setVisibility(View.GONE);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void onGetError(String errorMsg) {
        // Only later pages are rolled back, so the next load-more asks for the same page again;
        // page 1 is never lowered below 1.
        if (page > 1) {
            page--;
        }
        DebugUtil.toast(errorMsg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);//订销EventBus
    }

}
