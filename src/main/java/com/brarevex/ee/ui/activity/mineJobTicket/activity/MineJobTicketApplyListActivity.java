/*
 * Lists job ticket applications for the logged-in user and enterprise in pages of 20, with
 * pull-to-refresh and load-more from SmartRefreshLayout. Requests go through
 * MineJobTicketApplyListPresenter, and results come back to onSuccess or onError, which replace,
 * append to or empty the list depending on the page number. The page field is shared by the
 * listeners and the callbacks: refresh sets it to 1, load-more raises it before the request, and a
 * failed load-more lowers it again. The title-bar image button starts a new application, a row
 * opens its detail screen, and a "mineJobTicket" event reloads from page 1.
 */
package com.brarevex.ee.ui.activity.mineJobTicket.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.MineJobTicketListView;
import com.brarevex.ee.modle.bean.MineJobTicketBean;
import com.brarevex.ee.modle.bean.MineJobTicketEntryBean;
import com.brarevex.ee.presenter.MineJobTicketApplyListPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.activity.mineJobTicket.adapter.MineJobTicketListAdapter;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.IEventBus;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MyEvent;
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

public class MineJobTicketApplyListActivity extends BaseActivity implements IEventBus, MineJobTicketListView {

    @ViewInject(id = R.id.recycler_view)
    RecyclerView recycler_view;

    @ViewInject(id = R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @ViewInject(id = R.id.ll_no_data)
    RelativeLayout ll_no_data;

    private MineJobTicketApplyListPresenter applicationPresenter;

    private MineJobTicketListAdapter mAdapter;

    private int page = 1;
    private int pageSize = 20;

    @Override
    protected void bindMvp() {
        applicationPresenter = new MineJobTicketApplyListPresenter(this);
    }

    @Override
    public void init() {
        super.init();
        loadingDialog = new LoadingDialog(this, -1, null);
        // Paired with EventBus.getDefault().unregister(this) in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView() {
        setTitleStr("作业申请");
        // onAddClick ignores both arguments, so any button in this list starts a new application.
        setRightClickViews(RIGHT_BUTTON.BUTTON_IMAGE, Arrays.asList(new Object[]{R.drawable.ic_add_job_ticket}),
                (position, view) -> onAddClick(position, view));

        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        // Adapter type 1 matches activityType 1 set in onItemClick.
        mAdapter = new MineJobTicketListAdapter(1);
        recycler_view.setAdapter(mAdapter);
        // Loading starts through autoRefresh() rather than a direct getData() call; getData runs
        // only from the refresh and load-more listeners set below.
        refreshLayout.autoRefresh();
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        mAdapter.setOnItemClickListener(this::onItemClick);
    }

    private void onAddClick(int position, View view) {
        MineJobTicketApplyModifyActivity.start(this, 1,0);
    }


    private void getData() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", LoginUtil.getUserInfo().id);
        params.put("enterId", LoginUtil.getUserInfo().enterpriseId);
        params.put("page", page);
        params.put("pageSize", pageSize);
        DebugUtil.gsonString(params);
        applicationPresenter.getData(params);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getData();
        // finishRefresh is called right after the request is issued, not when onSuccess or onError
        // arrives.
        refreshLayout.finishRefresh();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // page is raised before the request so the call asks for the next page: after page 2,
        // load-more requests page 3, and if that fails onError puts it back to 2.
        page++;
        getData();
        refreshLayout.finishLoadMore();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // workId and process come from the clicked row and, with activityType 1, are packed into
        // the entry bean the detail screen receives.
        int workId = mAdapter.getItem(position).getId();
        int process = mAdapter.getItem(position).getProcess();
        MineJobTicketEntryBean entryBean = new MineJobTicketEntryBean();
        entryBean.setWorkId(workId);
        entryBean.setProcess(process);
        entryBean.setActivityType(1);
        MineJobTicketApproveDetailActivity.start(this,entryBean);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(MyEvent event) {
        switch (event.getMsg()) {
            case "mineJobTicket":
                refreshData();
                break;
        }
    }

    private void refreshData() {
        // Runs on a "mineJobTicket" event. It resets page and then calls refreshLayout.autoRefresh(), the
        // same call initView makes at start.
        page = 1;
        refreshLayout.autoRefresh();
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_mine_job_ticket_application;
    }

    @Override
    public void onSuccess(List<MineJobTicketBean> object) {
        // With 45 records, pages 1 and 2 return 20 each, page 3 returns 5 and is appended, and
        // page 4 returns none, so the else branch ends load-more with no more data while page
        // stays at 4.
        if (CollectionUtil.notEmpty(object)) {
            if (page == 1) {
                refreshLayout.setEnableLoadMore(true);
                mAdapter.setNewData(object);
            } else {
                mAdapter.addData(object);
            }
            ll_no_data.setVisibility(View.GONE);
            recycler_view.setVisibility(View.VISIBLE);
        } else {
            if (page == 1) {
                // An empty first page turns load-more off and shows the no-data view; a later
                // non-empty page 1 turns it back on.
                refreshLayout.setEnableLoadMore(false);
                ll_no_data.setVisibility(View.VISIBLE);
                recycler_view.setVisibility(View.GONE);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void onError(String error) {
        // Only load-more errors undo the page change; a failed refresh stays on page 1.
        if (page > 1) {
            page--;
        }
        DebugUtil.toast(error);
    }

}
