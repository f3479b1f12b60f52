/*
 * Lists into-well approval records page by page for the type given to newInstance, and opens their
 * detail or progress screens. Pull-to-refresh and load-more move a page counter, which getData
 * sends with the login ids to IntoWellApprovalPresenter. onGetSuccess and onGetError replace or
 * append rows and keep the counter consistent. An "intoWellApproval" event reloads from page one.
 * Here the type is read and EventBus is registered in initView, and onDestroy unregisters.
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
import com.brarevex.ee.iview.IntoWellListView;
import com.brarevex.ee.modle.IntoWellListBean;
import com.brarevex.ee.presenter.IntoWellApprovalPresenter;
import com.brarevex.ee.ui.activity.intoWell.IntoWellApprovalDetailActivity;
import com.brarevex.ee.ui.activity.intoWell.IntoWellProgressActivity;
import com.brarevex.ee.ui.adapter.IntoWellApprovalAdapter;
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
 * 进出井审批
 */

public class IntoWellApprovalFragment extends BaseFragment implements IntoWellListView, IEventBus {

    @ViewInject(id = R.id.recycler_view)
    RecyclerView recycler_view;

    @ViewInject(id = R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @ViewInject(id = R.id.ll_no_data)
    RelativeLayout ll_no_data;
    /**
     * Sent with each request, given to the adapter, and passed to the detail screen as
     * showApproval.
     */
    private int type;
    private int page = 1;
    private int pageSize = 20;

    private IntoWellApprovalAdapter mAdapter;
    private IntoWellApprovalPresenter presenter;

    public static IntoWellApprovalFragment newInstance(int type) {
        IntoWellApprovalFragment fragment = new IntoWellApprovalFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 刷新列表
     */
    private void refreshData(){
        page = 1;
        // Reloading depends on the layout actually starting a refresh; its listener then calls
        // reloadFirstPage.
        refreshLayout.autoRefresh();
    }

    private void reloadFirstPage(RefreshLayout refreshLayout) {
        page = 1;
        // Re-enables load more and ends the refresh animation as soon as the request is sent,
        // without waiting for the answer.
        refreshLayout.setEnableLoadMore(true);
        getData();
        refreshLayout.finishRefresh();
    }
    private void loadNextPage(RefreshLayout refreshLayout) {
        // The page moves forward before the request; onGetError moves it back if the request
        // fails.
        page++;
        getData();
        refreshLayout.finishLoadMore();
    }
    private void onItemClicked(BaseQuickAdapter adapter, View view, int position) {
        // The detail screen receives the row's id, plus the fragment type as showApproval.
        int id = mAdapter.getItem(position).getId();
        Intent intent = new Intent(getActivity(), IntoWellApprovalDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("showApproval", type);
        startActivity(intent);
    }

    private void onItemChildClicked(BaseQuickAdapter adapter, View view, int position){
        switch (view.getId()){
            // Only the progress view inside a row opens the progress screen; other child clicks do
            // nothing.
            case R.id.tv_progress:
                int id = mAdapter.getItem(position).getId();
                Intent intent = new Intent(getActivity(), IntoWellProgressActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
                break;
            default:
                break;
        }

    }
    private void getData() {
        Map<String, Object> map = new HashMap<>();
        // Requests carry enterId, loginUserId, page, pageSize and type, with no search text.
        // getUserInfo must not be null here.
        map.put("enterId", LoginUtil.getUserInfo().enterpriseId);
        map.put("loginUserId", LoginUtil.getUserInfo().id);
        map.put("page", page);
        map.put("pageSize", pageSize);
        map.put("type", type);
        DebugUtil.gsonString(map);
        presenter.getData(map);
    }

    @Override
    protected void bindMvp() {
        // Every getData call uses the presenter created here.
        presenter = new IntoWellApprovalPresenter(this);
    }

    @Override
    public void initView() {
        // type must be read before the adapter is built, because the adapter takes it in its
        // constructor and later requests send it.
        type = getArguments().getInt("type");
        EventBus.getDefault().register(this);
        //布局管理器
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new IntoWellApprovalAdapter(type);
        recycler_view.setAdapter(mAdapter);
        refreshLayout.setOnRefreshListener(refreshLayout -> reloadFirstPage(refreshLayout));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadNextPage(refreshLayout));
        // Fires the refresh listener, so the first page loads through reloadFirstPage.
        refreshLayout.autoRefresh();
        mAdapter.setOnItemClickListener((adapter, view, position) -> onItemClicked(adapter, view, position));
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClicked(adapter, view, position));
    }

    @Override
    public void setLayoutId() {
        layoutId = R.layout.fragment_into_well_approval;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(MyEvent event) {
        // Only "intoWellApproval" triggers a reload; other messages are ignored.
        switch (event.getMsg()){
            case "intoWellApproval":
                refreshData();
                break;
        }
    }

    @Override
    public void onGetError(String msg) {
        // Steps back the page raised in loadNextPage so the same page is requested again; page 1
        // stays as it is.
        if (page > 1) {
            page--;
        }
        DebugUtil.toast(msg);
    }

    @Override
    public void onGetSuccess(List<IntoWellListBean.ObjectBean.ListBean> listBeans) {
        // A non-empty page 1 replaces the rows and clears the no-more-data mark, and later pages
        // append. An empty page 1 shows the no-data view, and an empty later page stops load more.
        if (CollectionUtil.notEmpty(listBeans)){
            if (page == 1){
                refreshLayout.resetNoMoreData();
                mAdapter.setNewData(listBeans);
            }else {
                mAdapter.addData(listBeans);
            }
            ll_no_data.setVisibility(View.GONE);
            recycler_view.setVisibility(View.VISIBLE);
        }else {
            if (page == 1){
                ll_no_data.setVisibility(View.VISIBLE);
                recycler_view.setVisibility(View.GONE);
            }else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void tabClick() {
        getView();
    }
}
