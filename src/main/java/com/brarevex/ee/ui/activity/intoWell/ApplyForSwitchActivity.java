/*
 * Shows the logged-in user's shift-swap applications as a paged list with pull-to-refresh and
 * load-more. Each refresh or load-more sets page, and getData sends it through
 * SwitchListPresenter. The presenter's onGetSuccess or onGetError callbacks then read that same
 * page field to decide whether to replace rows, append them, show the empty view or step the page
 * back. An "addSwitch" event on the EventBus restarts from page one; the activity registers in
 * init and unregisters in onDestroy. Rows open the detail screen, the progress label opens the
 * progress screen, and ll_add opens the create screen.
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
import com.brarevex.ee.iview.SwitchListView;
import com.brarevex.ee.modle.bean.SwitchListBean;
import com.brarevex.ee.presenter.SwitchListPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.SwitchApprovalAdapter;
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

public class ApplyForSwitchActivity extends BaseActivity implements View.OnClickListener, IEventBus, SwitchListView {

    @ViewInject(id = R.id.recycler_view)
    RecyclerView recycler_view;

    @ViewInject(id = R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @ViewInject(id = R.id.ll_add, needClick = true)
    LinearLayout ll_add;

    @ViewInject(id = R.id.ll_no_data)
    RelativeLayout ll_no_data;

    private SwitchApprovalAdapter mAdapter;
    /**
     * 1-based page number shared by the request builder and the result callbacks. It is only reset
     * to 1, stepped up by load-more, or stepped back after a failed later page.
     */
    private int page = 1;
    private int pageSize = 20;

    private SwitchListPresenter presenter;

    private void reloadFirstPage(RefreshLayout refreshlayout) {
        page = 1;
        // Load-more is re-enabled here, but the no-more-data flag itself is cleared in
        // onGetSuccess only when page one returns rows.
        refreshlayout.setEnableLoadMore(true);
        getData();
        // finishRefresh runs as soon as the request is sent, not when the reply arrives, so the
        // spinner closes before onGetSuccess fills the list.
        refreshlayout.finishRefresh();
    }

    private void getData() {
        // page is read when the map is built, so callers must set it first; both ids come from the
        // stored login info.
        Map<String, Object> map = new HashMap<>();
        map.put("enterId", LoginUtil.getUserInfo().enterpriseId);
        map.put("loginUserId", LoginUtil.getUserInfo().id);
        map.put("page", page);
        map.put("pageSize", pageSize);
        DebugUtil.gsonString(map);
        presenter.getData(map);
    }

    /**
     * page is advanced before the request so the map asks for the next page. An empty later page
     * does not move it back; a failed later page is moved back in onGetError.
     */
    private void loadNextPage(RefreshLayout refreshLayout) {
        page++;
        getData();
        refreshLayout.finishLoadMore();
    }

    private void openDetail(BaseQuickAdapter adapter, View view, int position) {
        int id = mAdapter.getItem(position).getId();
        Intent intent = new Intent(this, SwitchApprovalDetailActivity.class);
        intent.putExtra("id", id);
        startActivity(intent);
    }

    private void openProgress(BaseQuickAdapter adapter, View view, int position) {
        // The child-click listener can fire for any registered child view of a row, so only taps
        // on tv_progress open the progress screen.
        if (view.getId() == R.id.tv_progress) {
            int id = mAdapter.getItem(position).getId();
            Intent intent = new Intent(this, SwitchProgressActivity.class);
            intent.putExtra("id", id);
            startActivity(intent);
        }
    }

    private void refreshData() {
        page = 1;
        // autoRefresh goes through the same refresh listener as a manual pull, so the actual
        // reload runs in reloadFirstPage.
        refreshLayout.autoRefresh();
    }

    @Override
    public void init() {
        EventBus.getDefault().register(this);
        // getData calls this presenter, so it has to exist before the first autoRefresh issues a
        // request.
        presenter = new SwitchListPresenter(this);
    }

    @Override
    public void initView() {
        setTitleStr("调换班申请");
        recycler_view.setLayoutManager(new LinearLayoutManager(this));

        mAdapter = new SwitchApprovalAdapter(3);
        recycler_view.setAdapter(mAdapter);
        // Both listeners route through the methods above, and the autoRefresh below triggers the
        // first page load through the refresh listener.
        refreshLayout.setOnRefreshListener(refreshlayout -> reloadFirstPage(refreshlayout));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadNextPage(refreshLayout));
        refreshLayout.autoRefresh();
        mAdapter.setOnItemClickListener((adapter, view, position) -> openDetail(adapter, view, position));
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> openProgress(adapter, view, position));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_add:
                IntentUtil.startActivity(this, CreateSwitchActivity.class);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(final MyEvent event) {
        switch (event.getMsg()) {
            case "addSwitch":
                refreshData();
                break;
        }
    }

    @Override
    public void onGetError(String msg) {
        // Page one is never decremented. For example, if loading page 3 fails, page drops to 2 and
        // the next load-more asks for 3 again.
        if (page > 1) {
            page--;
        }
        DebugUtil.toast(msg);
    }

    @Override
    public void onGetSuccess(List<SwitchListBean.ObjectBean.ListBean> list) {
        if (CollectionUtil.notEmpty(list)) {
            // On page one the adapter content is replaced and the no-more-data state cleared, so a
            // fresh list can paginate again; later pages are appended.
            if (page == 1) {
                refreshLayout.resetNoMoreData();
                mAdapter.setNewData(list);
            } else {
                mAdapter.addData(list);
            }
            ll_no_data.setVisibility(View.GONE);
            recycler_view.setVisibility(View.VISIBLE);
        } else {
            // An empty first page shows ll_no_data and hides the list without clearing the
            // adapter. An empty later page marks the end, so load-more stays off until a page-one
            // refresh returns rows.
            if (page == 1) {
                ll_no_data.setVisibility(View.VISIBLE);
                recycler_view.setVisibility(View.GONE);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = BaseActivity.APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_apply_fro_switch;
    }
}
