/*
 * Shows a paged list of the enterprise's government inspection tasks with taskStatus 0 and lets
 * the user transfer a task to another user. Tapping a row's transfer button stores the row's id in
 * taskId and opens a company picker, or a user picker directly when only one sub-enterprise is
 * cached. onActivityResult rejects choosing oneself, stores the chosen user and calls
 * taskTransfer. onTransferSuccess then reloads page 1. List paging uses a shared page counter that
 * onSuccess reads to replace or append rows and onError rolls back, and EventBus registration in
 * initView is undone in onDestroy.
 */
package com.brarevex.ee.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.GovernmentInspectTaskView;
import com.brarevex.ee.iview.SubEnterprisesAllView;
import com.brarevex.ee.modle.bean.GovernmentInspectTaskBean;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.presenter.GovernmentInspectTaskPresenter;
import com.brarevex.ee.presenter.SubEnterprisesAllPresenter;
import com.brarevex.ee.ui.activity.CompanyListUserActivity;
import com.brarevex.ee.ui.activity.GetDynamicUpLoadUserActivity;
import com.brarevex.ee.ui.activity.GovernmentInspectDetailActivity;
import com.brarevex.ee.ui.adapter.GovernmentInspectTaskAdapter;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.IEventBus;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 政府检查任务
 */
