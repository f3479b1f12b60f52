/*
 * Lists hidden danger records for one major inspection, page by page, through
 * HiddenRecordPresenter, with pull-to-refresh, load-more and an EventBus refresh. Every load goes
 * through getData, which sends the current page. onGetSuccess and onGetError then decide whether
 * to replace, append, mark the end or roll the page back. Tapping a row opens a screen chosen by
 * its rectify state, and the add button opens the dynamic entry screen for the same inspection.
 */
package com.brarevex.ee.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.HiddenDangerRecordView;
import com.brarevex.ee.modle.bean.HiddenDangerRecordBean;
import com.brarevex.ee.presenter.HiddenRecordPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.HiddenDangerAdapter;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.IEventBus;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HiddenDangerRecordActivity extends BaseActivity implements IEventBus, HiddenDangerRecordView {


    @ViewInject(id = R.id.ll_no_data)
    RelativeLayout ll_no_data;

    private HiddenRecordPresenter presenter;

    @ViewInject(id = R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Page index starting at 1. It is raised before a load-more request and lowered again if that
     * request fails.
     */
    private int page = 1;

    private int pageSize = 20;

    @ViewInject(id = R.id.recycler_view)
    RecyclerView recycler_view;

    private HiddenDangerAdapter mAdapter;

    private void openDynamicEntry(int position, View view) {
        Intent intent = new Intent(this, DynamicHiddenDangerEntryActivity.class);
        intent.putExtra("majorInspectId", this.majorInspectId);
        startActivity(intent);
    }

    private void getData() {
        Map<String, Object> params = new HashMap<>();
        // Needs a logged-in user, because enterpriseId is read straight from
        // LoginUtil.getUserInfo().
        params.put("enterId",  LoginUtil.getUserInfo().enterpriseId);
        params.put("majorInspectId", majorInspectId);
        params.put("page", page);
        params.put("pageSize", pageSize);
        presenter.getData(params);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        // Undoes an earlier finishLoadMoreWithNoMoreData so paging can resume after a reload.
        refreshLayout.setEnableLoadMore(true);
        getData();
        // Ends the refresh animation at once, without waiting for the response.
        refreshLayout.finishRefresh();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        getData();
        refreshLayout.finishLoadMore();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        String id = mAdapter.getItem(position).getId() + "";
        int status = mAdapter.getItem(position).getRectifyState();
        Intent intent = null;
        // States 1, 4 and 6 open ZgStartOrTransActivity, 2 opens YSWaitActivity and 3 opens
        // YSOkActivity. Any other state leaves intent null, so the tap does nothing.
        if (status == 1 || status == 4 || status == 6) {
            intent = new Intent(this, ZgStartOrTransActivity.class);
        } else if (status == 2) {
            intent = new Intent(this, YSWaitActivity.class);
        } else if (status == 3) {
            intent = new Intent(this, YSOkActivity.class);
        }
        if (intent != null) {
            intent.putExtra("id", id);
            startActivity(intent);
        }
    }

    protected void bindMvp() {
        presenter = new HiddenRecordPresenter(this);
    }

    @Override
    public void initView() {
        setTitleStr("隐患记录");
        EventBus.getDefault().register(this);
        // Must be set before autoRefresh below, whose refresh callback sends it in the first
        // request. It is 0 when the extra is missing.
        this.majorInspectId = getIntent().getIntExtra("majorInspectId", 0);
        setRightClickViews(RIGHT_BUTTON.BUTTON_IMAGE, Arrays
                .asList(R.mipmap.add_blue), this::openDynamicEntry);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new HiddenDangerAdapter();
        recycler_view.setAdapter(mAdapter);
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        // Triggers onRefresh, which makes the first request.
        refreshLayout.autoRefresh();
        mAdapter.setOnItemClickListener(this::onItemClick);
    }

    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView, so no refresh event reaches a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFresh(MainBus.FreshMission dynamicRect) {
        // Reloads the first page. If that page is not empty, onGetSuccess replaces the list and
        // clears any no-more-data state.
        page = 1;
        getData();
    }

    @Override
    public void onGetError(String msg) {
        // For example, a failed load of page 3 sets page back to 2, so the next load-more asks for
        // page 3 again; page 1 is never lowered.
        if (page > 1) {
            page--;
        }
        DebugUtil.toast(msg);
    }

    @Override
    public void onGetSuccess(List<HiddenDangerRecordBean.ObjectBean.ListBean> data) {
        if (CollectionUtil.notEmpty(data)) {
            if (page == 1) {
                refreshLayout.resetNoMoreData();
                mAdapter.setNewData(data);
            } else {
                mAdapter.addData(data);
            }
            ll_no_data.setVisibility(View.GONE);
            recycler_view.setVisibility(View.VISIBLE);
        } else {
            if (page == 1) {
                ll_no_data.setVisibility(View.VISIBLE);
                recycler_view.setVisibility(View.GONE);
            } else {
                // An empty later page ends paging. page keeps its raised value until a refresh
                // resets it.
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_hidden_danger_record;
    }

    /**
     * Read by getData and openDynamicEntry and set in initView from the intent.
     */
    private int majorInspectId;
}
