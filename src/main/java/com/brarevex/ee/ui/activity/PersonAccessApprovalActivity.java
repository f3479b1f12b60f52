/*
 * Shows a paged list of access approval items with pull-to-refresh and load-more. The page field
 * is shared by the request builder and the reply callbacks. Refresh sets it to 1, and load-more
 * raises it before sending. onSuccess then reads it to decide whether to replace the list, append
 * to it, or show the empty view. onError lowers it after a failed load-more. A "personAccess"
 * EventBus event reloads the list from the first page.
 */
package com.brarevex.ee.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.iview.PersonAccessListView;
import com.brarevex.ee.modle.bean.PersonAccessListBean;
import com.brarevex.ee.presenter.PersonAccessApplyListPresenter;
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
 * 准入审批
 */
public class PersonAccessApprovalActivity extends BaseActivity implements  IEventBus, PersonAccessListView {

    @ViewInject(id = R.id.recycler_view)
    RecyclerView recycler_view;
    @ViewInject(id = R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @ViewInject(id = R.id.ll_no_data)
    RelativeLayout ll_no_data;

    private PersonAccessApplyListPresenter presenter;

    /**
     * Page numbers start at 1; onSuccess treats page 1 as a fresh list and any higher page as an
     * append.
     */
    private int page = 1;
    /**
     * Sent with every request; the items per page the server is asked for.
     */
    private int pageSize = 20;
    private PersonAccessApprovalAdapter mAdapter;

    @Override
    protected void bindMvp() {
        presenter = new PersonAccessApplyListPresenter(this);
    }

    @Override
    public void init() {
        super.init();
        loadingDialog = new LoadingDialog(this, -1, null);
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView() {
        setTitleStr("准入审批");

        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        // The delay screen builds this same adapter with 2 instead of 1.
        mAdapter = new PersonAccessApprovalAdapter(1);
        recycler_view.setAdapter(mAdapter);

        // The first page is requested through the refresh listener registered below, which the
        // library's auto refresh calls.
        refreshLayout.autoRefresh();
        refreshLayout.setOnRefreshListener(refreshLayout -> reloadFirstPage(refreshLayout));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadNextPage(refreshLayout));
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_person_access_approval;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sends the ids together with the current page and pageSize; the reply comes back through
     * onSuccess or onError.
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
        // finishRefresh runs right after the request is sent, so it stops the spinner without
        // waiting for the reply.
        refreshLayout.finishRefresh();
    }

    private void loadNextPage(RefreshLayout refreshLayout) {
        // page is raised before the request, because onSuccess reads it when the reply arrives;
        // onError lowers it again so the next load asks for the same page.
        page++;
        getData();
        refreshLayout.finishLoadMore();
    }

    /**
     * Sets page to 1 and triggers a refresh, which runs reloadFirstPage and so replaces the whole
     * list.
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
     * Undoes the load-more increment so the next attempt asks for the same page; for example, a
     * failure on page 3 sets page back to 2. Page 1 is never lowered.
     */
    @Override
    public void onError(String msg) {
        DebugUtil.toast(msg);
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void onSuccess(List<PersonAccessListBean.ObjectBean.ListBean> list) {
        // Traced with 45 items: pages 1 and 2 each bring 20 items (replace, then append), page 3
        // appends 5, and page 4 comes back empty and marks the list as having no more data.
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
            if (page == 1) {
                // An empty first page turns off load-more and swaps the list for the no-data view;
                // a later non-empty first page turns load-more on again.
                refreshLayout.setEnableLoadMore(false);
                ll_no_data.setVisibility(View.VISIBLE);
                recycler_view.setVisibility(View.GONE);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }
}
