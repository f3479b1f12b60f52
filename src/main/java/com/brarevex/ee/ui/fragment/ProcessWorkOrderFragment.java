/*
 * Shows a paged list of process-point alarm work orders for the logged-in user, filtered by the
 * type passed in through newInstance. initView reads that type, registers for EventBus events,
 * connects the RecyclerView to a PointPositionAlarmAdapter, hooks up pull-to-refresh and
 * load-more, and then starts an automatic refresh. Every refresh or load-more builds a request
 * from page, pageSize and type and hands it to the presenter, which answers through onGetSuccess
 * or onGetError. The shared page counter ties these steps together: a refresh resets it to 1, a
 * load-more increments it, and an error on a later page steps it back. A "ProcessAlarm" event or a
 * tab click restarts the list from page 1.
 */
package com.brarevex.ee.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.iview.processAlarm.ProcessPointAlarmListView;
import com.brarevex.ee.modle.bean.processAlarm.ProcessPointAlarmItemBean;
import com.brarevex.ee.presenter.processAlarm.ProcessWorkOrderPresenter;
import com.brarevex.ee.ui.adapter.processAlarm.PointPositionAlarmAdapter;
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

public class ProcessWorkOrderFragment extends BaseFragment implements ProcessPointAlarmListView , IEventBus {
    @ViewInject(id = R.id.recycler_view)
    RecyclerView recycler_view;
    @ViewInject(id = R.id.ll_no_data)
    RelativeLayout ll_no_data;
    // 下拉刷新
    @ViewInject(id= R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private PointPositionAlarmAdapter mAdapter;
    private ProcessWorkOrderPresenter presenter;

    /**
     * List category read from the "type" argument in initView and sent with every request; it is 0
     * when the argument is absent.
     */
    private int type;
    /**
     * Pull-down handler: goes back to page 1 and re-enables load-more before requesting, because
     * onGetSuccess turns load-more off when a first page comes back empty.
     */
    private void reloadFirstPage(RefreshLayout refreshLayout) {
        page = 1;
        refreshLayout.setEnableLoadMore(true);//恢复刷新没有数据  状态
        getData();
        //结束刷新
        refreshLayout.finishRefresh();
    }
    /**
     * Load-more handler: page is advanced before the request so getData sends the next page
     * number; onGetError steps it back if that request fails.
     */
    private void loadNextPage(RefreshLayout refreshLayout) {
        page++;
        //加载下一页
        getData();
        refreshLayout.finishLoadMore();//刷新完成 关闭动画
    }
    /**
     * Current 1-based page; each request asks for 10 rows.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Reads page at call time, so callers set page first.
     */
    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("loginUserId", LoginUtil.getUserInfo().id);
        map.put("page",page);
        map.put("pageSize",pageSize);
        map.put("type",type);


        DebugUtil.gsonString(map);
        presenter.getData(map);
    }

    /**
     * The type goes into the arguments bundle so initView can read it, including after the system
     * recreates the fragment.
     */
    public static ProcessWorkOrderFragment newInstance(int type) {
        ProcessWorkOrderFragment fragment = new ProcessWorkOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Resets page and lets the layout run its refresh, which calls reloadFirstPage through the
     * listener set in initView.
     */
    private void refreshData() {
        page = 1;
        refreshLayout.autoRefresh();
    }
    @Override
    protected void bindMvp() {
        super.bindMvp();
        presenter=new ProcessWorkOrderPresenter(this);
    }
    @Override
    public void initView() {
        // Requires the arguments bundle set by newInstance.
        type = getArguments().getInt("type", 0);
        // Paired with the unregister in onDestroy, so onEvent stops receiving events once the
        // fragment is destroyed.
        EventBus.getDefault().register(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recycler_view.setLayoutManager(layoutManager);
        mAdapter = new PointPositionAlarmAdapter(2);
        recycler_view.setAdapter(mAdapter);
        refreshLayout.setOnRefreshListener(this::reloadFirstPage);
        refreshLayout.setOnLoadMoreListener(this::loadNextPage);
        refreshLayout.autoRefresh();
    }
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Only the "ProcessAlarm" message reloads the list; every other message falls through the
     * switch.
     */
    @Subscribe
    public void onEvent(MyEvent event) {
        String eventMsg = event.getMsg();
        switch (eventMsg) {
            case "ProcessAlarm" :
                refreshData();
                break;
        }
    }

    @Override
    public void setLayoutId() {
        layoutId = R.layout.activity_base_recycle_view;
    }

    /**
     * Undoes the increment from loadNextPage so the next load-more asks for the same page again;
     * page never drops below 1.
     */
    @Override
    public void onGetError(String error) {
        if (page > 1) {
            page--;
        }
        DebugUtil.toast(error);
    }

    /**
     * Page 1 replaces the adapter contents and later pages are appended. An empty first page shows
     * the no-data view and disables load-more. An empty later page marks the list as having no
     * more data, and that state lasts until reloadFirstPage re-enables load-more.
     */
    @Override
    public void onGetSuccess(List<ProcessPointAlarmItemBean> list) {
        if (CollectionUtil.notEmpty(list)) {
            if(page == 1) {
                refreshLayout.setEnableLoadMore(true);//恢复刷新没有数据  状态
                mAdapter.setNewData(list);
            } else {
                mAdapter.addData(list);
            }
            ll_no_data.setVisibility(View.GONE);
            recycler_view.setVisibility(View.VISIBLE);
        } else {
            if(page == 1) {
                refreshLayout.setEnableLoadMore(false);
                ll_no_data.setVisibility(View.VISIBLE);
                recycler_view.setVisibility(View.GONE);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }


    /**
     * The reload is skipped when the view does not exist yet, because refreshData uses
     * refreshLayout.
     */
    @Override
    public void tabClick() {
        if (getView() != null) {
            refreshData();
        }
    }
}
