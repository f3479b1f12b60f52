/*
 * Shows a paged list of education records for the logged-in user and for the type given in the
 * arguments. The list is fetched through ThreeLevelEducationPresenter and drawn by
 * ThreeLevelEducationAdapter. The pull-to-refresh handlers set page and call getData, and the
 * presenter answers through onSuccess or onError, which replace the rows, append to them or roll
 * the page back. The fragment is registered with EventBus from init until onDestroy, and a
 * "postSign" event restarts loading from page 1. Tapping a row opens EducationDetailActivity for
 * that record.
 */
package com.brarevex.ee.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.ThreeLevelEducationView;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.ThreeLevelEducationBean;
import com.brarevex.ee.presenter.ThreeLevelEducationPresenter;
import com.brarevex.ee.ui.activity.EducationDetailActivity;
import com.brarevex.ee.ui.adapter.ThreeLevelEducationAdapter;
import com.brarevex.ee.utils.IEventBus;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.inject.ViewInject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ThreeLevelEducationFragment extends BaseFragment implements IEventBus, ThreeLevelEducationView {

    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;

    private List<String> list;
    /**
     * Page of the latest request, counted from 1; loadNextPage raises it before fetching and
     * onError lowers it back.
     */
    private int page = 1;
    private int pageSize = 10;
    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;
    @ViewInject(id = R.id.ll_no_data)
    private RelativeLayout ll_no_data;
    private int type;
    private ThreeLevelEducationAdapter mAdapter;
    private ThreeLevelEducationPresenter mPresenter;
    private List<ThreeLevelEducationBean.ObjectBean.ListBean> list_data;

    /**
     * Turns load-more back on, since an earlier end of data may have switched it off. The spinner
     * is ended as soon as the request is issued, not when results arrive.
     */
    private void reloadFirstPage(RefreshLayout refreshLayout){
        page = 1;
        refreshLayout.setEnableLoadMore(true);
        getData();
        refreshLayout.finishRefresh();
    }

    /**
     * page is raised before the fetch, so the request asks for the next page. For example, after
     * page 2 has loaded this asks for page 3, and if that fails onError sets page back to 2.
     */
    private void loadNextPage(RefreshLayout refreshLayout){
        page++;
        getData();
        refreshLayout.finishLoadMore();
    }

    private void getData(){
        LoginRecord.object userInfo = LoginUtil.getUserInfo();
        // No request is made when no user is logged in.
        if(userInfo == null){
            return;
        }
        mPresenter.getData(userInfo.id,type,page,pageSize);
    }

    public static ThreeLevelEducationFragment newInstance(int type) {
        ThreeLevelEducationFragment fragment = new ThreeLevelEducationFragment();
        final Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void bindMvp() {
        super.bindMvp();
        mPresenter = new ThreeLevelEducationPresenter(this);
    }

    @Override
    public void init() {
        // Requires arguments; newInstance always sets them.
        type = getArguments().getInt("type");
        // Unregistered in onDestroy, so events keep arriving until then.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView() {
        list = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            list.add(i + "");
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recycler_view.setLayoutManager(linearLayoutManager);

        mAdapter = new ThreeLevelEducationAdapter();
        recycler_view.setAdapter(mAdapter);

        refreshLayout.setOnRefreshListener(layout -> reloadFirstPage(layout));
        refreshLayout.setOnLoadMoreListener(layout -> loadNextPage(layout));
        // autoRefresh fires the refresh listener, so the first load goes through reloadFirstPage.
        refreshLayout.autoRefresh();//第一次进入触发自动刷新

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), EducationDetailActivity.class);
                // The position indexes the adapter data; type is passed under the key "signState".
                intent.putExtra("id", mAdapter.getItem(position).getEduUserId());
                intent.putExtra("signState", type);
                startActivity(intent);
            }
        });

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public void setLayoutId() {
        layoutId = R.layout.fragment_three_levle_education;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Subscribe
    public void onEvent(MyEvent msg) {
        String res = msg.getMsg();
        switch (res) {
            case  "postSign":
                page = 1;
                // autoRefresh calls reloadFirstPage, which also sets page to 1 and turns load-more
                // back on.
                refreshLayout.autoRefresh();
                break;

        }
    }

    @Override
    public void onSuccess(List<ThreeLevelEducationBean.ObjectBean.ListBean> list) {

        list_data = list ;
        // Only an empty page ends paging; a short page that is not empty leaves load-more on. With
        // 23 records and pageSize 10, pages 1 to 3 return 10, 10 and 3 rows, and the empty page 4
        // leads to finishLoadMoreWithNoMoreData.
        if (list_data != null && list_data.size() > 0) {
            if (page == 1) {
                // A first page replaces the adapter data and clears any earlier no-more-data
                // state.
                refreshLayout.resetNoMoreData();
                mAdapter.setNewData(list_data);
            }else {
                mAdapter.addData(list_data);
            }

            ll_no_data.setVisibility(View.GONE);
            recycler_view.setVisibility(View.VISIBLE);

        } else {

            if(page == 1){
                ll_no_data.setVisibility(View.VISIBLE);
                recycler_view.setVisibility(View.GONE);
            }
            else{
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void onError(String msg) {
        // Undoes the increment made by loadNextPage so the next load-more asks for the same page
        // again; page 1 is left as it is.
        if (page > 1) {
            page--;
        }

    }
}