public class GovernmentInspectTaskFragment extends BaseFragment implements IEventBus, GovernmentInspectTaskView, SubEnterprisesAllView {
    @ViewInject(id = R.id.recycler_view)
    RecyclerView recycler_view;
    @ViewInject(id = R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private GovernmentInspectTaskPresenter presenter;
    private GovernmentInspectTaskAdapter mAdapter;
    private int page = 1;
    private int pageSize = 20;
    @ViewInject(id = R.id.ll_no_data)
    RelativeLayout ll_no_data;
    /**
     * Filled only by onGetSubEnterprisesAllSuccess; while empty the transfer button opens no
     * picker.
     */
    private ArrayList<SubEnterpriseRecord.ObjectBean> mCompanyList = new ArrayList<>();

    /**
     * Shown while a transfer request runs and dismissed by both transfer callbacks.
     */
    private LoadingDialog loadingDialog;
    /**
     * Id of the last tapped task, set by both the row click and the transfer button; taskTransfer
     * reads it after the picker returns.
     */
    private int taskId;
    private String transferUserName;
    /**
     * Chosen transfer target, filled in onActivityResult just before taskTransfer sends it.
     */
    private int transferUserId;

    private SubEnterprisesAllPresenter subEnterprisesAllPresenter;

    public static GovernmentInspectTaskFragment newInstance() {
        GovernmentInspectTaskFragment fragment = new GovernmentInspectTaskFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected void bindMvp() {
        presenter = new GovernmentInspectTaskPresenter(this);
        subEnterprisesAllPresenter=new SubEnterprisesAllPresenter(this);
    }

    @Override
    public void setLayoutId() {
        layoutId = R.layout.fragment_government_inspect_task;
    }

    @Override
    public void initView() {
        loadingDialog =new LoadingDialog(getActivity(),-1,null);

        EventBus.getDefault().register(this);
        // Asynchronous; it only fills mCompanyList for the transfer picker.
        subEnterprisesAllPresenter.getSubEnterprisesAll(LoginUtil.getUserInfo().enterpriseId);

        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new GovernmentInspectTaskAdapter() ;
        recycler_view.setAdapter(mAdapter);

        refreshLayout.setOnRefreshListener(layout -> onPullRefresh(layout));

        refreshLayout.setOnLoadMoreListener(layout -> onPullLoadMore(layout));

        // Triggers the refresh listener, which loads page 1.
        refreshLayout.autoRefresh();

        mAdapter.setOnItemClickListener(( adapter, view, position) -> openDetail(adapter,view,position));

        // Every child-view click in a row arrives here; onTransferClick ignores all but the
        // transfer button.
        mAdapter.setOnItemChildClickListener(( adapter, view, position) -> onTransferClick(adapter,view,position));
    }

    /**
     * Load more is re-enabled because an empty page 1 disables it; the indicator finishes right
     * after the request is issued.
     */
    private void onPullRefresh(RefreshLayout layout){
        page = 1 ;
        layout.setEnableLoadMore(true);
        getData() ;
        layout.finishRefresh();
    }

    /**
     * page is advanced first; onError steps it back if the request fails.
     */
    private void onPullLoadMore(RefreshLayout layout){
        page = page + 1 ;
        getData() ;
        layout.finishLoadMore();
    }

    /**
     * Here the reload happens only through autoRefresh; if it cannot start a refresh, no request
     * is sent.
     */
    private void refreshData(){
        page = 1 ;
        refreshLayout.autoRefresh();
    }

    private void openDetail(BaseQuickAdapter adapter, View view, int position){
        taskId = mAdapter.getItem(position).getId();
        Intent intent = new Intent(getActivity(), GovernmentInspectDetailActivity.class);
        intent.putExtra("taskId", taskId);
        startActivity(intent);
    }

    private void onTransferClick(BaseQuickAdapter adapter, View view, int position){
        if (view.getId() != R.id.tv_task_transfer) return ;
        taskId = mAdapter.getItem(position).getId();
        getSubCompany(100);
    }

    /**
     * The only fixed filter is taskStatus 0 besides the enterprise and paging keys.
     */
    private void getData(){
        Map<String, Object> map = new HashMap<>();
        map.put("enterId",LoginUtil.getUserInfo().enterpriseId);
        map.put("taskStatus",0);
        map.put("page", page);
        map.put("pageSize", pageSize);
        DebugUtil.gsonString(map);
        presenter.getData(map);
    }

    /**
     * 任务转让
     */
    private void taskTransfer(){
        // The dialog covers the request until onTransferSuccess or onTransferError dismisses it.
        loadingDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("taskId", taskId);
        map.put("transferUserId", transferUserId);
        map.put("transferUserName", transferUserName);
        DebugUtil.gsonString(map);
        presenter.taskTransfer(map);
    }

    @Subscribe
    public void onEvent(MyEvent myEvent){
        switch (myEvent.getMsg()){
            case "governmentInspect":
                refreshData();
                break;
        }
    }

    private void getSubCompany(int requestCode){
        if(CollectionUtil.notEmpty(mCompanyList)){
            if(mCompanyList.size()==1){
                toOrgList(requestCode,mCompanyList.get(0));
            }else{
                Intent intent=new Intent(getActivity(),CompanyListUserActivity.class);
                intent.putParcelableArrayListExtra("companyList",mCompanyList);
                startActivityForResult(intent,requestCode);
                IntentUtil.startAnim(getActivity());
            }
        }
    }

    private void toOrgList(int requestCode,SubEnterpriseRecord.ObjectBean transferCompany){
        Intent intent=new Intent(getActivity(),GetDynamicUpLoadUserActivity.class);
        intent.putExtra("enterpriseId",""+transferCompany.subEnterId);
        intent.putExtra("enterpriseName",transferCompany.subEnterName);
        startActivityForResult(intent,requestCode);
        IntentUtil.startAnim(getActivity());
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Example: if the logged-in user's id is 7 and the picked user's id is also 7, a toast is
        // shown and no transfer is sent; any other id is stored and the transfer request starts at
        // once.
        if(requestCode==100&&resultCode==101&&data!=null){
            SearchUserBarbarismRecord.ListBean user=data.getParcelableExtra("bean");
            if(LoginUtil.getUserInfo().id==user.id){
                DebugUtil.toast("不能转让给自己");
                return;
            }
            this.transferUserName=user.userName;
            this.transferUserId=user.id;
            taskTransfer();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only list requests report here, so a failed transfer never changes page.
     */
    @Override
    public void onError(String error) {
        if(page > 1){
            page--;
        }
        DebugUtil.toast(error);
    }

    @Override
    public void onTransferError(String error) {
        loadingDialog.dismiss();
        DebugUtil.toast(error);
    }

    /**
     * Reloads page 1 so the list reflects the transfer, then shows the server's message.
     */
    @Override
    public void onTransferSuccess(String object) {
        loadingDialog.dismiss();
        refreshData();
        DebugUtil.toast(object);
    }

    /**
     * A non-empty page 1 replaces the rows and a later page appends them. An empty page 1 shows
     * the no-data view and disables load more; an empty later page marks the end of data.
     */
    @Override
    public void onSuccess(List<GovernmentInspectTaskBean.ObjectBean.ListBean> list) {
        if(CollectionUtil.notEmpty(list)){
            if(page == 1){
                refreshLayout.setEnableLoadMore(true);
                mAdapter.setNewData(list);
            }else{
                mAdapter.addData(list);
            }
            ll_no_data.setVisibility(View.GONE);
            recycler_view.setVisibility(View.VISIBLE);
        }else{
            if(page==1){
                refreshLayout.setEnableLoadMore(false);
                ll_no_data.setVisibility(View.VISIBLE);
                recycler_view.setVisibility(View.GONE);
            }else{
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void onGetSubEnterprisesAllError(String error) {
        DebugUtil.toast(error);
    }

    @Override
    public void onGetSubEnterprisesAllSuccess(ArrayList<SubEnterpriseRecord.ObjectBean> list) {
        this.mCompanyList=list;
    }

    @Override
    public void tabClick() {
        getView();
    }
}
