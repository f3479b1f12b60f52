/*
 * Lists work orders waiting for the logged-in user's approval, ten per page, and opens one in
 * WorkOrderApproveActivity when it is tapped. Pull-to-refresh sets page to 1 and load-more raises
 * it. Both build a request map and hand it to WorkOrderApproveListPresenter, which answers through
 * onGetSuccess or onGetError. A tab click or a "ProcessAlarm" MyEvent reloads from the first page.
 * The spinners are closed as soon as the request is sent, so they do not wait for the response.
 */
package com.brarevex.ee.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.processAlarm.WorkOrderApproveListView;
import com.brarevex.ee.modle.bean.processAlarm.WorkOrderApproveItemBean;
import com.brarevex.ee.presenter.processAlarm.WorkOrderApproveListPresenter;
import com.brarevex.ee.ui.activity.processAlarm.WorkOrderApproveActivity;
import com.brarevex.ee.ui.adapter.processAlarm.WorkOrderApproveAdapter;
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

public class ProcessWorkOrderApproveFragment extends BaseFragment
        implements  WorkOrderApproveListView, IEventBus {

    @ViewInject(id = R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @ViewInject(id = R.id.ll_no_data)
    RelativeLayout ll_no_data;
    @ViewInject(id = R.id.recycler_view)
    RecyclerView recycler_view;
    private int page = 1;
    private int pageSize = 10;
    private WorkOrderApproveAdapter mAdapter;

    private WorkOrderApproveListPresenter presenter;

    public static ProcessWorkOrderApproveFragment newInstance() {
        ProcessWorkOrderApproveFragment fragment = new ProcessWorkOrderApproveFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void bindMvp() {
        super.bindMvp();
        presenter = new WorkOrderApproveListPresenter(this);
    }

    @Override
    public void setLayoutId() {
        layoutId = R.layout.activity_base_recycle_view;
    }

    @Override
    public void tabClick() {
        // getView is null until the view is created, and refreshData needs the injected
        // refreshLayout.
        if(getView() != null){
            refreshData();
        }
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recycler_view.setLayoutManager(manager);
        mAdapter = new WorkOrderApproveAdapter();
        recycler_view.setAdapter(mAdapter);
        refreshLayout.setOnRefreshListener(this::handleRefresh);
        refreshLayout.setOnLoadMoreListener(this::handleLoadMore);
        // Starts the first load, because autoRefresh calls the refresh listener registered just
        // above.
        refreshLayout.autoRefresh();
        mAdapter.setOnItemClickListener((adapter, view, position) -> openApproveDetail(adapter, view, position));
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(MyEvent myEvent){
        // Only the "ProcessAlarm" message reloads; other messages are ignored.
        switch (myEvent.getMsg()){
            case "ProcessAlarm":
                refreshData();
                break;
        }
    }

    private void handleRefresh(RefreshLayout refreshLayout) {
        page = 1;
        // Re-enables load-more, which an earlier empty first page or end of list may have turned
        // off.
        refreshLayout.setEnableLoadMore(true);
        getData();
        // Closed right away rather than in onGetSuccess, so the spinner does not show whether the
        // request worked.
        refreshLayout.finishRefresh();
    }

    /**
     * The page is raised before the request, and onGetError lowers it again if the request fails.
     */
    private void handleLoadMore(RefreshLayout refreshLayout) {
        page += 1;
        getData();
        refreshLayout.finishLoadMore();
    }

    /**
     * Reads id, processId and processNodeId from the tapped row and passes them as extras under
     * the same names to WorkOrderApproveActivity.
     */
    private void openApproveDetail(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), WorkOrderApproveActivity.class);
        intent.putExtra("id",mAdapter.getItem(position).getId());
        intent.putExtra("processId",mAdapter.getItem(position).getProcessId());
        intent.putExtra("processNodeId",mAdapter.getItem(position).getProcessNodeId());
        startActivity(intent);
    }

    private void refreshData() {
        // autoRefresh ends in handleRefresh, which sets page to 1 again and sends the request.
        page = 1;
        refreshLayout.autoRefresh();
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("loginUserId", LoginUtil.getUserInfo().id);
        map.put("page", page);
        map.put("pageSize", pageSize);
        DebugUtil.gsonString(map);
        presenter.getData(map);
    }

    @Override
    public void onGetSuccess(List<WorkOrderApproveItemBean> list) {
        // Example with 23 orders: pages 1 and 2 bring 10 each and page 3 appends 3. A short page
        // does not stop load-more, so page 4 comes back empty and ends loading with no more data.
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
            // An empty first page swaps the list for the no-data view. Rows from an earlier load
            // stay in the adapter but are hidden.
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
    public void onGetError(String msg) {
        // On a failed first page nothing changes besides the toast, and the list keeps what it
        // already showed.
        if (page > 1) {
            page--;
        }
        DebugUtil.toast(msg);
    }
}
