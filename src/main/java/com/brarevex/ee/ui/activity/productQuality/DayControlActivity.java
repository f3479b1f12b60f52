/*
 * Shows a paged list of daily control tasks for the logged-in user, loads the pages through
 * DayControlListPresenter, and opens DayControlDetailActivity for a tapped item. Pull-to-refresh
 * resets page to 1 and load-more advances it. getData sends the current page with the user's
 * enterprise and user ids, and the presenter answers through onGetDataSuccess or onGetDataError.
 * The request and the reply share the page field: the reply reads it to decide whether to replace
 * the rows or append to them. A DayControlSubmit message on EventBus, which the detail screen
 * posts after a submission, triggers a refresh from page 1.
 */
package com.brarevex.ee.ui.activity.productQuality;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.DayControlListView;
import com.brarevex.ee.modle.bean.DayControlTaskBean;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.presenter.DayControlListPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.DayControlListAdapter;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

public class DayControlActivity extends BaseActivity implements DayControlListView {
    @ViewInject(id = R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @ViewInject(id = R.id.recycler_view)
    RecyclerView recycler_view;
    @ViewInject(id = R.id.ll_no_data)
    RelativeLayout ll_no_data;

    private DayControlListPresenter presenter;
    private DayControlListAdapter mAdapter;
    /**
     * Pages start at 1. The field is incremented before a load-more request and rolled back on
     * error, so it always names the last page that was requested successfully or is in flight.
     */
    private int page = 1;
    private int pageSize = 20;
    private LoginRecord.object userInfo;

    @Override
    protected void bindMvp() {
        presenter = new DayControlListPresenter(this);
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_base_recycle_view;
    }

    /**
     * Turns load-more back on, because an empty first page or the no-more-data state may have
     * disabled it.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        refreshLayout.setEnableLoadMore(true);
        getData();
        refreshLayout.finishRefresh();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        getData();
        refreshLayout.finishLoadMore();
    }

    /**
     * Sets page before autoRefresh, which calls onRefresh and requests page 1 again.
     */
    private void refreshData() {
        page = 1;
        refreshLayout.autoRefresh();
    }

    @Override
    public void initView() {
        setTitleStr("日管控");
        // Registered here and unregistered in onDestroy, so onEvent receives events only while the
        // activity exists.
        EventBus.getDefault().register(this);
        // Read once here; getData dereferences userInfo on every request.
        userInfo = LoginUtil.getUserInfo();
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new DayControlListAdapter(0);
        recycler_view.setAdapter(mAdapter);
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        refreshLayout.autoRefresh();
        mAdapter.setOnItemClickListener((adapter, view, position) -> openDetailPage(adapter, view, position));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(MyEvent event) {
        switch (event.getMsg()) {
            case "DayControlSubmit":
                refreshData();
                break;
        }
    }

    /**
     * Passes the item's id and product name as the "id" and "name" extras, which
     * DayControlDetailActivity reads to load the task and set its title.
     */
    private void openDetailPage(BaseQuickAdapter adapter, View view, int position) {
        int id = mAdapter.getItem(position).getId();
        String name = mAdapter.getItem(position).getProdName();
        Intent intent = new Intent(this, DayControlDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        startActivity(intent);
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("enterId", userInfo.enterpriseId);
        map.put("userId", userInfo.id);
        map.put("page", page);
        map.put("pageSize", pageSize);
        DebugUtil.gsonString(map);
        presenter.getData(map);
    }

    @Override
    public void onGetDataError(String error) {
        // Undoes the increment from onLoadMore so that the next load-more asks for the same page
        // again. For example, a failed request for page 3 leaves page at 2.
        if (page > 1) {
            page--;
        }
        DebugUtil.toast(error);
    }

    @Override
    public void onGetDataSuccess(List<DayControlTaskBean> list) {
        // A first page that has rows replaces the adapter's data; rows from any later page are
        // appended.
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
            // An empty first page shows the no-data view and disables load-more. An empty later
            // page means the list has ended: after three full pages, an empty page 4 marks that
            // there is no more data.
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
