/*
 * Shows a paged list of records for one state value taken from the fragment arguments. The list is
 * fetched through ThreeIllegalControl1Presenter and drawn by ThreeIllegalControlAdapter. Every
 * request goes through getData, which fills a reused parameter map and shows the loading dialog.
 * The presenter answers through onGetControlListSuccess or onGetControlListError, and both close
 * the dialog and end the pull gesture. mPage holds the page to request next and advances only
 * after a successful response, so the refresh, filter and reload paths reset it to 1 while
 * load-more just repeats getData. init and initView must have run before initData, because getData
 * needs mMap and mUserInfo and the dialog needs mContext.
 */
package com.brarevex.ee.ui.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.iview.IThreeIllegalControl1View;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.response.ThreeIllegalControlListResponse;
import com.brarevex.ee.presenter.ThreeIllegalControl1Presenter;
import com.brarevex.ee.ui.activity.sw.ThreeIllegalDetailActivity;
import com.brarevex.ee.ui.adapter.ThreeIllegalControlAdapter;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ThreeIllegalControlFragment extends BaseFragment implements IThreeIllegalControl1View, ThreeIllegalControlAdapter.OnAdapterClickListener {
    private ThreeIllegalControl1Presenter mPresenter;

    /**
     * Sent as the "state" parameter, and also picks each row's item type: 1 gives type 0, 2 gives
     * type 1, and any other value gives type 2.
     */
    private int mState;
    private List<AnyItem> mItems;
    private ThreeIllegalControlAdapter mAdapter;
    /**
     * Request parameters shared by every call; filters merged in by changeFragmentDataBySelect
     * stay in all later requests until a new value overwrites them.
     */
    private Map<String, String> mMap;

    private LoginRecord.object mUserInfo;
    private LoadingDialog mLoadingDialog;
    /**
     * Page to request next, counted from 1.
     */
    private int mPage = 1;
    /**
     * A response with exactly this many rows keeps load-more enabled; the request itself sends the
     * literal "10".
     */
    private final int mPageSize = 10;

    @ViewInject(id=R.id.refreshLayout)
    private SmartRefreshLayout mRefreshLayout;
    @ViewInject(id=R.id.recycler_view)
    private RecyclerView mRecyclerView;
    private Context mContext;

    private void reloadFirstPage(RefreshLayout refreshLayout){
        mPage = 1;
        getData();
    }

    /**
     * mPage is left as it is because it already names the next page; onGetControlListSuccess
     * increments it after each response.
     */
    private void loadNextPage(RefreshLayout refreshLayout){
        getData();
    }

    private void getData(){
        mMap.put("state",mState + "");
        mMap.put("enterId",mUserInfo.enterpriseId + "");
        mMap.put("loginUserId",mUserInfo.id + "");
        mMap.put("page",mPage + "");
        mMap.put("pageSize","10");
        mLoadingDialog.show();
        mPresenter.getThreeIllegalControlList(mMap);
    }

    public static ThreeIllegalControlFragment getInstance(int entryType) {
        ThreeIllegalControlFragment fragment = new ThreeIllegalControlFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("entryType", entryType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void bindMvp() {
        if(mPresenter == null){
            mPresenter = new ThreeIllegalControl1Presenter(this);
        }
    }

    /**
     * Merges the given filters into mMap and reloads from page 1. getData then overwrites the
     * state, enterId, loginUserId, page and pageSize keys, so the map cannot change those.
     */
    public void changeFragmentDataBySelect(Map<String,String> map){
        mPage = 1;
        mMap.putAll(map);
        getData();
    }

    @Override
    public void init() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Defaults to 1 when the key is missing; with no arguments at all mState stays 0.
            mState = bundle.getInt("entryType", 1);
        }
        mItems = new ArrayList<>();
        mMap = new HashMap<>();
    }

    @Override
    public void initData() {
        mLoadingDialog = new LoadingDialog(mContext,-1,null);
        mRefreshLayout.setOnRefreshListener(layout -> reloadFirstPage(layout));
        mRefreshLayout.setOnLoadMoreListener(layout -> loadNextPage(layout));
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new ThreeIllegalControlAdapter(mContext);
        mAdapter.setAdapterData(mItems,false);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnAdapterClickListener(this);
        getData();
    }

    @Override
    public void initView() {
        mContext = getContext();
        mUserInfo = LoginUtil.getUserInfo();
    }

    @Override
    public void onGetControlListError() {
        mLoadingDialog.dismiss();
        // mPage is 1 only when the failed request was a first-page load, so this picks which
        // gesture to end. The page is not advanced, so the next load-more asks for the same page
        // again.
        if (mPage == 1) {
            mRefreshLayout.finishRefresh(200);
        } else {
            mRefreshLayout.finishLoadMore();
        }
        DebugUtil.toast("网络异常~");
    }

    @Override
    public void onGetControlListSuccess(ThreeIllegalControlListResponse.ObjectBean object) {
        mLoadingDialog.dismiss();
        if (mPage == 1) {
            mRefreshLayout.finishRefresh(200);
        } else {
            mRefreshLayout.finishLoadMore();
        }
        if(object != null){
            List<ThreeIllegalControlListResponse.ObjectBean.ListBean> list = object.getList();
            // Load-more stays on only when a full page came back: 10 rows keep it on, while 7 rows
            // or a null list turn it off.
            mRefreshLayout.setEnableLoadMore(list != null && list.size() == mPageSize);
            if(mPage == 1){
                // A first-page response replaces the held rows instead of appending to them.
                mItems.clear();
            }
            if (CollectionUtil.notEmpty(list)) {
                for (ThreeIllegalControlListResponse.ObjectBean.ListBean listBean : list) {
                    AnyItem item;
                    if(mState == 1){
                        item = new AnyItem(0,listBean);
                    } else if(mState == 2){
                        item = new AnyItem(1,listBean);
                    } else{
                        item = new AnyItem(2,listBean);
                    }
                    mItems.add(item);
                }
                // A short page, for example 7 of 10 rows, appends one type 3 item after its rows.
                if(list.size() < mPageSize) {
                    mItems.add(new AnyItem(3, new Object()));
                }
            }else{
                // An empty page that follows earlier rows also appends a type 3 item. On an empty
                // first page the list was just cleared, so nothing is added here.
                if(mItems.size() > 0) {
                    mItems.add(new AnyItem(3, new Object()));
                }
            }
        }
        // When no items are held, for example after an empty first page or a null object on the
        // first load, a single type 4 item is shown instead.
        if(mItems.size() == 0){
            mItems.add(new AnyItem(4,new Object()));
        }
        mAdapter.setAdapterData(mItems,true);
        // Advances even when the page was empty or object was null.
        mPage++;
    }

    @Override
    public void onItemClick(int position) {
        // The adapter position indexes mItems, and that list includes any type 3 or type 4 items.
        ThreeIllegalDetailActivity.start(mContext,mState,position);
    }

    public void refreshFragmentData() {
        mPage = 1;
        getData();
    }

    @Override
    public void setLayoutId() {
        layoutId = R.layout.fresh_recycle_view_layout;
    }
}
