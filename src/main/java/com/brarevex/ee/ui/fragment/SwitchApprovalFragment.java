/*
 * Shows a paged list of switch approval records whose type comes from the fragment arguments, with
 * pull-to-refresh and load-more. page tracks the current page: refresh resets it to 1, load-more
 * increments it, and getData sends it with the enterprise id, user id, page size 20 and type.
 * onGetSuccess replaces the rows for page 1 and appends them for later pages, while onGetError
 * rolls page back. The fragment registers with EventBus in initView and unregisters in onDestroy,
 * and a "switchApproval" event reloads from page 1. Row clicks open the detail screen; the
 * progress button opens the progress screen.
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
import com.brarevex.ee.iview.SwitchListView;
import com.brarevex.ee.modle.bean.SwitchListBean;
import com.brarevex.ee.presenter.SwitchApprovalPresenter;
import com.brarevex.ee.ui.activity.intoWell.SwitchApprovalDetailActivity;
import com.brarevex.ee.ui.activity.intoWell.SwitchProgressActivity;
import com.brarevex.ee.ui.adapter.SwitchApprovalAdapter;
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

public class SwitchApprovalFragment extends BaseFragment
implements IEventBus, SwitchListView {
    @ViewInject(id = R.id.recycler_view)
    RecyclerView recycler_view;
    @ViewInject(id = R.id.ll_no_data)
    RelativeLayout ll_no_data;
    @ViewInject(id = R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * One-based page; raised before a load-more request and lowered again if that request fails.
     */
    private int page = 1;
    private SwitchApprovalAdapter mAdapter;
    private int pageSize = 20;
    private SwitchApprovalPresenter presenter;
    /**
     * Read from arguments in initView; sent to the adapter, to each request and to the detail
     * screen as "showApproval".
     */
    private int type;

    /**
     * initView reads type from the arguments, so the fragment has to be built through this
     * factory.
     */
    public static SwitchApprovalFragment newInstance(int type){
        SwitchApprovalFragment fragment = new SwitchApprovalFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void bindMvp() {
        presenter = new SwitchApprovalPresenter(this);
    }

    @Override
    public void initView() {
        type = getArguments().getInt("type");

        // Paired with unregister in onDestroy so events stop after the fragment is gone.
        EventBus.getDefault().register(this);

        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new SwitchApprovalAdapter(type);
        recycler_view.setAdapter(mAdapter);

        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        // Triggers onRefresh, which loads page 1 for the first display.
        refreshLayout.autoRefresh();

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            onItemClick(adapter, view, position);
        });

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            onItemChildClick(adapter, view, position);
        });


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(MyEvent event) {
        String msg = event.getMsg();
        // Only the "switchApproval" message reacts; every other message is ignored.
        switch (msg) {
            case "switchApproval":
                refreshData();
                break;
        }
    }

    private void onRefresh(RefreshLayout layout) {
        page = 1;
        // Load-more is enabled again for the fresh first page.
        layout.setEnableLoadMore(true);
        getData();
        layout.finishRefresh();
    }

    private void onLoadMore(RefreshLayout layout) {
        // For example, while showing page 2 this requests page 3; if it fails, onGetError puts
        // page back to 2 so the next pull asks for page 3 again.
        page++;
        getData();
        layout.finishLoadMore();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the row's id and this fragment's type are passed to the detail screen.
        int id = mAdapter.getItem(position).getId();
        Intent intent = new Intent(getActivity(), SwitchApprovalDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("showApproval", type);
        startActivity(intent);
    }

    private void onItemChildClick(BaseQuickAdapter adapter , View view, int position) {
        // Only the tv_progress child view is handled; clicks on other child views do nothing.
        switch (view.getId()) {
            case R.id.tv_progress:
                int id = mAdapter.getItem(position).getId();
                Intent intent = new Intent(getActivity(), SwitchProgressActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
                break;
        }
    }

    private void getData(){
        // Request parameters for the presenter: enterprise and user from the logged-in record,
        // plus paging and type.
        Map<String, Object> map = new HashMap<>();
        map.put("enterId", LoginUtil.getUserInfo().enterpriseId);
        map.put("loginUserId", LoginUtil.getUserInfo().id);
        map.put("page", page);
        map.put("pageSize", pageSize);
        map.put("type", type);
        DebugUtil.gsonString(map);
        presenter.getData(map);
    }

    private void  refreshData(){
        // autoRefresh runs onRefresh, which sets page to 1 again and issues the request.
        page = 1;
        refreshLayout.autoRefresh();
    }

    @Override
    public void onGetError(String msg) {
        // Only pages above 1 are lowered, so page never drops below 1.
        if (page > 1) {
            page--;
        }
        DebugUtil.toast(msg);
    }

    @Override
    public void onGetSuccess(List<SwitchListBean.ObjectBean.ListBean> list) {
        // A non-empty first page replaces the rows and clears the no-more-data flag, and later
        // pages append. An empty first page shows the no-data view, while an empty later page
        // marks no more data so load-more stops.
        if (CollectionUtil.notEmpty(list)) {
            if (page == 1) {
                refreshLayout.resetNoMoreData();
                mAdapter.setNewData(list);
            } else {
                mAdapter.addData(list);
            }
            ll_no_data.setVisibility(View.GONE);
            recycler_view.setVisibility(View.VISIBLE);
        } else {
            if (page == 1) {
                ll_no_data.setVisibility(View.VISIBLE);
                recycler_view.setVisibility(View.GONE);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void setLayoutId() {
        // This layout supplies the recycler view, no-data view and refresh layout bound above.
        this.layoutId = R.layout.fragment_into_well_approval;
    }

    @Override
    public void tabClick() {
        getView();
    }
}
