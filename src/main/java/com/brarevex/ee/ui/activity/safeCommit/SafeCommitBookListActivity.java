/*
 * Shows the current user's enterprise safety-commitment records as a paged list with
 * pull-to-refresh and load-more. getData sends the enterprise id, page and pageSize to the list
 * presenter. onSuccess then either replaces the adapter contents for page 1 or appends later
 * pages, switching between the list and the no-data view. Tapping an item opens the detail screen
 * with its id, and the "新增" title button opens the add screen. "SafeCommitBook" and
 * "deleteSafeCommitBook" events restart from page 1.
 */
package com.brarevex.ee.ui.activity.safeCommit;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.SafeCommitBookListView;
import com.brarevex.ee.modle.bean.SafeCommitBookItemBean;
import com.brarevex.ee.presenter.SafeCommitBookListPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.SafeCommitBookAdapter;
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

public class SafeCommitBookListActivity extends BaseActivity implements IEventBus, SafeCommitBookListView {
    
    private SafeCommitBookAdapter mAdapter;
    private SafeCommitBookListPresenter presenter;

    /**
     * 1-based page number sent with each request; refresh resets it to 1, load-more raises it, and
     * onError rolls a failed load-more back.
     */
    private int page = 1;
    /**
     * Fixed request size; it is never compared with the returned list, so the end of data is
     * detected only when a later page comes back empty.
     */
    private int pageSize = 20;

    @ViewInject(id = R.id.recycler_view)
    RecyclerView recycler_view;
    @ViewInject(id = R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @ViewInject(id = R.id.ll_no_data)
    RelativeLayout ll_no_data;


    @Override
    public void initView() {
        setTitleStr("企业安全承诺公告书");
        // The single right-hand text button opens the add screen; openAddPage ignores the position
        // and view it receives.
        setRightClickViews(RIGHT_BUTTON.BUTTON_STRING, Arrays.asList("新增"), (position, view) -> {
            openAddPage(position, view);
        });
        setRightTextColor(getResources().getColor(R.color.cl_02A2FD));
        EventBus.getDefault().register(this);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SafeCommitBookAdapter();
        recycler_view.setAdapter(mAdapter);

        // Starts the first load by triggering the refresh gesture, which runs onRefresh and so
        // getData with page 1.
        refreshLayout.autoRefresh();
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            onRefresh(refreshLayout1);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout1 -> {
            onLoadMore(refreshLayout1);
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            onItemClick(adapter, view, position);
        });
    }

    private void openAddPage(int position, View itemView) {
        Intent intent = new Intent(this,AddModifySafeCommitBookActivity.class);
        // type 1 starts the add/modify screen without an id, unlike the detail screen, which
        // passes type 2 and an id.
        intent.putExtra("type",1);
        startActivity(intent);
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        // Requires a logged-in user, since the result of getUserInfo() is dereferenced directly.
        map.put("enterId", LoginUtil.getUserInfo().enterpriseId);
        map.put("page", page);
        map.put("pageSize",pageSize);
        DebugUtil.gsonString(map);
        presenter.getData(map);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getData();
        // The refresh animation is finished right after the request is sent, not when the response
        // arrives.
        refreshLayout.finishRefresh();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request is sent, so onError has to undo it if the
        // request fails.
        page++;
        getData();
        refreshLayout.finishLoadMore();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(this, SafeCommitBookDetailActivity.class);
        // Takes the adapter's item at the tapped position; its id is what the detail screen loads
        // and deletes.
        intent.putExtra("id",mAdapter.getItem(position).id);
        startActivity(intent);
    }

    /**
     * Sets page before autoRefresh; the onRefresh this triggers sets it to 1 again and loads.
     */
    private void refreshData() {
        page = 1;
        refreshLayout.autoRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_base_recycle_view;
    }

    @Override
    protected void bindMvp() {
        presenter = new SafeCommitBookListPresenter(this);
    }

    @Override
    public void onError(String msg) {
        // Only load-more failures roll back: e.g. page 3 fails, page returns to 2, and the next
        // load-more asks for 3 again; a failed page 1 stays 1.
        if (page > 1) {
            page--;
        }
        DebugUtil.toast(msg);
    }

    @Override
    public void onSuccess(List<SafeCommitBookItemBean> list) {
        if (CollectionUtil.notEmpty(list)) {
            // Page 1 replaces the adapter data and re-enables load-more, which an earlier empty
            // first page may have switched off.
            if (page == 1) {
                refreshLayout.setEnableLoadMore(true);
                mAdapter.setNewData(list);
            } else {
                mAdapter.addData(list);
            }
            ll_no_data.setVisibility(View.GONE);
            recycler_view.setVisibility(View.VISIBLE);
        } else {
            // An empty first page shows the no-data view and disables load-more; an empty later
            // page keeps the existing items and marks the end of data.
            if (page == 1) {
                refreshLayout.setEnableLoadMore(false);
                ll_no_data.setVisibility(View.VISIBLE);
                recycler_view.setVisibility(View.GONE);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Subscribe
    public void onEvent(MyEvent event) {
        // Both the saved-record and deleted-record messages reload from page 1, so the list shows
        // the server's current data after changes on other screens.
        switch (event.getMsg()) {
            case "SafeCommitBook":
            case "deleteSafeCommitBook":
                refreshData();
                break;
            default:
                break;
        }
    }
}
