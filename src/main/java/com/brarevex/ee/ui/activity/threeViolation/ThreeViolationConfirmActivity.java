/*
 * Shows a paged list of records for the kind of work chosen by the intent extra "type", which also
 * sets the title and configures the adapter. Pull-to-refresh sets page to 1 and load-more raises
 * it. Both call getData, which sends type, user, enterprise, page and pageSize to the presenter.
 * onSuccess replaces the list for page 1 and appends for later pages. The activity is registered
 * on EventBus from initView until onDestroy. A "ThreeViolationApproval" event, which the detail
 * screen posts after a submission, triggers a fresh reload from page 1.
 */
package com.brarevex.ee.ui.activity.threeViolation;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.iview.ThreeViolationConfirmListView;
import com.brarevex.ee.modle.bean.ThreeViolationDetailBean;
import com.brarevex.ee.presenter.ThreeViolationConfirmListPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.ThreeViolationAdapter;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

/**
 * 三违确认1、复议审核2
 */
public class ThreeViolationConfirmActivity extends BaseActivity implements IEventBus, ThreeViolationConfirmListView {

    @ViewInject(id = R.id.recycler_view)
    RecyclerView recycler_view;
    @ViewInject(id = R.id.ll_no_data)
    RelativeLayout ll_no_data;
    @ViewInject(id = R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private ThreeViolationAdapter mAdapter;
    private ThreeViolationConfirmListPresenter presenter;

    /**
     * Any value other than 1, including 0 when the extra is missing, gets the review title, and
     * the value is passed to the adapter and the request unchanged.
     */
    private int type;//1:三违确认；2:复议审核
    /**
     * Pages start at 1; onError rolls a failed later page back so the next load-more asks for it
     * again.
     */
    private int page = 1;
    private int pageSize = 20;
    private LoadingDialog loadingDialog;

    @Override
    protected void bindMvp() {
        presenter = new ThreeViolationConfirmListPresenter(this);
    }

    @Override
    public void initView() {
        type = getIntent().getIntExtra("type", 0);
        if(type == 1){
            setTitleStr("三违确认");
        }else {
            setTitleStr("复议审核");
        }
        loadingDialog = new LoadingDialog(this, -1, null);
        // Must stay paired with the unregister in onDestroy, or events would reach a destroyed
        // activity.
        EventBus.getDefault().register(this);

        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ThreeViolationAdapter(type);
        recycler_view.setAdapter(mAdapter);
        refreshLayout.autoRefresh();
        refreshLayout.setOnRefreshListener(layout -> refreshList(layout));
        refreshLayout.setOnLoadMoreListener(layout -> loadMore(layout));
    }

    /**
     * Resets paging before the request so onSuccess takes the replace branch.
     */
    private void refreshList(RefreshLayout layout) {
        page = 1;
        getData();
        // The spinner is closed right after the request is issued, not when the data arrives.
        layout.finishRefresh();
    }

    private void loadMore(RefreshLayout layout) {
        // Incremented before the request; if page 3 fails, onError sets page back to 2, so the
        // next load-more requests 3 again.
        page++;
        getData();
        layout.finishLoadMore();
    }

    private void refreshData(){
        // The refresh listener also sets page to 1, so the list reloads from the first page
        // whichever path runs.
        page = 1;
        refreshLayout.autoRefresh();
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("userId", LoginUtil.getUserInfo().id);
        map.put("enterId", LoginUtil.getUserInfo().enterpriseId);
        map.put("page", page);
        map.put("pageSize", pageSize);
        DebugUtil.gsonString(map);
        presenter.getData(map);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(MyEvent event) {
        // Only this message is handled; any other event is ignored.
        switch (event.getMsg()) {
            case "ThreeViolationApproval":
                refreshData();
                break;
        }
    }

    @Override
    public void onSuccess(List<ThreeViolationDetailBean> list) {
        if(CollectionUtil.notEmpty(list)){
            // A non-empty first page replaces all rows and turns load-more back on.
            if (page == 1) {
                refreshLayout.setEnableLoadMore(true);
                mAdapter.setNewData(list);
            } else {
                mAdapter.addData(list);
            }
            ll_no_data.setVisibility(View.GONE);
            recycler_view.setVisibility(View.VISIBLE);
        }else {
            // An empty first page shows the no-data view and disables load-more. An empty later
            // page keeps the existing rows and marks the end of the data.
            if (page == 1) {
                refreshLayout.setEnableLoadMore(false);
                ll_no_data.setVisibility(View.VISIBLE);
                recycler_view.setVisibility(View.GONE);
            }else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void onError(String errMsg) {
        // On page 1 nothing is rolled back, so page never drops below 1.
        if (page > 1) {
            page--;
        }
        DebugUtil.toast(errMsg);
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_base_recycle_view;
    }
}
