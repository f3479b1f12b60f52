/*
 * Lists job tickets waiting for approval for the logged-in user and enterprise, 20 per page,
 * through MineJobTicketApproveListPresenter, with pull-to-refresh and load-more. It shares the
 * paging scheme of the application list: refresh sets page to 1, load-more raises it before the
 * request, onSuccess replaces or appends rows by page number, and onError lowers page after a
 * failed load-more. Tapping a row opens the detail screen with activityType 2, and a
 * "mineJobTicket" event reloads from page 1. Unlike the application list, it has no title-bar
 * button.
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
import com.brarevex.ee.presenter.MineJobTicketApproveListPresenter;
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MineJobTicketApproveListActivity extends BaseActivity implements IEventBus, MineJobTicketListView {

    @ViewInject(id = R.id.recycler_view)
    RecyclerView recycler_view;

    @ViewInject(id = R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @ViewInject(id = R.id.ll_no_data)
    RelativeLayout ll_no_data;

    private MineJobTicketApproveListPresenter listPresenter;

    private MineJobTicketListAdapter mAdapter;

    private int page = 1;
    private int pageSize = 20;

    @Override
    protected void bindMvp() {
        listPresenter = new MineJobTicketApproveListPresenter(this);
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
        setTitleStr("审批待办");

        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        // Type 2 here matches activityType 2 in onItemClick; the application list uses 1 for both.
        mAdapter = new MineJobTicketListAdapter(2);
        recycler_view.setAdapter(mAdapter);
        // getData is never called directly here; fetching runs only from the refresh and load-more
        // listeners set below.
        refreshLayout.autoRefresh();
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        mAdapter.setOnItemClickListener(this::onItemClick);
    }

    private void getData() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", LoginUtil.getUserInfo().id);
        params.put("enterId", LoginUtil.getUserInfo().enterpriseId);
        params.put("page", page);
        params.put("pageSize", pageSize);
        DebugUtil.gsonString(params);
        listPresenter.getData(params);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getData();
        // The indicator is closed as soon as the request is sent, before any callback arrives.
        refreshLayout.finishRefresh();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // Raised first so the request asks for the next page, e.g. from page 1 to page 2; onError
        // lowers it back if that request fails.
        page++;
        getData();
        refreshLayout.finishLoadMore();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // getItem is read twice for the same position to take the ticket id and its process value.
        int workId = mAdapter.getItem(position).getId();
        int process = mAdapter.getItem(position).getProcess();
        MineJobTicketEntryBean entryBean = new MineJobTicketEntryBean();
        entryBean.setWorkId(workId);
        entryBean.setProcess(process);
        // Marks the detail screen as opened from the approval list.
        entryBean.setActivityType(2);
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
        // Called on a "mineJobTicket" event, for example after an approval. It resets page before
        // calling refreshLayout.autoRefresh().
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
        // Page 1 with rows replaces the list and turns load-more back on; a later page with rows
        // is appended under the earlier ones.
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
                // An empty first page shows the no-data view and hides the list; an empty later
                // page only marks that there is no more data, leaving page at the empty page
                // number.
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
        // A failed refresh leaves page at 1; only a failed load-more steps it back.
        if (page > 1) {
            page--;
        }
        DebugUtil.toast(error);
    }

}
