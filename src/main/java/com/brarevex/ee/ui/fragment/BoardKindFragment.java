/*
 * Shows one board tab, chosen by the index argument, with pull-to-refresh and load-more. Both
 * gestures call BoardKindPresenter with a refresh flag, the index and the user's organId. The
 * presenter answers through getDataOk or getDataError, which end the matching gesture and update
 * the BoardsAdapter. Only tab 0 loads itself on creation and shows the tips text; other tabs load
 * when getData is called while their view exists.
 */
package com.brarevex.ee.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.iview.BoardKindIView;
import com.brarevex.ee.modle.adapter.BoardsAdapter;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.MissionItem;
import com.brarevex.ee.presenter.BoardKindPresenter;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

public class BoardKindFragment extends BaseFragment implements BoardKindIView {

    @ViewInject(id = R.id.tv_tips)
    private TextView tv_tips;


    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;
    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;
    private LinearLayoutManager linearLayoutManager;

    private BoardsAdapter myAdapter;
    private BoardKindPresenter presenter;
    public static final String TAG = "BoardKindFragment";

    private int currPage = 1;
    /**
     * Set from the fragment arguments in init; tab 0 is the only one that loads automatically.
     */
    private int index = 0;
    private boolean hasRequest = false;
    /**
     * Stays an empty string when no user info is stored.
     */
    private String organId="";


    private void onPullRefresh(RefreshLayout refreshLayout1) {
        refreshLayout1.setEnableLoadMore(true);
        currPage = 1;
        presenter.getBoardKind(true,index,organId);
    }

    private void onLoadMore(RefreshLayout refreshLayout1) {
        currPage++;
        presenter.getBoardKind(false,index,organId);
    }

    /**
     * The parameter is the refresh flag: true ends a pull-to-refresh and false ends a load-more.
     */
    private void endSmart(boolean success){
        if (success){
            refreshLayout.finishRefresh(200);
        }else {
            refreshLayout.finishLoadMore();
        }
    }

    public static BoardKindFragment getBoardsFragment(int index) {
        BoardKindFragment fragmentOne = new BoardKindFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index",index);
        fragmentOne.setArguments(bundle);
        return fragmentOne;
    }
    @Override
    protected void bindMvp() {
        presenter = new BoardKindPresenter(getActivity(), this);
    }
    @Override
    public void init() {
        Bundle bundle=getArguments();
        if(bundle!=null){
            index=bundle.getInt("index");
        }
        LoginRecord.object userInfo = LoginUtil.getUserInfo();
        if(userInfo!=null){
            organId=userInfo.organId;
        }
    }

    @Override
    public void initView() {
        refreshLayout.setOnRefreshListener(layout -> onPullRefresh(layout));
        refreshLayout.setOnLoadMoreListener(layout -> onLoadMore(layout));
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recycler_view.setLayoutManager(linearLayoutManager);
        LoginRecord.object userInfo = LoginUtil.getUserInfo();
        myAdapter = new BoardsAdapter(getActivity(),index,  userInfo!=null ? userInfo.enterpriseId+"" : "");
        recycler_view.setAdapter(myAdapter);
        if(index==0){
            refreshLayout.autoRefresh(200, 100, 1.0f, false);
        }
        tv_tips.setVisibility(index==0?View.VISIBLE:View.GONE);
    }

    @Override
    public void setLayoutId() {
        layoutId = R.layout.boards_fragment;
    }

    public void getData(){
        // getView is null before onCreateView and after the view is destroyed; the refresh layout
        // is not touched then.
        if(getView()!=null){
            refreshLayout.autoRefresh(200, 100, 1.0f, false);
        }
    }

    @Override
    public void getDataOk(boolean isRefresh, List<MissionItem> missionItemList, boolean isMore) {
        hasRequest = true;
        endSmart(isRefresh);
        // Whether more pages exist is decided by the presenter's isMore flag.
        refreshLayout.setEnableLoadMore(isMore);
        myAdapter.setDatas(isRefresh,missionItemList);
        if (isRefresh){//滚动到第一页
            linearLayoutManager.scrollToPositionWithOffset(0,0);
        }
    }

    @Override
    public void getDataError(boolean isRefresh, String msg) {
        hasRequest = true;
        endSmart(isRefresh);
        // A failed refresh shows the error row and turns off load-more; a failed load-more only
        // stops the footer.
        if (isRefresh){
            refreshLayout.setEnableLoadMore(false);
            myAdapter.setErrorHolder();
        }
    }

}
