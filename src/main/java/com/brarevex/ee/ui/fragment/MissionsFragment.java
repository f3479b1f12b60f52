/*
 * Shows one tab of missions in a paged pull-to-refresh list, with the tab picked by the "index"
 * argument that init reads back. Refresh and load-more call MissionPresenter.getData with the tab
 * and the page. Its replies arrive in getDataOk or getDataError, which end the matching animation
 * and feed MissionListAdapter. currPage is raised before each load-more request and lowered again
 * when that page fails or reports no more data. Only tab 0 loads by itself in initView; other tabs
 * load when getData or getDataNow is called once their view exists.
 */
package com.brarevex.ee.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.iview.MissionIView;
import com.brarevex.ee.modle.adapter.MissionListAdapter;
import com.brarevex.ee.modle.bean.MissionItem;
import com.brarevex.ee.presenter.MissionPresenter;
import com.brarevex.ee.ui.activity.MissionViewPagerActivity;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.inject.ViewInject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

public class MissionsFragment extends BaseFragment implements MissionIView{

    public static final String TAG = "MissionsFragment";
    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;
    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;
    @ViewInject(id = R.id.ll_root)
    private LinearLayout ll_root;
    private LinearLayoutManager linearLayoutManager;
    private MissionListAdapter myAdapter;

    private MissionPresenter missionPresenter;
    private int index;
    private boolean hasRequest = false;//是否请求过数据
    private int currPage = 1;
    private int pageSize = 20;


    private void onMissionsRefresh(RefreshLayout refreshLayout) {
        ((MissionViewPagerActivity)this.getActivity()).getPop();
        refreshLayout.setEnableLoadMore(true);//设置加载更多可用
        currPage = 1;
        // A refresh always requests page 1, matching the reset of currPage above.
        missionPresenter.getData(true, index, 1, pageSize);

    }

    private void onMissionsLoadMore(RefreshLayout refreshLayout) {
        // Tab 3 has no paging, so load-more only ends its animation.
        if (index == 3) {
            endSmartLayout(false);
        } else {
            // The page is raised before the request, e.g. from 1 to 2, and the callbacks undo this
            // when the page fails or has no more data.
            missionPresenter.getData(false, index, ++currPage, pageSize);
        }
    }

    private void endSmartLayout(boolean isRefresh) {
        if (isRefresh) {
            refreshLayout.finishRefresh(200);
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    public static MissionsFragment getBoardsFragment(int index) {
        MissionsFragment missionsFragment = new MissionsFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        missionsFragment.setArguments(args);
        return missionsFragment;
    }

    @Override
    public void setLayoutId() {
        layoutId = R.layout.missions_fragment;
    }

    public void getData() {
        // Does nothing until the fragment has a view; getDataNow below follows the same rule.
        if (getView() != null) {
            refreshLayout.autoRefresh(200, 100, 1, false);
        }
    }

    @Override
    public void init() {
        missionPresenter = new MissionPresenter(this);
        Bundle arguments = getArguments();
        if (arguments != null) {
            index = arguments.getInt("index");
        }
    }

    @Override
    public void getDataOk(boolean isRefresh, List<MissionItem> list_data, boolean hasMoreEd) {
        hasRequest = true;
        endSmartLayout(isRefresh);
        refreshLayout.setEnableLoadMore(hasMoreEd);
        myAdapter.setDatas(isRefresh,list_data);
        if(isRefresh){
            // A refreshed list jumps back to its first row.
            linearLayoutManager.scrollToPositionWithOffset(0,0);
        }else if(!hasMoreEd){
            currPage--;
        }
    }

    @Override
    public void getDataError(boolean isRefresh, String msg) {
        hasRequest = true;
        endSmartLayout(isRefresh);
        // A failed refresh disables load-more and shows the adapter's error row. A failed
        // load-more steps currPage back, so the next pull asks for the same page again.
        if(isRefresh){
            refreshLayout.setEnableLoadMore(false);
            myAdapter.setErrorHolder();
        }else{
            currPage--;//重置上拉加载位置
        }

    }

    @Override
    public void initView() {
        ll_root.setVisibility(View.GONE);
        refreshLayout.setOnRefreshListener(refreshLayout -> onMissionsRefresh(refreshLayout));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> onMissionsLoadMore(refreshLayout));
        linearLayoutManager = new LinearLayoutManager(this.getActivity());
        recycler_view.setLayoutManager(linearLayoutManager);
        // The adapter needs the host as a BaseActivity.
        myAdapter = new MissionListAdapter((BaseActivity)getActivity());
        recycler_view.setAdapter(myAdapter);
        // Only tab 0 loads on creation; the other tabs wait for getData or getDataNow.
        if(index == 0){
            refreshLayout.autoRefresh(200, 100, 1, false);
        }
    }

    public void getDataNow(){
        if(getView()!=null){
            refreshLayout.autoRefresh(200, 100, 1, false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded in case init never created the presenter.
        if (missionPresenter != null) {
            missionPresenter.detachView();
        }
    }

}
